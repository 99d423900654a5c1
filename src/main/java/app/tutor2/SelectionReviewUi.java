/*
 * Immutable value for the review shown for one selection: a quote, an explanation, a nuance and a
 * status. Equality and hashing cover all four fields in that order.
 */
package app.tutor2;

import d2.j_2;


public final class SelectionReviewUi {
    public final String explanation;
    public final String nuance;
    public final String quote;
    public final String status;

    /**
     * Only explanation and status go through j_2.e. quote and nuance may be null, so equals,
     * hashCode and toString handle them as nullable.
     */
    public SelectionReviewUi(String quote, String explanation, String nuance, String status) {
        j_2.e(explanation, "explanation");
        j_2.e(status, "status");
        this.quote = quote;
        this.explanation = explanation;
        this.nuance = nuance;
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionReviewUi)) {
            return false;
        }
        SelectionReviewUi selectionReviewUi = (SelectionReviewUi) obj;
        if (!j_2.a(quote, selectionReviewUi.quote)) {
            return false;
        }
        if (!j_2.a(explanation, selectionReviewUi.explanation)) {
            return false;
        }
        if (!j_2.a(nuance, selectionReviewUi.nuance)) {
            return false;
        }
        return j_2.a(status, selectionReviewUi.status);
    }

    public int hashCode() {
        // quote comes first in the hash and may be null, in which case the seed is 0 instead of
        // its hash code.
        int result = (quote == null ? 0 : quote.hashCode()) * 31;
        result = (result + explanation.hashCode()) * 31;
        result = (result + (nuance == null ? 0 : nuance.hashCode())) * 31;
        return result + status.hashCode();
    }

    public String toString() {
        return "SelectionReviewUi(quote=" + quote + ", explanation=" + explanation + ", nuance=" + nuance + ", status=" + status + ")";
    }
}
