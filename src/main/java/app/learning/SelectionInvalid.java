package app.learning;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error holding a free-text reason. Equality and hashing use only that text, so identical reasons
 * from different checks are indistinguishable.
 */
public final class SelectionInvalid implements AppError {
    public final String reason;

    public SelectionInvalid(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionInvalid)) return false;
        SelectionInvalid that = (SelectionInvalid) obj;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "SelectionInvalid(reason=" + this.reason + ")";
    }
}
