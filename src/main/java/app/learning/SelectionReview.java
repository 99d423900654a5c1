/*
 * Immutable review view of one selection at a given revision. It holds the review status, the
 * explanation text with an optional contextual meaning, nuance and example, and the supporting
 * source quotes. The content fields mirror part of ExplainRecord, but here explanation is
 * required. selectionId, status, explanation and sourceQuotes go to j_2.e. The three optional text
 * fields may be null and hash as 0.
 */
package app.learning;

import d2.j_2;

import java.util.List;

public final class SelectionReview {
    public final String selectionId;
    /**
     * Part of equality, so reviews of revision 1 and revision 2 of the same selection are not
     * equal.
     */
    public final int selectionRevision;
    public final ReviewStatus status;
    public final String explanation;
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    public final List sourceQuotes;

    public SelectionReview(String selectionId, int selectionRevision, ReviewStatus status, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes) {
        j_2.e(selectionId, "selectionId");
        j_2.e(status, "status");
        j_2.e(explanation, "explanation");
        j_2.e(sourceQuotes, "sourceQuotes");
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.status = status;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionReview)) return false;
        SelectionReview that = (SelectionReview) obj;
        if (!j_2.a(this.selectionId, that.selectionId)) return false;
        if (this.selectionRevision != that.selectionRevision) return false;
        // status is compared by reference with !=, while the string and list fields go through
        // j_2.a.
        if (this.status != that.status) return false;
        if (!j_2.a(this.explanation, that.explanation)) return false;
        if (!j_2.a(this.contextualMeaning, that.contextualMeaning)) return false;
        if (!j_2.a(this.nuance, that.nuance)) return false;
        if (!j_2.a(this.example, that.example)) return false;
        if (!j_2.a(this.sourceQuotes, that.sourceQuotes)) return false;
        return true;
    }

    public int hashCode() {
        // Eight terms fold with multiplier 31 in declaration order. For a selectionId hash h and
        // revision 2, the second step yields h*31+2.
        int hash = this.selectionId.hashCode();
        hash = hash * 31 + Integer.hashCode(this.selectionRevision);
        hash = hash * 31 + this.status.hashCode();
        hash = hash * 31 + this.explanation.hashCode();
        hash = hash * 31 + (this.contextualMeaning == null ? 0 : this.contextualMeaning.hashCode());
        hash = hash * 31 + (this.nuance == null ? 0 : this.nuance.hashCode());
        hash = hash * 31 + (this.example == null ? 0 : this.example.hashCode());
        // sourceQuotes.hashCode follows the List contract, so the same quotes in a different order
        // usually hash differently.
        hash = hash * 31 + this.sourceQuotes.hashCode();
        return hash;
    }

    public String toString() {
        // selectionId prints as SelectionId(value=...) through SelectionId.describe, and all other
        // fields print raw.
        return "SelectionReview(selectionId=" + SelectionId.describe(this.selectionId) + ", selectionRevision=" + this.selectionRevision + ", status=" + this.status + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ")";
    }
}
