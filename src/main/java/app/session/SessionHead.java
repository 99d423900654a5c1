/*
 * Immutable value object carrying the head of a reading session: its id, a book status, the ids of
 * the prepare and evaluate AI calls, and three timestamps. Equality covers all seven fields, so
 * two heads are equal only when every field matches, and hashCode mixes the same seven fields in
 * the same order. toString formats the id and call ids through SessionId.describe and
 * AiCallId.describe instead of printing the raw strings.
 */
package app.session;

import checks.Checks;

import app.learning.AiCallId;
import app.learning.BookStatus;
import app.learning.SessionId;


import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

public final class SessionHead {
    public final String id;
    public final BookStatus status;
    public final String prepareCallId;
    public final String evaluateCallId;
    public final Instant updatedAt;
    public final Instant completedAt;
    public final Instant observationsAppliedAt;

    /**
     * Only status and updatedAt are checked for null. The call ids, completedAt and
     * observationsAppliedAt may be null. The id is not checked here, even though hashCode
     * dereferences it.
     */
    public SessionHead(String id, BookStatus status, String prepareCallId, String evaluateCallId, Instant updatedAt, Instant completedAt, Instant observationsAppliedAt) {
        Checks.checkNotNullParameter(status, "status");
        Checks.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.status = status;
        this.prepareCallId = prepareCallId;
        this.evaluateCallId = evaluateCallId;
        this.updatedAt = updatedAt;
        this.completedAt = completedAt;
        this.observationsAppliedAt = observationsAppliedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SessionHead) {
            SessionHead sessionHead = (SessionHead)obj;
            // status is compared by reference with ==, while the other fields go through
            // Intrinsics.areEqual, which treats two nulls as equal.
            return Intrinsics.areEqual(this.id, sessionHead.id) && this.status == sessionHead.status && Intrinsics.areEqual(this.prepareCallId, sessionHead.prepareCallId) && Intrinsics.areEqual(this.evaluateCallId, sessionHead.evaluateCallId) && Intrinsics.areEqual(this.updatedAt, sessionHead.updatedAt) && Intrinsics.areEqual(this.completedAt, sessionHead.completedAt) && Intrinsics.areEqual(this.observationsAppliedAt, sessionHead.observationsAppliedAt);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order. Each null nullable
        // field contributes 0 to its slot, while a null id would throw here.
        int result = this.id.hashCode() * 31;
        result = (this.status.hashCode() + result) * 31;
        String prepare = this.prepareCallId;
        result = (result + (prepare == null ? 0 : prepare.hashCode())) * 31;
        String evaluate = this.evaluateCallId;
        result = (result + (evaluate == null ? 0 : evaluate.hashCode())) * 31;
        result = (this.updatedAt.hashCode() + result) * 31;
        Instant completed = this.completedAt;
        result = (result + (completed == null ? 0 : completed.hashCode())) * 31;
        Instant applied = this.observationsAppliedAt;
        return result + (applied != null ? applied.hashCode() : 0);
    }

    @Override
    public String toString() {
        String idText = SessionId.describe(this.id);
        String prepareText = this.prepareCallId;
        // A null call id prints as the text null without calling AiCallId.describe, so describe
        // only ever receives a non-null id.
        if (prepareText == null) {
            prepareText = "null";
        } else {
            prepareText = AiCallId.describe(prepareText);
        }
        String evaluateText = this.evaluateCallId;
        if (evaluateText == null) {
            evaluateText = "null";
        } else {
            evaluateText = AiCallId.describe(evaluateText);
        }
        return "SessionHead(id=" + idText + ", status=" + this.status + ", prepareCallId=" + prepareText + ", evaluateCallId=" + evaluateText + ", updatedAt=" + this.updatedAt + ", completedAt=" + this.completedAt + ", observationsAppliedAt=" + this.observationsAppliedAt + ")";
    }
}
