/*
 * Identifies one row of learner data by learner, language, optional concept id, optional
 * diagnostic key, skill type and sense scope, as an immutable key value. Equality and hashing
 * cover all six fields. toString renders the learner and concept ids through their describe
 * helpers.
 */
package learning.evidence;

import checks.Checks;

import app.learning.ConceptId;
import app.learning.LearnerId;
import app.learning.SenseScope;
import app.learning.SkillType;


import util.HashUtil;


public final class RowKey {
    public RowKey(String learnerId, String language, String conceptId, String diagnosticKey, SkillType skillType, SenseScope senseScope) {
        // Learner, language, skill type and sense scope are required. A null concept id or
        // diagnostic key is allowed.
        Checks.checkParameterNotNull(learnerId, "learnerId");
        Checks.checkParameterNotNull(language, "language");
        Checks.checkParameterNotNull(skillType, "skillType");
        Checks.checkParameterNotNull(senseScope, "senseScope");
        this.learnerId = learnerId;
        this.language = language;
        this.conceptId = conceptId;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.senseScope = senseScope;
    }

    public final String learnerId;
    public final String language;
    public final String conceptId;
    public final String diagnosticKey;
    public final SkillType skillType;
    public final SenseScope senseScope;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowKey)) {
            return false;
        }
        RowKey rowKey = (RowKey) obj;
        if (!Checks.areEqual(this.learnerId, rowKey.learnerId)) {
            return false;
        }
        if (!Checks.areEqual(this.language, rowKey.language)) {
            return false;
        }
        // The concept id check splits on null first: absent on one side and present on the other
        // fails, and only two non-null ids reach Checks.areEqual.
        String ownConcept = this.conceptId;
        String otherConcept = rowKey.conceptId;
        if (ownConcept == null) {
            if (otherConcept != null) {
                return false;
            }
        } else {
            if (otherConcept == null) {
                return false;
            }
            if (!Checks.areEqual(ownConcept, otherConcept)) {
                return false;
            }
        }
        if (!Checks.areEqual(this.diagnosticKey, rowKey.diagnosticKey)) {
            return false;
        }
        // Skill type and sense scope are compared by reference, so a key matches only when both
        // hold the same instances.
        if (this.skillType != rowKey.skillType) {
            return false;
        }
        return this.senseScope == rowKey.senseScope;
    }

    public final int hashCode() {
        // The hash folds learner, language, concept, diagnostic key, skill type and sense scope in
        // that order with multiplier 31. A missing concept id or diagnostic key adds 0 at its step
        // instead of failing.
        int baseHash = HashUtil.combineString(this.learnerId.hashCode() * 31, 31, this.language);
        String concept = this.conceptId;
        int conceptHash = (baseHash + (concept == null ? 0 : concept.hashCode())) * 31;
        String key = this.diagnosticKey;
        return this.senseScope.hashCode() + ((this.skillType.hashCode() + ((conceptHash + (key != null ? key.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        String learnerText = LearnerId.describe(this.learnerId);
        String conceptText = this.conceptId;
        // An absent concept id prints as the literal null rather than going through
        // ConceptId.describe.
        if (conceptText == null) {
            conceptText = "null";
        } else {
            conceptText = ConceptId.describe(conceptText);
        }
        StringBuilder sb = new StringBuilder("RowKey(learnerId=");
        sb.append(learnerText);
        sb.append(", language=");
        HashUtil.appendFields(sb, this.language, ", conceptId=", conceptText, ", diagnosticKey=");
        sb.append(this.diagnosticKey);
        sb.append(", skillType=");
        sb.append(this.skillType);
        sb.append(", senseScope=");
        sb.append(this.senseScope);
        sb.append(")");
        return sb.toString();
    }
}
