/*
 * Records that a fragment of a book was completed within a session at a given instant, under its
 * own id. Every field is final. equals and hashCode use all five fields. toString wraps bookId,
 * sessionId and fragmentId with their describe helpers but prints id as the bare string.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import util.HashUtil;

public final class CompletedRange {
    public final String bookId;
    public final Instant completedAt;
    public final String fragmentId;
    public final String id;
    public final String sessionId;

    @Override
    public final int hashCode() {
        // Folds id, bookId, sessionId and fragmentId with multiplier 31, then adds the hash of
        // completedAt. id and completedAt are hashed directly, and both are among the fields the
        // constructor checks.
        return this.completedAt.hashCode() + HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(this.id.hashCode() * 31, 31, this.bookId), 31, this.sessionId), 31, this.fragmentId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof CompletedRange)) {
            return false;
        }
        CompletedRange completedRange = (CompletedRange) obj;
        if (! Checks.areEqual(this.id, completedRange.id)) {
            return false;
        }
        if (! Checks.areEqual(this.bookId, completedRange.bookId)) {
            return false;
        }
        if (! Checks.areEqual(this.sessionId, completedRange.sessionId)) {
            return false;
        }
        if (! Checks.areEqual(this.fragmentId, completedRange.fragmentId)) {
            return false;
        }
        if (! Checks.areEqual(this.completedAt, completedRange.completedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The describe strings are computed first and then appended among the literal labels. id
        // is appended unwrapped.
        String bookDescription = BookId.describe(this.bookId);
        String sessionDescription = SessionId.describe(this.sessionId);
        String describe = FragmentId.describe(this.fragmentId);
        StringBuilder sb = new StringBuilder("CompletedRange(id=");
        HashUtil.appendAll(sb, this.id, ", bookId=", bookDescription, ", sessionId=");
        HashUtil.appendAll(sb, sessionDescription, ", fragmentId=", describe, ", completedAt=");
        sb.append(this.completedAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only id, bookId and completedAt are checked. sessionId and fragmentId are stored as given.
     */
    public CompletedRange(String id, String bookId, String sessionId, String fragmentId, Instant completedAt) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(bookId, "bookId");
        Checks.checkNotNullParameter(completedAt, "completedAt");
        this.id = id;
        this.bookId = bookId;
        this.sessionId = sessionId;
        this.fragmentId = fragmentId;
        this.completedAt = completedAt;
    }
}
