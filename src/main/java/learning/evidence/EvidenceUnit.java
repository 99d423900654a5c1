/*
 * Describes one unit of learning evidence for a learner. It holds its own id, the learner and
 * language, an optional concept and diagnostic key, the skill type, sense scope and evidence
 * strength, the context and session it came from, the instant it was recorded, an optional study
 * date and the ids of the observations behind it. The fields are public and final, and equals,
 * hashCode and toString each cover all thirteen of them. Six of these fields are the same ones
 * RowKey holds.
 */
package learning.evidence;

import checks.Checks;

import app.learning.ConceptId;
import app.learning.LearnerId;
import app.learning.EvidenceStrength;
import app.learning.SenseScope;
import app.learning.SessionId;
import app.learning.SkillType;


import util.HashUtil;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;


public final class EvidenceUnit {
    public final String evidenceId;
    public final String learnerId;
    public final String language;
    public final String conceptId;
    public final String diagnosticKey;
    public final SkillType skillType;
    public final SenseScope senseScope;
    public final EvidenceStrength kind;
    public final String contextId;
    public final String sessionId;
    public final Instant timestamp;
    public final LocalDate studyDate;
    /**
     * The observation id list is stored as the caller passed it, not copied, so changing that list
     * afterwards changes this unit's equality and hash.
     */
    public final ArrayList observationIds;


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EvidenceUnit)) return false;
        
        var o = (EvidenceUnit) other;
        // The concept id is compared with explicit null branches: both null match, one null fails,
        // and otherwise String.equals decides. Skill type, sense scope and kind are compared by
        // reference. The observation lists are compared by ArrayList.equals, element by element in
        // order.
        return Checks.areEqual(this.evidenceId, o.evidenceId)
                && Checks.areEqual(this.learnerId, o.learnerId)
                && Checks.areEqual(this.language, o.language)
                && ((this.conceptId == null && o.conceptId == null) || (this.conceptId != null && o.conceptId != null && this.conceptId.equals(o.conceptId)))
                && Checks.areEqual(this.diagnosticKey, o.diagnosticKey)
                && this.skillType == o.skillType
                && this.senseScope == o.senseScope
                && this.kind == o.kind
                && Checks.areEqual(this.contextId, o.contextId)
                && Checks.areEqual(this.sessionId, o.sessionId)
                && Checks.areEqual(this.timestamp, o.timestamp)
                && Checks.areEqual(this.studyDate, o.studyDate)
                && this.observationIds.equals(o.observationIds);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, with a multiplier of 31. Concept id,
        // diagnostic key and study date contribute 0 when null, while the required id, skill type,
        // sense scope and timestamp are hashed directly.
        int result = HashUtil.combineString(HashUtil.combineString(this.evidenceId.hashCode() * 31, 31, this.learnerId), 31, this.language);
        result = (result + (this.conceptId == null ? 0 : this.conceptId.hashCode())) * 31;
        result = (result + (this.diagnosticKey == null ? 0 : this.diagnosticKey.hashCode())) * 31;
        result = (this.skillType.hashCode() + result) * 31;
        result = (this.senseScope.hashCode() + result) * 31;
        result = HashUtil.combineString(HashUtil.combineString((this.kind.hashCode() + result) * 31, 31, this.contextId), 31, this.sessionId);
        result = (this.timestamp.hashCode() + result) * 31;
        result = (result + (this.studyDate != null ? this.studyDate.hashCode() : 0)) * 31;
        return this.observationIds.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Learner, concept and session ids go through their describe helpers, and an absent
        // concept id prints as null. The evidence id and timestamp appear under the labels id and
        // at.
        return "EvidenceUnit(id=" + this.evidenceId + 
            ", learnerId=" + LearnerId.describe(this.learnerId) + 
            ", language=" + this.language + 
            ", conceptId=" + (this.conceptId == null ? "null" : ConceptId.describe(this.conceptId)) + 
            ", diagnosticKey=" + ((Object) this.diagnosticKey) + 
            ", skillType=" + this.skillType + 
            ", senseScope=" + this.senseScope + 
            ", kind=" + this.kind + 
            ", contextId=" + this.contextId + 
            ", sessionId=" + SessionId.describe(this.sessionId) + 
            ", at=" + this.timestamp + 
            ", studyDate=" + this.studyDate + 
            ", observationIds=" + this.observationIds + ")";
    }

    public EvidenceUnit(String id, String learnerId, String language, String conceptId, String diagnosticKey, SkillType skillType, SenseScope senseScope, EvidenceStrength kind, String contextId, String sessionId, Instant at, LocalDate studyDate, ArrayList observationIds) {
        // Id, learner, language, skill type, sense scope, context, session and timestamp must be
        // non-null. Concept id, diagnostic key, strength, study date and the observation list are
        // not checked.
        Checks.checkParameterNotNull(id, "id");
        Checks.checkParameterNotNull(learnerId, "learnerId");
        Checks.checkParameterNotNull(language, "language");
        Checks.checkParameterNotNull(skillType, "skillType");
        Checks.checkParameterNotNull(senseScope, "senseScope");
        Checks.checkParameterNotNull(contextId, "contextId");
        Checks.checkParameterNotNull(sessionId, "sessionId");
        Checks.checkParameterNotNull(at, "at");
        this.evidenceId = id;
        this.learnerId = learnerId;
        this.language = language;
        this.conceptId = conceptId;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.senseScope = senseScope;
        this.kind = kind;
        this.contextId = contextId;
        this.sessionId = sessionId;
        this.timestamp = at;
        this.studyDate = studyDate;
        this.observationIds = observationIds;
    }
}
