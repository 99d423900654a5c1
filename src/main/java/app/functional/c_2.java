package app.functional;

/** kotlin's Function1 under the decompiler's name (the same as UnaryFunction). */
public interface c_2 extends UnaryFunction {
}
