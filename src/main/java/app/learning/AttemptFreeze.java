/*
 * Holds a fixed snapshot of one session's attempt: a session id, the time it was frozen, three
 * lists and an evaluation input JSON string, all in public final fields. equals, hashCode and
 * toString are all computed from these six fields in declaration order, so two snapshots with the
 * same content compare equal and hash alike. The lists are kept as the references passed in. Later
 * changes to those lists therefore change what equals and hashCode report for this object.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import java.time.Instant;
import java.util.ArrayList;

public final class AttemptFreeze {
    public final String sessionId;
    public final Instant frozenAt;
    public final ArrayList selections;
    public final ArrayList explanations;
    public final ArrayList assistance;
    public final String evaluateInputJson;

    public AttemptFreeze(String sessionId, Instant frozenAt, ArrayList selections, ArrayList explanations, ArrayList assistance, String evaluateInputJson) {
        // Only sessionId and evaluateInputJson go through Checks.checkNotNullParameter; frozenAt
        // and the three lists are stored as given.
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(evaluateInputJson, "evaluateInputJson");
        this.sessionId = sessionId;
        this.frozenAt = frozenAt;
        this.selections = selections;
        this.explanations = explanations;
        this.assistance = assistance;
        this.evaluateInputJson = evaluateInputJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttemptFreeze)) return false;
        AttemptFreeze attemptFreeze = (AttemptFreeze) obj;
        if (!Checks.areEqual(this.sessionId, attemptFreeze.sessionId) || !this.frozenAt.equals(attemptFreeze.frozenAt) || !this.selections.equals(attemptFreeze.selections) || !this.explanations.equals(attemptFreeze.explanations) || !this.assistance.equals(attemptFreeze.assistance) || !Checks.areEqual(this.evaluateInputJson, attemptFreeze.evaluateInputJson)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six field hashes in declaration order as h = h * 31 + next, starting from
        // sessionId. For example, if every field hashed to 1, the running value goes 32, 993,
        // 30784, 954305, 29583456. Larger values wrap silently, as int arithmetic does.
        return this.evaluateInputJson.hashCode() + ((this.assistance.hashCode() + ((this.explanations.hashCode() + ((this.selections.hashCode() + ((this.frozenAt.hashCode() + (this.sessionId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttemptFreeze(sessionId=");
        sb.append(SessionId.describe(this.sessionId));
        sb.append(", frozenAt=");
        sb.append(this.frozenAt);
        sb.append(", selections=");
        sb.append(this.selections);
        sb.append(", explanations=");
        sb.append(this.explanations);
        sb.append(", assistance=");
        sb.append(this.assistance);
        sb.append(", evaluateInputJson=");
        // The last field and the closing parenthesis are handed to HashUtil.closeDescription
        // together with the builder, which returns the finished text.
        return HashUtil.closeDescription(sb, this.evaluateInputJson, ")");
    }
}
