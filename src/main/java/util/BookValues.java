package util;

import java.time.Instant;

public final class BookValues {
    private BookValues() {
    }

    /** The time a book is marked removed from the shelf: now. */
    public static Instant evicted() {
        return Instant.now();
    }
}
