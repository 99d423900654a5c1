/*
 * Carries a reason string as an AppError value; the constructor runs j_2.e on it, and equality,
 * hash and text form all depend on that one string.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class InvalidModelOutput implements AppError {
    public final String reason;

    public InvalidModelOutput(String reason) {
        j_2.e(reason, "reason");
        this.reason = reason;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof InvalidModelOutput)) {
            return false;
        }
        // Since the class is final, instanceof admits only InvalidModelOutput, leaving this reason
        // comparison to decide.
        if(!j_2.a(this.reason, ((InvalidModelOutput)other).reason)) {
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
        return HashUtil.finish(new StringBuilder("InvalidModelOutput(reason="), this.reason, ")");
    }
}
