/*
 * Immutable value describing one hint: a local id, its text, the local ids of what it targets, an
 * assistance level, and a flag for scope over everything. equals compares all five fields and
 * hashCode folds the same five, so instances built from equal values compare and hash alike. The
 * target list is stored as the caller passed it, so any later change to that list alters equality
 * and hashing.
 */
package app.pedagogy.core;

import d2.j_2;

import util.HashUtil;

import app.learning.AssistanceLevel;


import java.util.List;

public final class AcceptedHint {
    public final String localId;
    public final String text;
    public final List<String> targetLocalIds;
    public final AssistanceLevel assistanceLevel;
    public final boolean scopeAll;

    public AcceptedHint(String localId, String text, List<String> targetLocalIds, AssistanceLevel assistanceLevel, boolean scopeAll) {
        this.localId = localId;
        this.text = text;
        this.targetLocalIds = targetLocalIds;
        this.assistanceLevel = assistanceLevel;
        this.scopeAll = scopeAll;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcceptedHint)) {
            return false;
        }
        AcceptedHint ah = (AcceptedHint) other;
        return j_2.a(this.localId, ah.localId) && j_2.a(this.text, ah.text) && j_2.a(this.targetLocalIds, ah.targetLocalIds) && this.assistanceLevel == ah.assistanceLevel && this.scopeAll == ah.scopeAll;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, and each running total is multiplied by 31
        // before the next field is added; scopeAll is added last with no multiply. localId and
        // assistanceLevel have hashCode called on them directly, so a null in either throws here.
        return Boolean.hashCode(this.scopeAll) + ((this.assistanceLevel.hashCode() + HashUtil.hashList(this.targetLocalIds, HashUtil.hashString(this.localId.hashCode() * 31, 31, this.text), 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.localId;
        String str2 = this.text;
        List list = this.targetLocalIds;
        AssistanceLevel assistanceLevel = this.assistanceLevel;
        boolean scopeAll = this.scopeAll;
        // Output has the form AcceptedHint(localId=…, text=…, targetLocalIds=…, assistanceLevel=…,
        // scopeAll=…), and a null field prints as null.
        StringBuilder bufferedImpl = new StringBuilder("AcceptedHint(localId=");
        bufferedImpl.append(str);
        bufferedImpl.append(", text=");
        bufferedImpl.append(str2);
        bufferedImpl.append(", targetLocalIds=");
        bufferedImpl.append(list);
        bufferedImpl.append(", assistanceLevel=");
        bufferedImpl.append(assistanceLevel);
        bufferedImpl.append(", scopeAll=");
        bufferedImpl.append(scopeAll);
        bufferedImpl.append(")");
        return bufferedImpl.toString();
    }

}
