package app.tutor2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionReviewUi {
    public final String explanation;
    public final String nuance;
    public final String quote;
    public final String status;

    /**
     * Only explanation and status are checked for null; quote and nuance are stored as given.
     */
    public SelectionReviewUi(String quote, String explanation, String nuance, String status) {
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        Intrinsics.checkNotNullParameter(status, "status");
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
        if (!Intrinsics.areEqual(quote, selectionReviewUi.quote)) {
            return false;
        }
        if (!Intrinsics.areEqual(explanation, selectionReviewUi.explanation)) {
            return false;
        }
        if (!Intrinsics.areEqual(nuance, selectionReviewUi.nuance)) {
            return false;
        }
        return Intrinsics.areEqual(status, selectionReviewUi.status);
    }

    public int hashCode() {
        int result = quote.hashCode() * 31;
        result = (result + explanation.hashCode()) * 31;
        // A null nuance hashes as 0, so two instances without a nuance still get equal hashes.
        result = (result + (nuance == null ? 0 : nuance.hashCode())) * 31;
        return result + status.hashCode();
    }

    public String toString() {
        return "SelectionReviewUi(quote=" + quote + ", explanation=" + explanation + ", nuance=" + nuance + ", status=" + status + ")";
    }
}
