package app.internal;

/** kotlin's Reflection.getOrCreateKotlinClass under the name the screens use. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> type) {
        return new ClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
