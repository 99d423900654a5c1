/*
 * Immutable description of one marked span of text: an id, a revision number, the quoted text with
 * start and end offsets, a type string, and an optional comment and explanation. Equality and
 * hashing compare all eight fields, revision included, so two revisions with the same id are
 * different values.
 */
package app.tutor2;

import d2.j_2;


public final class SelectionUi {
    public final String id;
    public final int revision;
    public final String type;
    public final int end;
    public final String quote;
    public final String comment;
    public final String explanation;
    public final int start;

    /**
     * The constructor takes revision and the offsets first. The fields are stored, compared and
     * hashed in the order id, revision, quote, start, end, type, comment, explanation.
     */
    public SelectionUi(int revision, int start, int end, String id, String quote, String type, String comment, String explanation) {
        // comment and explanation are not checked here; both are hashed with a null
        // guard.
        j_2.e(id, "id");
        j_2.e(quote, "quote");
        j_2.e(type, "type");
        this.id = id;
        this.revision = revision;
        this.quote = quote;
        // start and end are stored as given. Nothing here checks that start is at most end or that
        // the offsets fall within quote.
        this.start = start;
        this.end = end;
        this.type = type;
        this.comment = comment;
        this.explanation = explanation;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionUi)) {
            return false;
        }
        SelectionUi selectionUi = (SelectionUi) obj;
        if (!j_2.a(id, selectionUi.id)) {
            return false;
        }
        if (revision != selectionUi.revision) {
            return false;
        }
        if (!j_2.a(quote, selectionUi.quote)) {
            return false;
        }
        if (start != selectionUi.start) {
            return false;
        }
        if (end != selectionUi.end) {
            return false;
        }
        if (!j_2.a(type, selectionUi.type)) {
            return false;
        }
        if (!j_2.a(comment, selectionUi.comment)) {
            return false;
        }
        return j_2.a(explanation, selectionUi.explanation);
    }

    public int hashCode() {
        int result = id.hashCode() * 31;
        // Int fields are added as their own hash, so a revision of 3 adds 3 before the next
        // multiply by 31.
        result = (result + revision) * 31;
        result = (result + quote.hashCode()) * 31;
        result = (result + start) * 31;
        result = (result + end) * 31;
        result = (result + type.hashCode()) * 31;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        return result + (explanation == null ? 0 : explanation.hashCode());
    }

    public String toString() {
        return "SelectionUi(id=" + id + ", revision=" + revision + ", quote=" + quote + ", start=" + start + ", end=" + end + ", type=" + type + ", comment=" + comment + ", explanation=" + explanation + ")";
    }
}
