/*
 * Immutable reading position for one book: a text cursor, an optional active session, the list of
 * completed fragment ids and the time of the update. copy builds a new instance from an existing
 * one, and a bit mask picks whether cursor and completedFragmentIds come from the old instance or
 * from the arguments. bookId always carries over from the old instance. activeSessionId and
 * updatedAt always come from the arguments.
 */
package app.learning;

import d2.j_2;

import java.util.ArrayList;
import java.util.List;

public final class ReadingProgress {
    public final String bookId;
    public final TextCursor cursor;
    public final String activeSessionId;
    public final List completedFragmentIds;
    public final java.time.Instant updatedAt;

    public ReadingProgress(String bookId, TextCursor cursor, String activeSessionId, List completedFragmentIds, java.time.Instant updatedAt) {
        j_2.e(bookId, "bookId");
        j_2.e(updatedAt, "updatedAt");
        this.bookId = bookId;
        this.cursor = cursor;
        this.activeSessionId = activeSessionId;
        this.completedFragmentIds = completedFragmentIds;
        this.updatedAt = updatedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReadingProgress)) return false;
        ReadingProgress that = (ReadingProgress) obj;
        if (!j_2.a(this.bookId, that.bookId)) return false;
        if (!j_2.a(this.cursor, that.cursor)) return false;
        // Unequal when activeSessionId is null on one side only. Otherwise both are null, or both
        // are non-null and compared via j_2.a.
        if (!(this.activeSessionId == null ? that.activeSessionId == null : that.activeSessionId != null && j_2.a(this.activeSessionId, that.activeSessionId))) return false;
        if (!j_2.a(this.completedFragmentIds, that.completedFragmentIds)) return false;
        if (!j_2.a(this.updatedAt, that.updatedAt)) return false;
        return true;
    }

    public int hashCode() {
        int hash = this.bookId.hashCode();
        hash = hash * 31 + this.cursor.hashCode();
        // A null activeSessionId adds 0 to the hash, matching the null case in equals.
        hash = hash * 31 + (this.activeSessionId == null ? 0 : this.activeSessionId.hashCode());
        hash = hash * 31 + this.completedFragmentIds.hashCode();
        hash = hash * 31 + this.updatedAt.hashCode();
        return hash;
    }

    public String toString() {
        return "ReadingProgress(bookId=" + BookId.describe(this.bookId) + ", cursor=" + this.cursor + ", activeSessionId=" + (this.activeSessionId == null ? "null" : SessionId.describe(this.activeSessionId)) + ", completedFragmentIds=" + this.completedFragmentIds + ", updatedAt=" + this.updatedAt + ")";
    }

    /** 复制：mask 的第 2 位保留原 cursor，第 8 位保留原 completedFragmentIds。 */
    public static ReadingProgress copy(ReadingProgress it, TextCursor cursor, String activeSessionId, ArrayList completedFragmentIds, java.time.Instant updatedAt, int mask) {
        // Example: mask 10 sets bits 2 and 8, so both cursor and completedFragmentIds come from
        // it. Mask 0 uses both arguments as passed.
        if ((mask & 2) != 0) cursor = it.cursor;
        List fragmentIds = (mask & 8) != 0 ? it.completedFragmentIds : completedFragmentIds;
        // These calls run after the mask is applied, so with bit 2 set the cursor passed to j_2.e
        // is the old one, not the argument.
        j_2.e(it.bookId, "bookId");
        j_2.e(cursor, "cursor");
        // updatedAt comes from the argument whatever the mask is. The constructor then passes it
        // to j_2.e along with bookId.
        return new ReadingProgress(it.bookId, cursor, activeSessionId, fragmentIds, updatedAt);
    }
}
