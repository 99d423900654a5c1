/*
 * Snapshot of one lesson session for a learner on a book fragment. It holds a status and strategy
 * version; the ids of the prepare and evaluate calls; the creation, update, completion and
 * observations-applied instants; and the prepared lesson, the submission and the review. Every
 * field is final, so a new status or an added review means building a new LessonSession. equals
 * and hashCode cover all fifteen fields in the same order. toString renders the ids through their
 * describe helpers.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import util.HashUtil;

public final class LessonSession {
    public final String bookId;
    public final Instant completedAt;
    public final Instant createdAt;
    public final String evaluateCallId;
    public final String fragmentId;
    public final String id;
    public final String learnerId;
    public final Instant observationsAppliedAt;
    public final String prepareCallId;
    public final PreparedLesson prepared;
    public final LessonReview review;
    public final StudentSubmission submission;
    public final String strategyVersion;
    /**
     * Required. It is checked in the constructor and hashed directly.
     */
    public final BookStatus status;
    public final Instant updatedAt;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof LessonSession)) {
            return false;
        }
        LessonSession lessonSession = (LessonSession) obj;
        // Fields are compared in constructor order. The first mismatch returns false.
        if (! Checks.areEqual(this.id, lessonSession.id)) {
            return false;
        }
        if (! Checks.areEqual(this.bookId, lessonSession.bookId)) {
            return false;
        }
        if (! Checks.areEqual(this.fragmentId, lessonSession.fragmentId)) {
            return false;
        }
        if (! Checks.areEqual(this.learnerId, lessonSession.learnerId)) {
            return false;
        }
        if (this.status != lessonSession.status) {
            return false;
        }
        if (! Checks.areEqual(this.strategyVersion, lessonSession.strategyVersion)) {
            return false;
        }
        // For call ids, null on both sides counts as equal and null on one side counts as
        // different. Otherwise the two strings must match.
        if (this.prepareCallId == null) {
            if (lessonSession.prepareCallId != null) {
                return false;
            }
        } else {
            String otherPrepareCallId = lessonSession.prepareCallId;
            if (otherPrepareCallId == null || ! Checks.areEqual(this.prepareCallId, otherPrepareCallId)) {
                return false;
            }
        }
        // The same null rule applies to evaluateCallId.
        if (this.evaluateCallId == null) {
            if (lessonSession.evaluateCallId != null) {
                return false;
            }
        } else {
            String otherEvaluateCallId = lessonSession.evaluateCallId;
            if (otherEvaluateCallId == null || ! Checks.areEqual(this.evaluateCallId, otherEvaluateCallId)) {
                return false;
            }
        }
        // createdAt and updatedAt are required by the constructor. The later instants and the
        // three lesson parts may be null and go through Checks.areEqual.
        if (! Checks.areEqual(this.createdAt, lessonSession.createdAt)) {
            return false;
        }
        if (! Checks.areEqual(this.updatedAt, lessonSession.updatedAt)) {
            return false;
        }
        if (! Checks.areEqual(this.completedAt, lessonSession.completedAt)) {
            return false;
        }
        if (! Checks.areEqual(this.observationsAppliedAt, lessonSession.observationsAppliedAt)) {
            return false;
        }
        if (! Checks.areEqual(this.prepared, lessonSession.prepared)) {
            return false;
        }
        if (! Checks.areEqual(this.submission, lessonSession.submission)) {
            return false;
        }
        if (! Checks.areEqual(this.review, lessonSession.review)) {
            return false;
        }
        return true;
    }

    /**
     * Each field is added to the running value, which is then multiplied by 31. Nullable fields
     * add 0 when null. review is added last with no trailing multiply.
     */
    @Override
    public final int hashCode() {
        // id is guarded for null here. status, createdAt and updatedAt are hashed directly, since
        // the constructor checks those.
        int hash = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.bookId), 31, this.fragmentId), 31, this.learnerId);
        int hash2 = HashUtil.hashString((this.status.hashCode() + hash) * 31, 31, this.strategyVersion);
        String prepareCall = this.prepareCallId;
        int hash3 = (hash2 + (prepareCall == null ? 0 : prepareCall.hashCode())) * 31;
        String evaluateCall = this.evaluateCallId;
        int hash4 = (hash3 + (evaluateCall == null ? 0 : evaluateCall.hashCode())) * 31;
        int hash5 = (this.createdAt.hashCode() + hash4) * 31;
        int hash6 = (this.updatedAt.hashCode() + hash5) * 31;
        Instant completed = this.completedAt;
        int hash7 = (hash6 + (completed == null ? 0 : completed.hashCode())) * 31;
        Instant observationsApplied = this.observationsAppliedAt;
        int hash8 = (hash7 + (observationsApplied == null ? 0 : observationsApplied.hashCode())) * 31;
        PreparedLesson preparedLesson = this.prepared;
        int hash9 = (hash8 + (preparedLesson == null ? 0 : preparedLesson.hashCode())) * 31;
        StudentSubmission studentSubmission = this.submission;
        int hash10 = (hash9 + (studentSubmission == null ? 0 : studentSubmission.hashCode())) * 31;
        LessonReview lessonReview = this.review;
        return hash10 + (lessonReview != null ? lessonReview.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Ids are rendered through their describe or format helpers, so the text shows the wrapped
        // form rather than the bare string. An absent call id prints as the literal null and never
        // reaches AiCallId.describe.
        String describe = SessionId.describe(this.id);
        String bookDescription = BookId.describe(this.bookId);
        String fragmentDescription = FragmentId.describe(this.fragmentId);
        String learnerDescription = LearnerId.describe(this.learnerId);
        String prepareCall = this.prepareCallId;
        String prepareDescription = prepareCall == null ? "null" : AiCallId.describe(prepareCall);
        String evaluateCall = this.evaluateCallId;
        String evaluateDescription = evaluateCall != null ? AiCallId.describe(evaluateCall) : "null";
        StringBuilder sb = HashUtil.startBuilder("LessonSession(id=", describe, ", bookId=", bookDescription, ", fragmentId=");
        HashUtil.appendAll(sb, fragmentDescription, ", learnerId=", learnerDescription, ", status=");
        sb.append(this.status);
        sb.append(", strategyVersion=");
        HashUtil.appendAll(sb, this.strategyVersion, ", prepareCallId=", prepareDescription, ", evaluateCallId=");
        sb.append(evaluateDescription);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", completedAt=");
        sb.append(this.completedAt);
        sb.append(", observationsAppliedAt=");
        sb.append(this.observationsAppliedAt);
        sb.append(", prepared=");
        sb.append(this.prepared);
        sb.append(", submission=");
        sb.append(this.submission);
        sb.append(", review=");
        sb.append(this.review);
        sb.append(")");
        return sb.toString();
    }

    /**
     * bookId, status, strategyVersion, createdAt and updatedAt are checked. id, fragmentId,
     * learnerId and the optional fields are stored as given.
     */
    public LessonSession(String id, String bookId, String fragmentId, String learnerId, BookStatus status, String strategyVersion, String prepareCallId, String evaluateCallId, Instant createdAt, Instant updatedAt, Instant completedAt, Instant observationsAppliedAt, PreparedLesson prepared, StudentSubmission submission, LessonReview review) {
        Checks.checkNotNullParameter(bookId, "bookId");
        Checks.checkNotNullParameter(status, "status");
        Checks.checkNotNullParameter(strategyVersion, "strategyVersion");
        Checks.checkNotNullParameter(createdAt, "createdAt");
        Checks.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.bookId = bookId;
        this.fragmentId = fragmentId;
        this.learnerId = learnerId;
        this.status = status;
        this.strategyVersion = strategyVersion;
        this.prepareCallId = prepareCallId;
        this.evaluateCallId = evaluateCallId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.completedAt = completedAt;
        this.observationsAppliedAt = observationsAppliedAt;
        this.prepared = prepared;
        this.submission = submission;
        this.review = review;
    }
}
