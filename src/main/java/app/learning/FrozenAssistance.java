/*
 * Immutable record of an assistance text shown to a student. It holds the assistance id and level,
 * and the questions it applies to, given either as a list or through the scopeAll and scopeUnknown
 * flags. It also holds an optional selection it came from, the text and the time it was shown. The
 * constructor checks id, level and text. equals, hashCode and toString each go through all eight
 * fields in declaration order.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import java.time.Instant;
import java.util.List;

public final class FrozenAssistance {
    public final String assistanceId;
    public final AssistanceLevel level;
    /**
     * Raw List of question ids, stored as the reference passed to the constructor.
     */
    public final List scopeQuestionIds;
    public final boolean scopeAll;
    public final boolean scopeUnknown;
    /**
     * Optional field; equals, hashCode and toString each branch on null for it.
     */
    public final String selectionId;
    public final String text;
    public final Instant shownAt;

    /**
     * The parameter id is stored in the field assistanceId.
     */
    public FrozenAssistance(String id, AssistanceLevel level, List scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, String text, Instant shownAt) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(level, "level");
        Checks.checkNotNull(text, "text");
        this.assistanceId = id;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.text = text;
        this.shownAt = shownAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenAssistance)) {
            return false;
        }
        FrozenAssistance frozenAssistance = (FrozenAssistance) obj;
        String otherId = frozenAssistance.assistanceId;
        // The id, level, scope list and both flags are compared first, and the method returns
        // false at the first mismatch. The remaining three fields are compared only after these
        // all match.
        if (!Checks.areEqual(this.assistanceId, otherId) || this.level != frozenAssistance.level || !this.scopeQuestionIds.equals(frozenAssistance.scopeQuestionIds) || this.scopeAll != frozenAssistance.scopeAll || this.scopeUnknown != frozenAssistance.scopeUnknown) {
            return false;
        }
        String selectionId = this.selectionId;
        String otherSelectionId = frozenAssistance.selectionId;
        // selectionId matches only when both are null, or when both are non-null and equal by
        // String.equals. For example, null against "s1" yields false.
        return (selectionId == null ? otherSelectionId == null : otherSelectionId == null ? false : selectionId.equals(otherSelectionId)) && Checks.areEqual(this.text, frozenAssistance.text) && this.shownAt.equals(frozenAssistance.shownAt);
    }

    /**
     * Accumulates with multiplier 31 in this order: id, level, scope list, the two flags,
     * selectionId (0 when null) and text. shownAt is then added last.
     */
    @Override
    public final int hashCode() {
        int idHash = this.assistanceId.hashCode() * 31;
        int levelHash = (this.level.hashCode() + idHash) * 31;
        int scopeHash = HashUtil.hashBoolean(HashUtil.hashBoolean((this.scopeQuestionIds.hashCode() + levelHash) * 31, 31, this.scopeAll), 31, this.scopeUnknown);
        String selectionId = this.selectionId;
        int textHash = HashUtil.hashString((scopeHash + (selectionId == null ? 0 : selectionId.hashCode())) * 31, 31, this.text);
        return this.shownAt.hashCode() + textHash;
    }

    @Override
    public final String toString() {
        String selectionText;
        String selectionId = this.selectionId;
        // SelectionId.describe is only reached with a non-null id. A null id prints as the literal
        // "null".
        if (selectionId == null) {
            selectionText = "null";
        } else {
            selectionText = SelectionId.describe(selectionId);
        }
        return "FrozenAssistance(id=" + this.assistanceId + ", level=" + this.level + ", scopeQuestionIds=" + this.scopeQuestionIds + ", scopeAll=" + this.scopeAll + ", scopeUnknown=" + this.scopeUnknown + ", selectionId=" + selectionText + ", text=" + this.text + ", shownAt=" + this.shownAt + ")";
    }
}
