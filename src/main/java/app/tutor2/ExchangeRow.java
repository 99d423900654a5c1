/*
 * Holds the summary fields of one model exchange for a list row, with value equality over all
 * seven fields. id, meta and tokens go through j_2.e at construction. title, model and whenLabel
 * may be null and are hashed with a null guard.
 */
package app.tutor2;

import d2.j_2;


public final class ExchangeRow {
    public final String id;
    public final boolean ok;
    public final String title;
    public final String model;
    public final String whenLabel;
    public final String meta;
    public final String tokens;

    /**
     * The parameter order differs from the comparison order: ok comes after meta here, but it is
     * compared and hashed last.
     */
    public ExchangeRow(String id, String title, String model, String whenLabel, String meta, boolean ok, String tokens) {
        j_2.e(id, "id");
        j_2.e(meta, "meta");
        j_2.e(tokens, "tokens");
        this.id = id;
        this.title = title;
        this.model = model;
        this.whenLabel = whenLabel;
        this.meta = meta;
        this.tokens = tokens;
        this.ok = ok;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExchangeRow)) {
            return false;
        }
        ExchangeRow exchangeRow = (ExchangeRow) obj;
        if (!j_2.a(id, exchangeRow.id)) {
            return false;
        }
        if (!j_2.a(title, exchangeRow.title)) {
            return false;
        }
        if (!j_2.a(model, exchangeRow.model)) {
            return false;
        }
        if (!j_2.a(whenLabel, exchangeRow.whenLabel)) {
            return false;
        }
        if (!j_2.a(meta, exchangeRow.meta)) {
            return false;
        }
        if (!j_2.a(tokens, exchangeRow.tokens)) {
            return false;
        }
        return ok == exchangeRow.ok;
    }

    public int hashCode() {
        // Each step folds in one field and multiplies by 31, in the same order that equals
        // compares them. Rows that are equal therefore hash alike.
        int result = id.hashCode() * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (result + (whenLabel == null ? 0 : whenLabel.hashCode())) * 31;
        result = (result + meta.hashCode()) * 31;
        result = (result + tokens.hashCode()) * 31;
        return result + Boolean.hashCode(ok);
    }

    public String toString() {
        return "ExchangeRow(id=" + id + ", title=" + title + ", model=" + model + ", whenLabel=" + whenLabel + ", meta=" + meta + ", tokens=" + tokens + ", ok=" + ok + ")";
    }
}
