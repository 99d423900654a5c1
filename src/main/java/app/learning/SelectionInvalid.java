/*
 * AppError holding a reason string, which is passed to j_2.e by name on construction. Equality and
 * hashing depend on the reason alone, and toString prints SelectionInvalid(reason=...).
 */
package app.learning;

import d2.j_2;


public final class SelectionInvalid implements AppError {
    public final String reason;

    public SelectionInvalid(String reason) {
        j_2.e(reason, "reason");
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionInvalid)) return false;
        SelectionInvalid that = (SelectionInvalid) obj;
        if (!j_2.a(this.reason, that.reason)) return false;
        return true;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "SelectionInvalid(reason=" + this.reason + ")";
    }
}
