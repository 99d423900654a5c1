/*
 * Records that an observation was retracted: its own id, the retracted observation's id, a reason
 * and an instant. Every field is final. equals and hashCode use all four fields.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import util.HashUtil;

public final class ObservationRetraction {
    public final Instant createdAt;
    public final String id;
    public final String observationId;
    public final String reason;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof ObservationRetraction)) {
            return false;
        }
        ObservationRetraction observationRetraction = (ObservationRetraction) obj;
        if (! Checks.areEqual(this.id, observationRetraction.id)) {
            return false;
        }
        if (! Checks.areEqual(this.observationId, observationRetraction.observationId)) {
            return false;
        }
        if (! Checks.areEqual(this.reason, observationRetraction.reason)) {
            return false;
        }
        if (! Checks.areEqual(this.createdAt, observationRetraction.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, observationId and reason with multiplier 31 through HashUtil, then adds the
        // hash of createdAt.
        return this.createdAt.hashCode() + HashUtil.hashString(HashUtil.hashString(this.id.hashCode() * 31, 31, this.observationId), 31, this.reason);
    }

    @Override
    public final String toString() {
        // observationId is wrapped with ObservationId.describe, while id prints bare.
        String observationDescription = ObservationId.describe(this.observationId);
        StringBuilder sb = new StringBuilder("ObservationRetraction(id=");
        HashUtil.appendAll(sb, this.id, ", observationId=", observationDescription, ", reason=");
        return sb.append(this.reason).append(", createdAt=").append(this.createdAt).append(")").toString();
    }

    /**
     * observationId is the only field stored without a check.
     */
    public ObservationRetraction(String id, String observationId, String reason, Instant createdAt) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(reason, "reason");
        Checks.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.observationId = observationId;
        this.reason = reason;
        this.createdAt = createdAt;
    }
}
