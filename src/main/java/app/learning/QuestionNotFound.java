/*
 * AppError carrying the id of a question that was looked up and not found. The id goes to j_2.e on
 * construction and alone decides equality and hashing.
 */
package app.learning;

import d2.j_2;


public final class QuestionNotFound implements AppError {
    public final String questionId;

    public QuestionNotFound(String questionId) {
        j_2.e(questionId, "questionId");
        this.questionId = questionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuestionNotFound)) return false;
        QuestionNotFound that = (QuestionNotFound) obj;
        if (!j_2.a(this.questionId, that.questionId)) return false;
        return true;
    }

    public int hashCode() {
        // Equals questionId.hashCode(), so two errors for the same id hash alike.
        return this.questionId.hashCode();
    }

    public String toString() {
        return "QuestionNotFound(questionId=" + this.questionId + ")";
    }
}
