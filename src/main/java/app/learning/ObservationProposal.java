/*
 * Records a proposed observation within a session. It holds a content hash, a JSON payload, a
 * status with an optional rejection reason, the id of the matching observation when there is one,
 * and a creation instant. Every field is final. equals and hashCode cover all eight fields in the
 * same order, and toString shows the proposal, session and observation ids in wrapped form.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import util.HashUtil;

public final class ObservationProposal {
    public final String id;
    public final String contentHash;
    public final Instant createdAt;
    public final String observationId;
    public final String payloadJson;
    public final String rejectionReason;
    public final String sessionId;
    public final ProposalStatus status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof ObservationProposal)) {
            return false;
        }
        ObservationProposal observationProposal = (ObservationProposal) obj;
        if (! Checks.areEqual(this.id, observationProposal.id)) {
            return false;
        }
        if (! Checks.areEqual(this.sessionId, observationProposal.sessionId)) {
            return false;
        }
        if (! Checks.areEqual(this.contentHash, observationProposal.contentHash)) {
            return false;
        }
        if (this.status != observationProposal.status) {
            return false;
        }
        if (! Checks.areEqual(this.rejectionReason, observationProposal.rejectionReason)) {
            return false;
        }
        // A null observationId matches only another null. A non-null one must equal the other's.
        if (this.observationId == null) {
            if (observationProposal.observationId != null) {
                return false;
            }
        } else {
            String otherObservationId = observationProposal.observationId;
            if (otherObservationId == null || ! Checks.areEqual(this.observationId, otherObservationId)) {
                return false;
            }
        }
        if (! Checks.areEqual(this.payloadJson, observationProposal.payloadJson)) {
            return false;
        }
        if (! Checks.areEqual(this.createdAt, observationProposal.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rejectionReason and observationId add 0 when null. createdAt is added last with no
        // further multiply by 31.
        int hash = HashUtil.hashString(HashUtil.hashString(this.id.hashCode() * 31, 31, this.sessionId), 31, this.contentHash);
        int hash2 = (this.status.hashCode() + hash) * 31;
        String reason = this.rejectionReason;
        int hash3 = (hash2 + (reason == null ? 0 : reason.hashCode())) * 31;
        String observation = this.observationId;
        int hash4 = HashUtil.hashString((hash3 + (observation != null ? observation.hashCode() : 0)) * 31, 31, this.payloadJson);
        return this.createdAt.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        // The proposal id is wrapped inline, in the same form ObservationId.describe produces.
        String proposalDescription = HashUtil.concat("ProposalId(value=", this.id, ")");
        String sessionDescription = SessionId.describe(this.sessionId);
        String observation = this.observationId;
        // A null observationId prints as the literal null rather than as a wrapped value.
        String observationDescription = observation == null ? "null" : ObservationId.describe(observation);
        StringBuilder sb = HashUtil.startBuilder("ObservationProposal(id=", proposalDescription, ", sessionId=", sessionDescription, ", contentHash=");
        sb.append(this.contentHash);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", rejectionReason=");
        HashUtil.appendAll(sb, this.rejectionReason, ", observationId=", observationDescription, ", payloadJson=");
        return sb.append(this.payloadJson).append(", createdAt=").append(this.createdAt).append(")").toString();
    }

    /**
     * id, rejectionReason and observationId are stored unchecked. The other five fields are
     * checked first.
     */
    public ObservationProposal(String id, String sessionId, String contentHash, ProposalStatus status, String rejectionReason, String observationId, String payloadJson, Instant createdAt) {
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(contentHash, "contentHash");
        Checks.checkNotNullParameter(status, "status");
        Checks.checkNotNullParameter(payloadJson, "payloadJson");
        Checks.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.sessionId = sessionId;
        this.contentHash = contentHash;
        this.status = status;
        this.rejectionReason = rejectionReason;
        this.observationId = observationId;
        this.payloadJson = payloadJson;
        this.createdAt = createdAt;
    }
}
