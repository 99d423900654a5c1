package app.learning;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure arm of Result. It always holds a non-null AppError.
 */
public final class ErrResult implements Result {
    public final AppError error;

    public ErrResult(AppError appError) {
        Intrinsics.checkNotNull(appError, "error");
        this.error = appError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrResult) {
            return Intrinsics.areEqual(this.error, ((ErrResult) obj).error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as "Err(...)" rather than the class name. Hash and equality depend on the error
        // alone.
        return "Err(error=" + this.error + ")";
    }
}
