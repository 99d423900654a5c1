package app.learning;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error holding a reason text. Equality and hash depend on that text alone.
 */
public final class SubmissionMismatch implements AppError {
    public final String reason;

    public SubmissionMismatch(String reason) {
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SubmissionMismatch)) return false;
        SubmissionMismatch that = (SubmissionMismatch) obj;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "SubmissionMismatch(reason=" + this.reason + ")";
    }
}
