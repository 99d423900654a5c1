package app.functional;

/** kotlin's Function1 under the name the decompiled screens use. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
