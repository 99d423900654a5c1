package app.functional;

/** kotlin's Function2 under the name the decompiled screens use. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
