package d2;

/** Kotlin's Ref.IntRef (a mutable int captured by lambdas) under the decompiler's name: d is the value. */
public final class s_2 {
    public int d;

    public s_2(int value) {
        this.d = value;
    }
}
