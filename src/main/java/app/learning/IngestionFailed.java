package app.learning;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error carrying a free-text reason. Equality and hash compare the reason string only, so
 * different wording gives unequal errors.
 */
public final class IngestionFailed implements AppError {
    public final String reason;

    public IngestionFailed(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof IngestionFailed)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.reason, ((IngestionFailed)other).reason)) {
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        return HashUtil.finish(new StringBuilder("IngestionFailed(reason="), this.reason, ")");
    }
}
