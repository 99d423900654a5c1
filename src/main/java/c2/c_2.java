package c2;

/**
 * Declares one single-argument invoke returning an untyped Object.
 */
public interface c_2 extends O1.e_2 {
    Object invoke(Object arg1);
}
