package app.functional;

/** kotlin's Function2 under the decompiler's name (the same as BinaryFunction). */
public interface e_2 extends BinaryFunction {
}
