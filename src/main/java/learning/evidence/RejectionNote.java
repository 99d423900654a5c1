/*
 * Pairs an optional rejection reason with the required content hash it refers to, as an immutable
 * value that is compared and hashed on both fields.
 */
package learning.evidence;

import checks.Checks;


public final class RejectionNote {

    public RejectionNote(String reason, String contentHash) {
        Checks.checkParameterNotNull(contentHash, "contentHash");
        this.reason = reason;
        this.contentHash = contentHash;
    }

    public final String reason;
    public final String contentHash;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectionNote)) {
            return false;
        }
        RejectionNote rejectionNote = (RejectionNote) obj;
        if (!Checks.areEqual(this.reason, rejectionNote.reason)) {
            return false;
        }
        return Checks.areEqual(this.contentHash, rejectionNote.contentHash);
    }

    public final int hashCode() {
        // A null reason counts as 0, so a note with no reason and content hash "a" hashes to 97,
        // the hash of "a" alone.
        return this.contentHash.hashCode() + ((this.reason == null ? 0 : this.reason.hashCode()) * 31);
    }

    public final String toString() {
        return "Reject(reason=" + this.reason + ", contentHash=" + this.contentHash + ")";
    }
}
