package app.learning;

import kotlin.jvm.internal.Intrinsics;

/** The id of one block of a book's text. */
public final class BlockId {
    public final String value;

    public BlockId(String value) {
        this.value = value;
    }

    /**
     * Static, so code holding the bare String prints the same form as a wrapped BlockId.
     */
    public static String describe(String value) {
        return "BlockId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof BlockId) && Intrinsics.areEqual(this.value, ((BlockId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
