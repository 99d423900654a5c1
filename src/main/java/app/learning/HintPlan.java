/*
 * Immutable plan for one hint: a local id, the hint text, the local ids of the questions it
 * targets and its assistance level. All four constructor arguments are checked, and equality
 * covers all four fields.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import java.util.List;

public final class HintPlan {
    public final String localId;
    public final String text;
    /**
     * Typed List<String> of local question ids, stored by reference and compared through the
     * list's equals.
     */
    public final List<String> targetQuestionLocalIds;
    public final AssistanceLevel assistanceLevel;

    public HintPlan(String localId, String text, List<String> targetQuestionLocalIds, AssistanceLevel assistanceLevel) {
        Checks.checkNotNull(localId, "localId");
        Checks.checkNotNull(text, "text");
        Checks.checkNotNull(targetQuestionLocalIds, "targetQuestionLocalIds");
        Checks.checkNotNull(assistanceLevel, "assistanceLevel");
        this.localId = localId;
        this.text = text;
        this.targetQuestionLocalIds = targetQuestionLocalIds;
        this.assistanceLevel = assistanceLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HintPlan)) {
            return false;
        }
        HintPlan hintPlan = (HintPlan) obj;
        return Checks.areEqual(this.localId, hintPlan.localId) && Checks.areEqual(this.text, hintPlan.text) && Checks.areEqual(this.targetQuestionLocalIds, hintPlan.targetQuestionLocalIds) && this.assistanceLevel == hintPlan.assistanceLevel;
    }

    /**
     * Every field is checked in the constructor, so no null branches appear. The hash starts with
     * localId * 31, folds in text and then the target list, and adds assistanceLevel last.
     */
    @Override
    public final int hashCode() {
        return this.assistanceLevel.hashCode() + HashUtil.hashList(this.targetQuestionLocalIds, HashUtil.hashString(this.localId.hashCode() * 31, 31, this.text), 31);
    }

    /**
     * Prints every field raw, with no describe formatting of the ids.
     */
    @Override
    public final String toString() {
        return "HintPlan(localId=" + this.localId + ", text=" + this.text + ", targetQuestionLocalIds=" + this.targetQuestionLocalIds + ", assistanceLevel=" + this.assistanceLevel + ")";
    }
}
