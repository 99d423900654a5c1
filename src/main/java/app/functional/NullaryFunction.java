package app.functional;

/** kotlin's Function0 under the name the decompiled screens use. */
public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
}
