/*
 * AppError holding one reason string for a submission that did not match. Equality, hashing and
 * toString depend on that reason alone, printed as SubmissionMismatch(reason=...).
 */
package app.learning;

import d2.j_2;


public final class SubmissionMismatch implements AppError {
    public final String reason;

    public SubmissionMismatch(String reason) {
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SubmissionMismatch)) return false;
        SubmissionMismatch that = (SubmissionMismatch) obj;
        if (!j_2.a(this.reason, that.reason)) return false;
        return true;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "SubmissionMismatch(reason=" + this.reason + ")";
    }
}
