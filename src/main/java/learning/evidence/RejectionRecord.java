/*
 * Holds an optional reason and a required content hash as an immutable value. It has the same
 * fields as RejectionNote, but the two types never compare equal because equals checks the class.
 */
package learning.evidence;

import checks.Checks;


public final class RejectionRecord {

    public RejectionRecord(String reason, String contentHash) {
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
        if (!(obj instanceof RejectionRecord)) {
            return false;
        }
        RejectionRecord rejectionRecord = (RejectionRecord) obj;
        if (!Checks.areEqual(this.reason, rejectionRecord.reason)) {
            return false;
        }
        return Checks.areEqual(this.contentHash, rejectionRecord.contentHash);
    }

    public final int hashCode() {
        // The reason's hash, or 0 when the reason is null, is multiplied by 31 and added to the
        // content hash's hash.
        return this.contentHash.hashCode() + ((this.reason == null ? 0 : this.reason.hashCode()) * 31);
    }

    public final String toString() {
        return "Reject(reason=" + this.reason + ", contentHash=" + this.contentHash + ")";
    }
}
