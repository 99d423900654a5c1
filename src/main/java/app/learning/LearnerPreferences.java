/*
 * Keeps one learner's study settings as a fixed record. It holds the study and explanation
 * languages, a self-assessed level, a preferred difficulty, a hint depth, a target fragment length
 * in code points and the time of the last update. copy derives an updated record, always carrying
 * learnerId and studyLanguage over and choosing each of the other six fields by a bit mask. equals
 * and hashCode use all eight fields in declaration order.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.time.Instant;

public final class LearnerPreferences {
    public final String learnerId;
    public final String studyLanguage;
    public final String explanationLanguage;
    public final String selfAssessedLevel;
    public final PreferredDifficulty preferredDifficulty;
    public final Depth hintDepth;
    public final int targetFragmentCodePoints;
    public final Instant updatedAt;

    // marker is not read
    public LearnerPreferences(String learnerId, String studyLanguage, String explanationLanguage, String selfAssessedLevel, PreferredDifficulty preferredDifficulty, Depth depth, int targetFragmentCodePoints, Instant updatedAt, int marker) {
        // learnerId is the only reference field not passed through Checks.checkNotNullParameter
        // here, and hashCode counts a null learnerId as 0.
        Checks.checkNotNullParameter(studyLanguage, "studyLanguage");
        Checks.checkNotNullParameter(explanationLanguage, "explanationLanguage");
        Checks.checkNotNullParameter(selfAssessedLevel, "selfAssessedLevel");
        Checks.checkNotNullParameter(preferredDifficulty, "preferredDifficulty");
        Checks.checkNotNullParameter(depth, "hintDepth");
        Checks.checkNotNullParameter(updatedAt, "updatedAt");
        this.learnerId = learnerId;
        this.studyLanguage = studyLanguage;
        this.explanationLanguage = explanationLanguage;
        this.selfAssessedLevel = selfAssessedLevel;
        this.preferredDifficulty = preferredDifficulty;
        this.hintDepth = depth;
        // targetFragmentCodePoints is stored with no range check, so zero or negative values are
        // kept as given.
        this.targetFragmentCodePoints = targetFragmentCodePoints;
        this.updatedAt = updatedAt;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the argument
    public static LearnerPreferences copy(LearnerPreferences preferences, String explanationLanguage, String selfAssessedLevel, PreferredDifficulty preferredDifficulty, Depth hintDepth, int targetFragmentCodePoints, Instant updatedAt, int mask) {
        // learnerId and studyLanguage have no mask bit and always come from the source record.
        String learnerId = preferences.learnerId;
        String studyLanguage = preferences.studyLanguage;
        // Bits match zero-based constructor parameter positions, from 4 (bit 2,
        // explanationLanguage) up to 0x80 (bit 7, updatedAt). For example, mask 0x7C with a new
        // updatedAt keeps the five settings and only stamps the new time. Mask 0xFC keeps all six,
        // giving a copy equal to the source.
        String newExplanationLanguage = (mask & 4) != 0 ? preferences.explanationLanguage : explanationLanguage;
        String newSelfAssessedLevel = (mask & 8) != 0 ? preferences.selfAssessedLevel : selfAssessedLevel;
        PreferredDifficulty newPreferredDifficulty = (mask & 0x10) != 0 ? preferences.preferredDifficulty : preferredDifficulty;
        Depth newHintDepth = (mask & 0x20) != 0 ? preferences.hintDepth : hintDepth;
        int newTargetFragmentCodePoints = (mask & 0x40) != 0 ? preferences.targetFragmentCodePoints : targetFragmentCodePoints;
        Instant newUpdatedAt = (mask & 0x80) != 0 ? preferences.updatedAt : updatedAt;
        // Checks run after the mask has chosen each value. Unlike the constructor, copy also
        // passes learnerId through the check.
        Checks.checkNotNullParameter(learnerId, "learnerId");
        Checks.checkNotNullParameter(studyLanguage, "studyLanguage");
        Checks.checkNotNullParameter(newExplanationLanguage, "explanationLanguage");
        Checks.checkNotNullParameter(newSelfAssessedLevel, "selfAssessedLevel");
        Checks.checkNotNullParameter(newPreferredDifficulty, "preferredDifficulty");
        Checks.checkNotNullParameter(newHintDepth, "hintDepth");
        Checks.checkNotNullParameter(newUpdatedAt, "updatedAt");
        // The trailing 0 fills the marker parameter.
        return new LearnerPreferences(learnerId, studyLanguage, newExplanationLanguage, newSelfAssessedLevel, newPreferredDifficulty, newHintDepth, newTargetFragmentCodePoints, newUpdatedAt, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LearnerPreferences)) return false;
        LearnerPreferences learnerPreferences = (LearnerPreferences) obj;
        // preferredDifficulty and hintDepth are compared by reference with !=, and
        // targetFragmentCodePoints as a plain int.
        if (!Intrinsics.areEqual(this.learnerId, learnerPreferences.learnerId) || !Intrinsics.areEqual(this.studyLanguage, learnerPreferences.studyLanguage) || !Intrinsics.areEqual(this.explanationLanguage, learnerPreferences.explanationLanguage) || !Intrinsics.areEqual(this.selfAssessedLevel, learnerPreferences.selfAssessedLevel) || this.preferredDifficulty != learnerPreferences.preferredDifficulty || this.hintDepth != learnerPreferences.hintDepth || this.targetFragmentCodePoints != learnerPreferences.targetFragmentCodePoints || !Intrinsics.areEqual(this.updatedAt, learnerPreferences.updatedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. learnerId contributes 0 when
        // null, the three strings go through HashUtil.mixString, and the int goes through
        // HashUtil.mixInt. updatedAt is added last and the whole sum is multiplied by 31 once
        // more.
        return (this.updatedAt.hashCode() + HashUtil.mixInt(this.targetFragmentCodePoints, (this.hintDepth.hashCode() + ((this.preferredDifficulty.hashCode() + HashUtil.mixString(HashUtil.mixString(HashUtil.mixString((this.learnerId == null ? 0 : this.learnerId.hashCode()) * 31, 31, this.studyLanguage), 31, this.explanationLanguage), 31, this.selfAssessedLevel)) * 31)) * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearnerPreferences(learnerId=");
        // learnerId goes through LearnerId.describe. The other fields print as they are.
        sb.append(LearnerId.describe(this.learnerId));
        sb.append(", studyLanguage=");
        sb.append(this.studyLanguage);
        sb.append(", explanationLanguage=");
        sb.append(this.explanationLanguage);
        sb.append(", selfAssessedLevel=");
        sb.append(this.selfAssessedLevel);
        sb.append(", preferredDifficulty=");
        sb.append(this.preferredDifficulty);
        sb.append(", hintDepth=");
        sb.append(this.hintDepth);
        sb.append(", targetFragmentCodePoints=");
        sb.append(this.targetFragmentCodePoints);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", timeZone=");
        sb.append((String) null);
        sb.append(')');
        return sb.toString();
    }
}
