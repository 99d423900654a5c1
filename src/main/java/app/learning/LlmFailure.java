/*
 * AppError value pairing a failure kind with a detail message. Both are passed to j_2.e by name on
 * construction, and both take part in equals and hashCode.
 */
package app.learning;

import d2.j_2;


public final class LlmFailure implements AppError {
    public final LlmFailureKind kind;
    public final String detail;

    public LlmFailure(LlmFailureKind kind, String detail) {
        j_2.e(kind, "kind");
        j_2.e(detail, "detail");
        this.kind = kind;
        this.detail = detail;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LlmFailure)) return false;
        LlmFailure that = (LlmFailure) obj;
        if (this.kind != that.kind) return false;
        if (!j_2.a(this.detail, that.detail)) return false;
        return true;
    }

    public int hashCode() {
        int hash = this.kind.hashCode();
        hash = hash * 31 + this.detail.hashCode();
        return hash;
    }

    public String toString() {
        // The printed name is LlmFailed rather than the class name, so logs show
        // LlmFailed(kind=..., detail=...).
        return "LlmFailed(kind=" + this.kind + ", detail=" + this.detail + ")";
    }
}
