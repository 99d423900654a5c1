/*
 * Holds the grading rubric for one question: the expected meaning plus four string lists of
 * required points, acceptable alternatives, unsupported inferences and evidence quotes. The
 * constructor runs j_2.e on all five values. Equality, hash and text each use all five in
 * declaration order, and the lists take part through their own equals and hashCode.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

import java.util.List;

public final class QuestionRubric {
    public final String expectedMeaning;
    /**
     * The four lists are assigned directly, with no copy, so a caller that later changes a list
     * also changes this rubric's equality and hash.
     */
    public final List<String> requiredPoints;
    public final List<String> acceptableAlternatives;
    public final List<String> unsupportedInferences;
    public final List<String> evidenceQuotes;

    public QuestionRubric(String expectedMeaning, List<String> requiredPoints, List<String> acceptableAlternatives, List<String> unsupportedInferences, List<String> evidenceQuotes) {
        j_2.e(expectedMeaning, "expectedMeaning");
        j_2.e(requiredPoints, "requiredPoints");
        j_2.e(acceptableAlternatives, "acceptableAlternatives");
        j_2.e(unsupportedInferences, "unsupportedInferences");
        j_2.e(evidenceQuotes, "evidenceQuotes");
        this.expectedMeaning = expectedMeaning;
        this.requiredPoints = requiredPoints;
        this.acceptableAlternatives = acceptableAlternatives;
        this.unsupportedInferences = unsupportedInferences;
        this.evidenceQuotes = evidenceQuotes;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof QuestionRubric)) {
            return false;
        }
        if(!j_2.a(this.expectedMeaning, ((QuestionRubric)other).expectedMeaning)) {
            return false;
        }
        // The list comparisons go through j_2.a just like the string one, so no list is treated
        // differently from the others.
        if(!j_2.a(this.requiredPoints, ((QuestionRubric)other).requiredPoints)) {
            return false;
        }
        if(!j_2.a(this.acceptableAlternatives, ((QuestionRubric)other).acceptableAlternatives)) {
            return false;
        }
        if(!j_2.a(this.unsupportedInferences, ((QuestionRubric)other).unsupportedInferences)) {
            return false;
        }
        return j_2.a(this.evidenceQuotes, ((QuestionRubric)other).evidenceQuotes);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Nests from the inside out: expectedMeaning.hashCode()*31 goes with requiredPoints into
        // HashUtil.hashList, then acceptableAlternatives and then unsupportedInferences, each with
        // 31; evidenceQuotes.hashCode() is added last without a multiply.
        return this.evidenceQuotes.hashCode() + HashUtil.hashList(this.unsupportedInferences, HashUtil.hashList(this.acceptableAlternatives, HashUtil.hashList(this.requiredPoints, this.expectedMeaning.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F);
    }

    @Override  // java.lang.Object
    public String toString() {
        return "QuestionRubric(expectedMeaning=" + this.expectedMeaning + ", requiredPoints=" + this.requiredPoints + ", acceptableAlternatives=" + this.acceptableAlternatives + ", unsupportedInferences=" + this.unsupportedInferences + ", evidenceQuotes=" + this.evidenceQuotes + ")";
    }
}
