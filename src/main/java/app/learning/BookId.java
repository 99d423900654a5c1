package app.learning;

import kotlin.jvm.internal.Intrinsics;

/** The id of a book. */
public final class BookId {
    public final String value;

    public BookId(String value) {
        this.value = value;
    }

    /**
     * Static, so code holding the bare String prints the same form as a wrapped BookId.
     */
    public static String describe(String value) {
        return "BookId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof BookId) && Intrinsics.areEqual(this.value, ((BookId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
