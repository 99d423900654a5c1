package app.functional;

/** kotlin's Function1 under the name the decompiled screens use. */
@SuppressWarnings("rawtypes")
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
