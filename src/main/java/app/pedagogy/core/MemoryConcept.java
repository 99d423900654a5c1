/*
 * Immutable record of one concept's id, label, skill, status, success and error counts, and
 * evidence strength. It has field-wise equality, a hash built from the same seven fields and a
 * readable toString. Each of the five string parameters is passed to Checks.checkNotNullParameter
 * before any field is assigned.
 */
package app.pedagogy.core;

import checks.Checks;

import util.HashUtil;

public final class MemoryConcept {
    public final String conceptId;
    public final String label;
    public final String skill;
    public final String status;
    public final int successCount;
    public final int errorCount;
    public final String evidenceStrength;

    /**
     * successCount and errorCount are stored without any range check, so zero and negative values
     * are kept as passed.
     */
    public MemoryConcept(String conceptId, String label, String skill, String status, int successCount, int errorCount, String evidenceStrength) {
        Checks.checkNotNullParameter(conceptId, "conceptId");
        Checks.checkNotNullParameter(label, "label");
        Checks.checkNotNullParameter(skill, "skill");
        Checks.checkNotNullParameter(status, "status");
        Checks.checkNotNullParameter(evidenceStrength, "evidenceStrength");
        this.conceptId = conceptId;
        this.label = label;
        this.skill = skill;
        this.status = status;
        this.successCount = successCount;
        this.errorCount = errorCount;
        this.evidenceStrength = evidenceStrength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryConcept)) {
            return false;
        }
        MemoryConcept that = (MemoryConcept) other;
        String otherConceptId = that.conceptId;
        if (!Checks.areEqual(this.conceptId, otherConceptId)) {
            return false;
        }
        if (!Checks.areEqual(this.label, that.label)) {
            return false;
        }
        if (!Checks.areEqual(this.skill, that.skill)) {
            return false;
        }
        if (!Checks.areEqual(this.status, that.status)) {
            return false;
        }
        // Counts compare as primitives with !=, and strings go through Checks.areEqual. All seven
        // fields must match for the concepts to be equal.
        if (this.successCount != that.successCount) {
            return false;
        }
        if (this.errorCount != that.errorCount) {
            return false;
        }
        if (!Checks.areEqual(this.evidenceStrength, that.evidenceStrength)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash order is conceptId, label, skill and status, then the two counts, with
        // evidenceStrength added last. conceptId and evidenceStrength are dereferenced directly
        // here.
        int withStatus = HashUtil.combine(HashUtil.combine(HashUtil.combine(this.conceptId.hashCode() * 31, 31, this.label), 31, this.skill), 31, this.status);
        // combineInt takes the count first and the running hash second, the reverse of combine's
        // argument order. Swapping them would change every hash value.
        int withSuccess = HashUtil.combineInt(this.successCount, withStatus, 31);
        int withErrors = HashUtil.combineInt(this.errorCount, withSuccess, 31);
        return this.evidenceStrength.hashCode() + withErrors;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("MemoryConcept(conceptId=");
        stringBuilder.append(this.conceptId);
        stringBuilder.append(", label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", skill=");
        stringBuilder.append(this.skill);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", successCount=");
        stringBuilder.append(this.successCount);
        stringBuilder.append(", errorCount=");
        stringBuilder.append(this.errorCount);
        stringBuilder.append(", evidenceStrength=");
        // HashUtil.withSuffix completes the text from evidenceStrength and the closing parenthesis
        // and returns the final string.
        return HashUtil.withSuffix(stringBuilder, this.evidenceStrength, ")");
    }
}
