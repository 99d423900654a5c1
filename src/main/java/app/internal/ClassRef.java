package app.internal;

import kotlin.reflect.KClass;

/** A class reference (kotlin's KClass) under the name the screens use. */
public final class ClassRef {
    public final KClass<?> real;

    ClassRef(KClass<?> real) {
        this.real = real;
    }

    public String getCanonicalName() {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(real).getCanonicalName();
    }
}
