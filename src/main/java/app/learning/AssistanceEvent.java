/*
 * Immutable record of one piece of assistance shown in a session. It holds the assistance level,
 * the question scope (an id collection plus the all and unknown flags), an optional selection with
 * its revision, the text shown, when it was shown, its source, and whether it counts toward an
 * attempt. The constructor checks the required references and keeps every argument as given.
 * equals, hashCode and toString each cover all twelve fields in the same order, and toString
 * passes sessionId and selectionId through their describe helpers instead of printing the stored
 * strings.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import java.util.List;
import util.HashUtil;

public final class AssistanceEvent {
    public final boolean countsTowardAttempt;
    public final boolean scopeAll;
    public final boolean scopeUnknown;
    public final String eventId;
    /**
     * Declared as Object even though the constructor takes a List, so equality and hashing rely on
     * the stored object's own equals and hashCode.
     */
    public final Object scopeQuestionIds;
    public final String selectionId;
    public final Integer selectionRevision;
    public final Instant shownAt;
    public final String sessionId;
    public final String source;
    public final String text;
    public final AssistanceLevel level;

    /**
     * Only id, sessionId, level, text and source go through Checks.checkNotNull. The scope ids,
     * selection fields and shownAt are stored unchecked, and the id parameter is kept as eventId.
     */
    public AssistanceEvent(String id, String sessionId, AssistanceLevel level, List scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, Integer selectionRevision, String text, Instant shownAt, String source, boolean countsTowardAttempt) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(sessionId, "sessionId");
        Checks.checkNotNull(level, "level");
        Checks.checkNotNull(text, "text");
        Checks.checkNotNull(source, "source");
        this.eventId = id;
        this.sessionId = sessionId;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.text = text;
        this.shownAt = shownAt;
        this.source = source;
        this.countsTowardAttempt = countsTowardAttempt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AssistanceEvent)) return false;
        AssistanceEvent assistanceEvent = (AssistanceEvent) obj;
        // level is compared by reference with ==. Nullable references go through Checks.areEqual,
        // while scopeQuestionIds and shownAt call equals on this object's value.
        return Checks.areEqual(this.eventId, assistanceEvent.eventId) &&
                Checks.areEqual(this.sessionId, assistanceEvent.sessionId) &&
                this.level == assistanceEvent.level &&
                this.scopeQuestionIds.equals(assistanceEvent.scopeQuestionIds) &&
                this.scopeAll == assistanceEvent.scopeAll &&
                this.scopeUnknown == assistanceEvent.scopeUnknown &&
                Checks.areEqual(this.selectionId, assistanceEvent.selectionId) &&
                Checks.areEqual(this.selectionRevision, assistanceEvent.selectionRevision) &&
                Checks.areEqual(this.text, assistanceEvent.text) &&
                this.shownAt.equals(assistanceEvent.shownAt) &&
                Checks.areEqual(this.source, assistanceEvent.source) &&
                this.countsTowardAttempt == assistanceEvent.countsTowardAttempt;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's contribution to the running value and multiplies by 31, in
        // the order equals uses. A null selectionId or selectionRevision adds 0, so a running
        // value of 2 with no selection becomes (2 + 0) * 31 = 62. The last term,
        // countsTowardAttempt, is added without a further multiply.
        int hashCode = this.eventId.hashCode() * 31;
        int hashString = HashUtil.mixString(hashCode, 31, this.sessionId);
        int hashCode2 = (this.level.hashCode() + hashString) * 31;
        int hashCode3 = (this.scopeQuestionIds.hashCode() + hashCode2) * 31;
        int hashBoolean = HashUtil.mixBoolean(hashCode3, 31, this.scopeAll);
        int hashBoolean2 = HashUtil.mixBoolean(hashBoolean, 31, this.scopeUnknown);
        String selection = this.selectionId;
        int hashCode4 = (hashBoolean2 + (selection == null ? 0 : selection.hashCode())) * 31;
        Integer revision = this.selectionRevision;
        int hashCode5 = (hashCode4 + (revision == null ? 0 : revision.hashCode())) * 31;
        int hashString2 = HashUtil.mixString(hashCode5, 31, this.text);
        int hashCode6 = (this.shownAt.hashCode() + hashString2) * 31;
        int hashString3 = HashUtil.mixString(hashCode6, 31, this.source);
        return Boolean.hashCode(this.countsTowardAttempt) + hashString3;
    }

    @Override
    public final String toString() {
        // selectionId may be null, so its describe helper is called only on a non-null value, and
        // the text null is printed otherwise.
        String describe = SessionId.describe(this.sessionId);
        String selection = this.selectionId;
        String selectionText = "null";
        if (selection != null) {
            selectionText = SelectionId.describe(selection);
        }

        StringBuilder sb = new StringBuilder("AssistanceEvent(id=");
        // Arguments to appendFields are given in output order, as a value followed by the next
        // label, which lines up with the append calls around it.
        HashUtil.appendFields(sb, this.eventId, ", sessionId=", describe, ", level=");
        sb.append(this.level);
        sb.append(", scopeQuestionIds=");
        sb.append(this.scopeQuestionIds);
        sb.append(", scopeAll=");
        sb.append(this.scopeAll);
        sb.append(", scopeUnknown=");
        sb.append(this.scopeUnknown);
        sb.append(", selectionId=");
        sb.append(selectionText);
        sb.append(", selectionRevision=");
        sb.append(this.selectionRevision);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", shownAt=");
        sb.append(this.shownAt);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", countsTowardAttempt=");
        sb.append(this.countsTowardAttempt);
        sb.append(")");
        return sb.toString();
    }
}
