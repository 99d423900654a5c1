/*
 * Immutable snapshot of an answer text being written for one question in a session, together with
 * the time it was last updated. Equality is by value over all four fields.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import java.time.Instant;

public final class AnswerDraft {
    public final String sessionId;
    public final String questionId;
    public final String text;
    public final Instant updatedAt;

    /**
     * questionId, text and updatedAt are checked. sessionId is not checked, so a draft may carry
     * no session.
     */
    public AnswerDraft(String sessionId, String questionId, String text, Instant updatedAt) {
        Checks.checkNotNull(questionId, "questionId");
        Checks.checkNotNull(text, "text");
        Checks.checkNotNull(updatedAt, "updatedAt");
        this.sessionId = sessionId;
        this.questionId = questionId;
        this.text = text;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerDraft)) {
            return false;
        }
        AnswerDraft answerDraft = (AnswerDraft) obj;
        return Checks.areEqual(this.sessionId, answerDraft.sessionId) && Checks.areEqual(this.questionId, answerDraft.questionId) && Checks.areEqual(this.text, answerDraft.text) && Checks.areEqual(this.updatedAt, answerDraft.updatedAt);
    }

    /**
     * sessionId contributes 0 when null before being multiplied by 31. questionId and text are
     * folded in next, and updatedAt is added last without a multiplier.
     */
    @Override
    public final int hashCode() {
        return this.updatedAt.hashCode() + HashUtil.hashString(HashUtil.hashString((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31, 31, this.questionId), 31, this.text);
    }

    /**
     * sessionId prints through SessionId.describe and questionId through QuestionId.toString_impl;
     * text and updatedAt print raw.
     */
    @Override
    public final String toString() {
        return HashUtil.builderOf("AnswerDraft(sessionId=", SessionId.describe(this.sessionId), ", questionId=", QuestionId.toString_impl(this.questionId), ", text=").append(this.text).append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }
}
