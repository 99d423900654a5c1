/*
 * Immutable pair of a question id and the answer text given for it. Both are checked in the
 * constructor, and both take part in equality and hashing.
 */
package app.learning;

import checks.Checks;


public final class SubmittedAnswer {
    public final String questionId;
    public final String text;

    public SubmittedAnswer(String questionId, String text) {
        Checks.checkNotNull(questionId, "questionId");
        Checks.checkNotNull(text, "text");
        this.questionId = questionId;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmittedAnswer)) {
            return false;
        }
        SubmittedAnswer submittedAnswer = (SubmittedAnswer) obj;
        if (Checks.areEqual(this.questionId, submittedAnswer.questionId) && Checks.areEqual(this.text, submittedAnswer.text)) {
            return true;
        }
        return false;
    }

    /**
     * Computed as questionId's hash * 31 plus text's hash. Example: questionId "a" (hash 97) and
     * text "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    @Override
    public final int hashCode() {
        return this.text.hashCode() + (this.questionId.hashCode() * 31);
    }

    /**
     * questionId prints through QuestionId.toString_impl, while text prints raw.
     */
    @Override
    public final String toString() {
        return "SubmittedAnswer(questionId=" + QuestionId.toString_impl(this.questionId) + ", text=" + this.text + ")";
    }
}
