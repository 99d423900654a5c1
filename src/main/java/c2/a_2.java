package c2;

/**
 * Declares a single no-argument method returning an untyped Object.
 */
public interface a_2 extends O1.e_2 {
    Object a();
}
