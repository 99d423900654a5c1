/*
 * Immutable capture of a passage the reader selected and asked about. It holds the selection id
 * and revision, the source anchors it spans, the quoted text, the kind of request, an optional
 * comment, the surrounding text before and after, and when help is wanted. The constructor checks
 * id, quotedText, requestType, both context strings and helpTiming, but not sourceAnchors or
 * comment. equals and hashCode use all nine fields, so the same id at a different revision is a
 * different value.
 */
package app.learning;

import checks.Checks;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtil;
import java.util.List;

public final class FrozenSelection {
    public final String id;
    /**
     * Distinguishes successive versions of the same selection id. equals compares it with ==, and
     * hashCode folds it in right after id.
     */
    public final int revision;
    /**
     * Raw List of anchors, stored by reference and compared through Intrinsics.areEqual, which
     * defers to the list's own equals.
     */
    public final List sourceAnchors;
    public final String quotedText;
    public final RequestType requestType;
    public final String comment;
    /**
     * Both context strings are checked in the constructor along with the quote.
     */
    public final String contextBefore;
    public final String contextAfter;
    public final HelpTiming helpTiming;

    public FrozenSelection(String id, int revision, List sourceAnchors, String quotedText, RequestType requestType, String comment, String contextBefore, String contextAfter, HelpTiming helpTiming) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(quotedText, "quotedText");
        Checks.checkNotNull(requestType, "requestType");
        Checks.checkNotNull(contextBefore, "contextBefore");
        Checks.checkNotNull(contextAfter, "contextAfter");
        Checks.checkNotNull(helpTiming, "helpTiming");
        this.id = id;
        this.revision = revision;
        this.sourceAnchors = sourceAnchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        this.comment = comment;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.helpTiming = helpTiming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenSelection)) {
            return false;
        }
        FrozenSelection frozenSelection = (FrozenSelection) obj;
        String otherId = frozenSelection.id;
        // requestType and helpTiming are compared by reference; the other fields go through the
        // null-safe Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.id, otherId) || this.revision != frozenSelection.revision || !Intrinsics.areEqual(this.sourceAnchors, frozenSelection.sourceAnchors) || !Intrinsics.areEqual(this.quotedText, frozenSelection.quotedText) || this.requestType != frozenSelection.requestType || !Intrinsics.areEqual(this.comment, frozenSelection.comment) || !Intrinsics.areEqual(this.contextBefore, frozenSelection.contextBefore) || !Intrinsics.areEqual(this.contextAfter, frozenSelection.contextAfter) || this.helpTiming != frozenSelection.helpTiming) {
            return false;
        }
        return true;
    }

    /**
     * Chains id, revision, sourceAnchors, quotedText, requestType, comment (0 when null),
     * contextBefore and contextAfter, then adds helpTiming without a final multiply. The checked
     * fields are hashed without null guards, relying on the constructor checks.
     */
    @Override
    public final int hashCode() {
        int revisionHash = HashUtil.hashInt(this.revision, this.id.hashCode() * 31, 31);
        int quotedHash = HashUtil.hashString(HashUtil.hashList(this.sourceAnchors, revisionHash, 31), 31, this.quotedText);
        int requestHash = (this.requestType.hashCode() + quotedHash) * 31;
        String comment = this.comment;
        return this.helpTiming.hashCode() + HashUtil.hashString(HashUtil.hashString((requestHash + (comment == null ? 0 : comment.hashCode())) * 31, 31, this.contextBefore), 31, this.contextAfter);
    }

    @Override
    public final String toString() {
        // id prints through SelectionId.describe. The other fields print as they are.
        return "FrozenSelection(id=" + SelectionId.describe(this.id) + ", revision=" + this.revision + ", sourceAnchors=" + this.sourceAnchors + ", quotedText=" + this.quotedText + ", requestType=" + this.requestType + ", comment=" + this.comment + ", contextBefore=" + this.contextBefore + ", contextAfter=" + this.contextAfter + ", helpTiming=" + this.helpTiming + ")";
    }
}
