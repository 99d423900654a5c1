/*
 * Wraps a single reason string as a value, with equality, hash and text form taken from that
 * string alone. The reason is passed through the null parameter check on construction.
 */
package app.pedagogy.core;

import checks.Checks;

import util.HashUtil;

public final class Reject {

    public final String reason;

    public Reject(String reason) {
        Checks.checkParameterNotNull(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reject)) {
            return false;
        }
        if (!Checks.areEqual(this.reason, ((Reject) obj).reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal reasons give equal hashes, because the hash is exactly the reason string's hash.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is "Reject(reason=", then the reason, then ")".
        return HashUtil.appendAndBuild(new StringBuilder("Reject(reason="), this.reason, ")");
    }
}
