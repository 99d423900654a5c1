/*
 * Carries no fields: every policy value is a literal written into hashCode and toString. Any two
 * instances are therefore equal and share one hash. Changing a policy value means editing both
 * methods so they stay consistent. equals needs no change, since it compares nothing.
 */
package app.pedagogy.core;

import util.HashUtil;

public final class LessonPolicyConfig {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonPolicyConfig)) {
            return false;
        }
        // With no state to compare, any LessonPolicyConfig equals any other.
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fixed policy values in the order listed by toString()
        int hash = HashUtil.combineBoolean(HashUtil.combineInt(1200,
                HashUtil.combineInt(4096,
                HashUtil.combineInt(2200,
                HashUtil.combineInt(48,
                HashUtil.combineInt(2,
                HashUtil.combineInt(2,
                HashUtil.combineInt(2,
                HashUtil.combineInt(2,
                HashUtil.combineInt(3,
                HashUtil.combineInt(480,
                HashUtil.combineInt(2,
                HashUtil.combineInt(3,
                HashUtil.combineLong(30L,
                HashUtil.combineLong(7L,
                HashUtil.combineInt(16384,
                HashUtil.combineInt(512,
                HashUtil.combineInt(400, HashUtil.combineInt(8192, HashUtil.combineInt(2, HashUtil.combineInt(4, HashUtil.combineInt(3, Integer.hashCode(1) * 31, 31), 31), 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, false);
        // The final flag is added as Boolean.hashCode(false), which is 1237, rather than passed
        // through combineBoolean like the flag before it.
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        return "LessonPolicyConfig(minQuestions=1, maxQuestions=3, maxQuestionsWhenDeeper=4, maxHints=2, memoryBudgetBytes=8192, precedingCodePoints=400, safetyMarginTokens=512, defaultContextWindowTokens=16384, stableSpanDays=7, staleAfterDays=30, tendencyUnits=3, tendencySessions=2, maxSelectionCodePoints=480, maxContinuityNotes=3, maxRecommendations=2, maxObservationsPerQuestion=2, maxSelfReportObservations=2, maxContinuityInReview=2, contextCodePoints=48, prepareMaxTokens=2200, evaluateMaxTokens=4096, explainMaxTokens=1200, continuityNotesEnabled=false, allowActiveProduction=false)";
    }
}
