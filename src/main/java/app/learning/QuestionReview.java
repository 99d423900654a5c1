/*
 * Holds the result of reviewing one answered question: a verdict, explanation and error notes,
 * whether the evidence sufficed, a list of examples, the meaning shown, and three optional notes.
 * The constructor runs j_2.e on the id, verdict, explanation, error notes, examples and
 * demonstrated meaning; nuance, productionFeedback and rubricIssue are not checked. equals,
 * hashCode and toString each go through all ten fields in declaration order.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

import java.util.List;

public final class QuestionReview {
    /**
     * Kept as a plain String, yet toString formats it through QuestionId.toString_impl, so it
     * prints the same way as a QuestionId wrapper.
     */
    public final String questionId;
    /**
     * Typed ReadingMode; equals compares it with != rather than through j_2.a.
     */
    public final ReadingMode verdict;
    public final String explanation;
    public final String errorNotes;
    /**
     * A primitive, so it can never be null and needs no check; equals compares it directly.
     */
    public final boolean evidenceSufficient;
    /**
     * A raw List stored as given; equality runs through j_2.a, and hashCode passes it to
     * HashUtil.hashList.
     */
    public final List examples;
    public final String demonstratedMeaning;
    /**
     * nuance, productionFeedback and rubricIssue skip j_2.e, so each may be null; hashCode counts
     * a null as 0.
     */
    public final String nuance;
    public final String productionFeedback;
    public final String rubricIssue;

    public QuestionReview(String questionId, ReadingMode verdict, String explanation, String errorNotes, boolean evidenceSufficient, List examples, String demonstratedMeaning, String nuance, String productionFeedback, String rubricIssue) {
        j_2.e(questionId, "questionId");
        j_2.e(verdict, "verdict");
        j_2.e(explanation, "explanation");
        j_2.e(errorNotes, "errorNotes");
        j_2.e(examples, "examples");
        j_2.e(demonstratedMeaning, "demonstratedMeaning");
        this.questionId = questionId;
        this.verdict = verdict;
        this.explanation = explanation;
        this.errorNotes = errorNotes;
        this.evidenceSufficient = evidenceSufficient;
        this.examples = examples;
        this.demonstratedMeaning = demonstratedMeaning;
        this.nuance = nuance;
        this.productionFeedback = productionFeedback;
        this.rubricIssue = rubricIssue;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof QuestionReview)) {
            return false;
        }
        if(!j_2.a(this.questionId, ((QuestionReview)other).questionId)) {
            return false;
        }
        if(this.verdict != ((QuestionReview)other).verdict) {
            return false;
        }
        if(!j_2.a(this.explanation, ((QuestionReview)other).explanation)) {
            return false;
        }
        if(!j_2.a(this.errorNotes, ((QuestionReview)other).errorNotes)) {
            return false;
        }
        if(this.evidenceSufficient != ((QuestionReview)other).evidenceSufficient) {
            return false;
        }
        if(!j_2.a(this.examples, ((QuestionReview)other).examples)) {
            return false;
        }
        if(!j_2.a(this.demonstratedMeaning, ((QuestionReview)other).demonstratedMeaning)) {
            return false;
        }
        if(!j_2.a(this.nuance, ((QuestionReview)other).nuance)) {
            return false;
        }
        if(!j_2.a(this.productionFeedback, ((QuestionReview)other).productionFeedback)) {
            return false;
        }
        return j_2.a(this.rubricIssue, ((QuestionReview)other).rubricIssue);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Starts the chain with questionId.hashCode()*31 plus verdict.hashCode(), multiplies by 31
        // and folds in explanation through HashUtil.hashString.
        int v = HashUtil.hashString((this.verdict.hashCode() + this.questionId.hashCode() * 0x1F) * 0x1F, 0x1F, this.explanation);
        // The null-guarded fields are hashed separately because they cannot go through the
        // HashUtil helpers used for the checked ones.
        int v1 = this.nuance == null ? 0 : this.nuance.hashCode();
        // Continues the chain in field order: errorNotes, the evidenceSufficient flag, examples
        // and demonstratedMeaning, each passed with 31; nuance is added, and the sum is multiplied
        // by 31.
        int result = (HashUtil.hashString(HashUtil.hashList(this.examples, HashUtil.hashBoolean(HashUtil.hashString(v, 0x1F, this.errorNotes), 0x1F, this.evidenceSufficient), 0x1F), 0x1F, this.demonstratedMeaning) + v1) * 0x1F;
        // productionFeedback is added and multiplied by 31, then rubricIssue is added last without
        // a multiply; either counts 0 when null.
        return ((this.productionFeedback == null ? 0 : this.productionFeedback.hashCode()) + result) * 0x1F + (this.rubricIssue == null ? 0 : this.rubricIssue.hashCode());
    }

    @Override  // java.lang.Object
    public String toString() {
        return "QuestionReview(questionId=" + QuestionId.toString_impl(this.questionId) + ", verdict=" + this.verdict + ", explanation=" + this.explanation + ", errorNotes=" + this.errorNotes + ", evidenceSufficient=" + this.evidenceSufficient + ", examples=" + this.examples + ", demonstratedMeaning=" + this.demonstratedMeaning + ", nuance=" + this.nuance + ", productionFeedback=" + this.productionFeedback + ", rubricIssue=" + this.rubricIssue + ")";
    }
}
