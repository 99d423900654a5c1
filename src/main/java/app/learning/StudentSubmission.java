/*
 * Immutable record of what a student hands in for a session. It holds the answers, an optional
 * difficulty rating, whether more explanation is wanted, free-text notes and a comment, how many
 * hints were requested and when it was submitted. Only sessionId and submittedAt go through
 * constructor checks. equals, hashCode and toString cover all eight fields in declaration order.
 */
package app.learning;

import checks.Checks;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtil;
import java.time.Instant;
import java.util.List;

public final class StudentSubmission {
    public final String sessionId;
    /**
     * Answer list compared through List.equals, so element order and duplicates affect equality.
     */
    public final List<SubmittedAnswer> answers;
    public final Difficulty difficulty;
    public final boolean wantsMoreExplanation;
    public final String unclearNotes;
    public final String freeComment;
    /**
     * Plain int, so a submission without hints carries 0 rather than null; equals compares it with
     * ==.
     */
    public final int hintRequestCount;
    public final Instant submittedAt;

    public StudentSubmission(String sessionId, List<SubmittedAnswer> answers, Difficulty difficulty, boolean wantsMoreExplanation, String unclearNotes, String freeComment, int hintRequestCount, Instant submittedAt) {
        Checks.checkNotNull(sessionId, "sessionId");
        Checks.checkNotNull(submittedAt, "submittedAt");
        this.sessionId = sessionId;
        this.answers = answers;
        this.difficulty = difficulty;
        this.wantsMoreExplanation = wantsMoreExplanation;
        this.unclearNotes = unclearNotes;
        this.freeComment = freeComment;
        this.hintRequestCount = hintRequestCount;
        this.submittedAt = submittedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentSubmission)) {
            return false;
        }
        StudentSubmission studentSubmission = (StudentSubmission) obj;
        String otherSessionId = studentSubmission.sessionId;
        // difficulty is compared by reference, which also counts two nulls as a match.
        if (!Intrinsics.areEqual(this.sessionId, otherSessionId) || !Intrinsics.areEqual(this.answers, studentSubmission.answers) || this.difficulty != studentSubmission.difficulty || this.wantsMoreExplanation != studentSubmission.wantsMoreExplanation || !Intrinsics.areEqual(this.unclearNotes, studentSubmission.unclearNotes) || !Intrinsics.areEqual(this.freeComment, studentSubmission.freeComment) || this.hintRequestCount != studentSubmission.hintRequestCount || !Intrinsics.areEqual(this.submittedAt, studentSubmission.submittedAt)) {
            return false;
        }
        return true;
    }

    /**
     * sessionId * 31 seeds the chain. answers, difficulty (0 when null), the flag, unclearNotes
     * and freeComment (0 when null) and hintRequestCount follow, and submittedAt is added last.
     * Example: with flagHash 7 and unclearNotes null, notesHash is (7 + 0) * 31 = 217.
     */
    @Override
    public final int hashCode() {
        int answersHash = HashUtil.hashList(this.answers, this.sessionId.hashCode() * 31, 31);
        Difficulty difficulty = this.difficulty;
        int flagHash = HashUtil.hashBoolean((answersHash + (difficulty == null ? 0 : difficulty.hashCode())) * 31, 31, this.wantsMoreExplanation);
        String unclearNotes = this.unclearNotes;
        int notesHash = (flagHash + (unclearNotes == null ? 0 : unclearNotes.hashCode())) * 31;
        String freeComment = this.freeComment;
        return this.submittedAt.hashCode() + HashUtil.hashInt(this.hintRequestCount, (notesHash + (freeComment != null ? freeComment.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "StudentSubmission(sessionId=" + SessionId.describe(this.sessionId) + ", answers=" + this.answers + ", difficulty=" + this.difficulty + ", wantsMoreExplanation=" + this.wantsMoreExplanation + ", unclearNotes=" + this.unclearNotes + ", freeComment=" + this.freeComment + ", hintRequestCount=" + this.hintRequestCount + ", submittedAt=" + this.submittedAt + ")";
    }
}
