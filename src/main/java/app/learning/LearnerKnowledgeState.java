/*
 * Immutable snapshot of one learner's standing on a concept or diagnostic key. It holds raw
 * outcome counters, weighted unit counts for independent success, assisted success and errors,
 * counts of distinct contexts and study days, recency timestamps, the ids of the observations and
 * evidence behind it, and a status with its reason, projector version and stale flag. The
 * constructor checks the required references and assigns each argument directly, including both id
 * lists, without copying. equals and hashCode walk all twenty-six fields in constructor parameter
 * order. toString prints the same order, passing learnerId and conceptId through their describe
 * helpers.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import util.HashUtil;

public final class LearnerKnowledgeState {
    public final String conceptId;
    public final String diagnosticKey;
    /**
     * Checked non-null in the constructor, unlike observationIds. Both lists take part in equals,
     * hashCode and toString by content.
     */
    public final List evidenceIds;
    public final Instant lastIndependentSuccessAt;
    public final Instant lastObservedAt;
    public final Instant lastErrorAt;
    public final Outcome lastOutcome;
    public final String projectorVersion;
    public final String statusReason;
    public final boolean stale;
    public final int distinctContexts;
    public final int distinctStudyDays;
    public final int successCount;
    public final int independentSuccessUnits;
    public final SkillType skillType;
    public final String stateId;
    public final String learnerId;
    public final String language;
    /**
     * Declared as ArrayList, so callers must pass that concrete type. The reference is kept as
     * passed, so later changes made through another holder of the list show up in equals, hashCode
     * and toString.
     */
    public final ArrayList observationIds;
    public final EvidenceStrength evidenceStrength;
    public final int weakCount;
    public final int assistedSuccessUnits;
    public final int errorUnits;
    public final int errorCount;
    public final SenseScope senseScope;
    public final LearningStatus status;

    /**
     * Ten references go through Checks.checkNotNull. conceptId, diagnosticKey, lastOutcome and the
     * three timestamps are left unchecked and are the fields equals and hashCode treat as
     * nullable. The int counters get no range check, so any value, negative included, is stored as
     * passed.
     */
    public LearnerKnowledgeState(String id, String learnerId, String language, String conceptId, String diagnosticKey, SkillType skillType, LearningStatus status, int successCount, int weakCount, int errorCount, Outcome lastOutcome, Instant lastObservedAt, EvidenceStrength evidenceStrength, ArrayList observationIds, int independentSuccessUnits, int assistedSuccessUnits, int errorUnits, int distinctContexts, int distinctStudyDays, Instant lastIndependentSuccessAt, Instant lastErrorAt, List evidenceIds, String projectorVersion, String statusReason, boolean stale, SenseScope senseScope) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(learnerId, "learnerId");
        Checks.checkNotNull(language, "language");
        Checks.checkNotNull(skillType, "skillType");
        Checks.checkNotNull(status, "status");
        Checks.checkNotNull(evidenceStrength, "evidenceStrength");
        Checks.checkNotNull(evidenceIds, "evidenceIds");
        Checks.checkNotNull(projectorVersion, "projectorVersion");
        Checks.checkNotNull(statusReason, "statusReason");
        Checks.checkNotNull(senseScope, "senseScope");
        // The id parameter is kept as stateId, which is printed under the label id in toString.
        this.stateId = id;
        this.learnerId = learnerId;
        this.language = language;
        this.conceptId = conceptId;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.status = status;
        this.successCount = successCount;
        this.weakCount = weakCount;
        this.errorCount = errorCount;
        this.lastOutcome = lastOutcome;
        this.lastObservedAt = lastObservedAt;
        this.evidenceStrength = evidenceStrength;
        this.observationIds = observationIds;
        this.independentSuccessUnits = independentSuccessUnits;
        this.assistedSuccessUnits = assistedSuccessUnits;
        this.errorUnits = errorUnits;
        this.distinctContexts = distinctContexts;
        this.distinctStudyDays = distinctStudyDays;
        this.lastIndependentSuccessAt = lastIndependentSuccessAt;
        this.lastErrorAt = lastErrorAt;
        this.evidenceIds = evidenceIds;
        this.projectorVersion = projectorVersion;
        this.statusReason = statusReason;
        this.stale = stale;
        this.senseScope = senseScope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnerKnowledgeState)) {
            return false;
        }
        LearnerKnowledgeState learnerKnowledgeState = (LearnerKnowledgeState) obj;
        // The conceptId clause is written out inline: it holds when both sides are null, or when
        // both are non-null and equal by String.equals. Counters, the stale flag and the typed
        // status fields are compared with ==.
        return Checks.areEqual(this.stateId, learnerKnowledgeState.stateId) &&
                Checks.areEqual(this.learnerId, learnerKnowledgeState.learnerId) &&
                Checks.areEqual(this.language, learnerKnowledgeState.language) &&
                (this.conceptId == null
                        ? learnerKnowledgeState.conceptId == null
                        : learnerKnowledgeState.conceptId != null && this.conceptId.equals(learnerKnowledgeState.conceptId)) &&
                Checks.areEqual(this.diagnosticKey, learnerKnowledgeState.diagnosticKey) &&
                this.skillType == learnerKnowledgeState.skillType &&
                this.status == learnerKnowledgeState.status &&
                this.successCount == learnerKnowledgeState.successCount &&
                this.weakCount == learnerKnowledgeState.weakCount &&
                this.errorCount == learnerKnowledgeState.errorCount &&
                this.lastOutcome == learnerKnowledgeState.lastOutcome &&
                Checks.areEqual(this.lastObservedAt, learnerKnowledgeState.lastObservedAt) &&
                this.evidenceStrength == learnerKnowledgeState.evidenceStrength &&
                this.observationIds.equals(learnerKnowledgeState.observationIds) &&
                this.independentSuccessUnits == learnerKnowledgeState.independentSuccessUnits &&
                this.assistedSuccessUnits == learnerKnowledgeState.assistedSuccessUnits &&
                this.errorUnits == learnerKnowledgeState.errorUnits &&
                this.distinctContexts == learnerKnowledgeState.distinctContexts &&
                this.distinctStudyDays == learnerKnowledgeState.distinctStudyDays &&
                Checks.areEqual(this.lastIndependentSuccessAt, learnerKnowledgeState.lastIndependentSuccessAt) &&
                Checks.areEqual(this.lastErrorAt, learnerKnowledgeState.lastErrorAt) &&
                Checks.areEqual(this.evidenceIds, learnerKnowledgeState.evidenceIds) &&
                Checks.areEqual(this.projectorVersion, learnerKnowledgeState.projectorVersion) &&
                Checks.areEqual(this.statusReason, learnerKnowledgeState.statusReason) &&
                this.stale == learnerKnowledgeState.stale &&
                this.senseScope == learnerKnowledgeState.senseScope;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash in the equals field order. The running value is multiplied by 31 after
        // each field, a nullable field adds 0 when null, and senseScope is added last without a
        // multiply. Reordering the steps changes the values but keeps them consistent with equals,
        // as long as every field that equals compares still feeds in.
        int hashCode = this.stateId.hashCode() * 31;
        int hashString = HashUtil.mixString(hashCode, 31, this.learnerId);
        int hashString2 = HashUtil.mixString(hashString, 31, this.language);
        String concept = this.conceptId;
        int hashCode2 = (hashString2 + (concept == null ? 0 : concept.hashCode())) * 31;
        String key = this.diagnosticKey;
        int hashCode3 = (hashCode2 + (key == null ? 0 : key.hashCode())) * 31;
        int hashCode4 = (this.skillType.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.status.hashCode() + hashCode4) * 31;
        // mixInt takes the counter first and the running hash second, the reverse of mixString and
        // mixBoolean, which take the running hash first. Keep each helper's argument order when
        // adding a field.
        int hashInt = HashUtil.mixInt(this.successCount, hashCode5, 31);
        int hashInt2 = HashUtil.mixInt(this.weakCount, hashInt, 31);
        int hashInt3 = HashUtil.mixInt(this.errorCount, hashInt2, 31);
        Outcome outcome = this.lastOutcome;
        int hashCode6 = (hashInt3 + (outcome == null ? 0 : outcome.hashCode())) * 31;
        Instant observedAt = this.lastObservedAt;
        int hashCode7 = (hashCode6 + (observedAt == null ? 0 : observedAt.hashCode())) * 31;
        int hashCode8 = (this.evidenceStrength.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.observationIds.hashCode() + hashCode8) * 31;
        int hashInt4 = HashUtil.mixInt(this.independentSuccessUnits, hashCode9, 31);
        int hashInt5 = HashUtil.mixInt(this.assistedSuccessUnits, hashInt4, 31);
        int hashInt6 = HashUtil.mixInt(this.errorUnits, hashInt5, 31);
        int hashInt7 = HashUtil.mixInt(this.distinctContexts, hashInt6, 31);
        int hashInt8 = HashUtil.mixInt(this.distinctStudyDays, hashInt7, 31);
        Instant successAt = this.lastIndependentSuccessAt;
        // With a running value of 10 and no independent success recorded, this step yields (10 +
        // 0) * 31 = 310.
        int hashCode10 = (hashInt8 + (successAt == null ? 0 : successAt.hashCode())) * 31;
        Instant errorAt = this.lastErrorAt;
        int hashCode11 = (hashCode10 + (errorAt == null ? 0 : errorAt.hashCode())) * 31;
        // mixList, like mixInt, takes the value before the running hash. observationIds, by
        // contrast, is hashed through its own hashCode just above.
        int hashList = HashUtil.mixList(this.evidenceIds, hashCode11, 31);
        int hashString3 = HashUtil.mixString(hashList, 31, this.projectorVersion);
        int hashString4 = HashUtil.mixString(hashString3, 31, this.statusReason);
        int hashBoolean = HashUtil.mixBoolean(hashString4, 31, this.stale);
        return this.senseScope.hashCode() + hashBoolean;
    }

    @Override
    public final String toString() {
        // learnerId always goes through LearnerId.describe, while conceptId is described only when
        // non-null and printed as the text null otherwise. stateId, language and diagnosticKey are
        // printed as stored.
        String sanitize = LearnerId.describe(this.learnerId);
        String concept = this.conceptId;
        String mask = concept == null ? "null" : ConceptId.describe(concept);
        StringBuilder sb = new StringBuilder("LearnerKnowledgeState(id=");
        // appendFields takes its arguments in output order, alternating a value and the label that
        // follows it, so each label here belongs to the next value written.
        HashUtil.appendFields(sb, this.stateId, ", learnerId=", sanitize, ", language=");
        HashUtil.appendFields(sb, this.language, ", conceptId=", mask, ", diagnosticKey=");
        // diagnosticKey may be null, and StringBuilder.append writes the text null for a null
        // String.
        sb.append(this.diagnosticKey);
        sb.append(", skillType=");
        sb.append(this.skillType);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", successCount=");
        sb.append(this.successCount);
        sb.append(", weakCount=");
        sb.append(this.weakCount);
        sb.append(", errorCount=");
        sb.append(this.errorCount);
        sb.append(", lastOutcome=");
        sb.append(this.lastOutcome);
        sb.append(", lastObservedAt=");
        sb.append(this.lastObservedAt);
        sb.append(", evidenceStrength=");
        sb.append(this.evidenceStrength);
        sb.append(", observationIds=");
        sb.append(this.observationIds);
        sb.append(", independentSuccessUnits=");
        sb.append(this.independentSuccessUnits);
        sb.append(", assistedSuccessUnits=");
        sb.append(this.assistedSuccessUnits);
        sb.append(", errorUnits=");
        sb.append(this.errorUnits);
        sb.append(", distinctContexts=");
        sb.append(this.distinctContexts);
        sb.append(", distinctStudyDays=");
        sb.append(this.distinctStudyDays);
        sb.append(", lastIndependentSuccessAt=");
        sb.append(this.lastIndependentSuccessAt);
        sb.append(", lastErrorAt=");
        sb.append(this.lastErrorAt);
        sb.append(", evidenceIds=");
        // Both id lists and the nullable timestamps print through their own toString or as null,
        // with no describe helper applied.
        sb.append(this.evidenceIds);
        sb.append(", projectorVersion=");
        sb.append(this.projectorVersion);
        sb.append(", statusReason=");
        sb.append(this.statusReason);
        sb.append(", stale=");
        sb.append(this.stale);
        sb.append(", senseScope=");
        sb.append(this.senseScope);
        sb.append(")");
        return sb.toString();
    }
}
