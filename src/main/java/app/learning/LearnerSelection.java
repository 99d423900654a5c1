/*
 * Records one passage a learner marked while reading. It holds who marked it and in which book,
 * fragment and session, the source anchors and quoted text with context before and after, the kind
 * of help asked for and its timing and phase, and an optional comment and deletion time. copy
 * produces a new record that may change only the revision, request type, comment and deletion
 * time, keeping identity, location and text fixed. equals, hashCode and toString cover all sixteen
 * fields, and five identifier strings print through their own describe helpers.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.time.Instant;
import java.util.List;

public final class LearnerSelection {
    public final String id;
    public final int revision;
    public final String learnerId;

    public final String bookId;
    public final String fragmentId;
    public final String sessionId;
    public final List sourceAnchors;
    public final String quotedText;
    public final RequestType requestType;
    public final String comment;
    public final HelpTiming helpTiming;
    public final Instant createdAt;

    public final RequestedAtPhase requestedAtPhase;
    public final String contextBefore;
    public final String contextAfter;
    public final Instant deletedAt;

    public LearnerSelection(String id, int revision, String learnerId, String bookId, String fragmentId, String sessionId, List sourceAnchors, String quotedText, RequestType requestType, String comment, HelpTiming helpTiming, Instant createdAt, RequestedAtPhase requestedAtPhase, String contextBefore, String contextAfter, Instant deletedAt) {
        // Eleven fields go through Checks.checkNotNullParameter. revision, sourceAnchors, comment,
        // createdAt and deletedAt are stored without it; hashCode counts a null comment or
        // deletedAt as 0.
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(learnerId, "learnerId");
        Checks.checkNotNullParameter(bookId, "bookId");
        Checks.checkNotNullParameter(fragmentId, "fragmentId");
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(quotedText, "quotedText");
        Checks.checkNotNullParameter(requestType, "requestType");
        Checks.checkNotNullParameter(helpTiming, "helpTiming");
        Checks.checkNotNullParameter(requestedAtPhase, "requestedAtPhase");
        Checks.checkNotNullParameter(contextBefore, "contextBefore");
        Checks.checkNotNullParameter(contextAfter, "contextAfter");
        this.id = id;
        this.revision = revision;
        this.learnerId = learnerId;
        this.bookId = bookId;
        this.fragmentId = fragmentId;
        this.sessionId = sessionId;
        this.sourceAnchors = sourceAnchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        this.comment = comment;
        this.helpTiming = helpTiming;
        this.createdAt = createdAt;
        this.requestedAtPhase = requestedAtPhase;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.deletedAt = deletedAt;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the argument
    public static LearnerSelection copy(LearnerSelection selection, int revision, RequestType requestType, String comment, Instant deletedAt, int mask) {
        // Bits match zero-based constructor parameter positions: 2 (bit 1) is revision, 0x100 (bit
        // 8) requestType, 0x200 (bit 9) comment and 0x8000 (bit 15) deletedAt. revision is never
        // incremented here; with bit 1 clear the caller's number is used as given.
        int newRevision = (mask & 2) != 0 ? selection.revision : revision;
        // sourceAnchors and createdAt have no mask bit and are always reused, so the copy holds
        // the same anchor list reference as the source.
        List sourceAnchors = selection.sourceAnchors;
        RequestType newRequestType = (mask & 0x100) != 0 ? selection.requestType : requestType;
        String newComment = (mask & 0x200) != 0 ? selection.comment : comment;
        Instant createdAt = selection.createdAt;
        // For example, mask 0x302 with a deletedAt instant keeps revision, requestType and comment
        // and only sets the deletion time. With 0x8000 clear and a null argument, the copy has no
        // deletion time.
        Instant newDeletedAt = (mask & 0x8000) != 0 ? selection.deletedAt : deletedAt;
        // The identity, location, quoted text and context fields are reused from the source and
        // passed through the same checks as in the constructor.
        String id = selection.id;
        Checks.checkNotNullParameter(id, "id");
        String learnerId = selection.learnerId;
        Checks.checkNotNullParameter(learnerId, "learnerId");
        String bookId = selection.bookId;
        Checks.checkNotNullParameter(bookId, "bookId");
        String fragmentId = selection.fragmentId;
        Checks.checkNotNullParameter(fragmentId, "fragmentId");
        String sessionId = selection.sessionId;
        Checks.checkNotNullParameter(sessionId, "sessionId");
        String quotedText = selection.quotedText;
        Checks.checkNotNullParameter(quotedText, "quotedText");
        // requestType is checked after the mask chose it, so a null argument with bit 0x100 clear
        // reaches this check.
        Checks.checkNotNullParameter(newRequestType, "requestType");
        HelpTiming helpTiming = selection.helpTiming;
        Checks.checkNotNullParameter(helpTiming, "helpTiming");
        RequestedAtPhase requestedAtPhase = selection.requestedAtPhase;
        Checks.checkNotNullParameter(requestedAtPhase, "requestedAtPhase");
        String contextBefore = selection.contextBefore;
        Checks.checkNotNullParameter(contextBefore, "contextBefore");
        String contextAfter = selection.contextAfter;
        Checks.checkNotNullParameter(contextAfter, "contextAfter");
        return new LearnerSelection(id, newRevision, learnerId, bookId, fragmentId, sessionId, sourceAnchors, quotedText, newRequestType, newComment, helpTiming, createdAt, requestedAtPhase, contextBefore, contextAfter, newDeletedAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LearnerSelection)) return false;
        LearnerSelection learnerSelection = (LearnerSelection) obj;
        // id is compared first through Checks.areEqual and revision second, so records differing
        // in either return before the long chain is evaluated.
        if (!Checks.areEqual(this.id, learnerSelection.id)) return false;
        if (this.revision != learnerSelection.revision) return false;
        // requestType, helpTiming and requestedAtPhase are compared by reference with !=; the
        // remaining fields go through Intrinsics.areEqual, which accepts null comment and
        // deletedAt.
        if (!Intrinsics.areEqual(this.learnerId, learnerSelection.learnerId) || !Intrinsics.areEqual(this.bookId, learnerSelection.bookId) || !Intrinsics.areEqual(this.fragmentId, learnerSelection.fragmentId) || !Intrinsics.areEqual(this.sessionId, learnerSelection.sessionId) || !Intrinsics.areEqual(this.sourceAnchors, learnerSelection.sourceAnchors) || !Intrinsics.areEqual(this.quotedText, learnerSelection.quotedText) || this.requestType != learnerSelection.requestType || !Intrinsics.areEqual(this.comment, learnerSelection.comment) || this.helpTiming != learnerSelection.helpTiming || !Intrinsics.areEqual(this.createdAt, learnerSelection.createdAt) || this.requestedAtPhase != learnerSelection.requestedAtPhase || !Intrinsics.areEqual(this.contextBefore, learnerSelection.contextBefore) || !Intrinsics.areEqual(this.contextAfter, learnerSelection.contextAfter) || !Intrinsics.areEqual(this.deletedAt, learnerSelection.deletedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier fold in declaration order with id, revision (through
        // HashUtil.mixInt), the four identifier strings, sourceAnchors (through HashUtil.mixList),
        // quotedText and requestType.
        int hash = (this.requestType.hashCode() + HashUtil.mixString(HashUtil.mixList(this.sourceAnchors, HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixInt(this.revision, this.id.hashCode() * 31, 31), 31, this.learnerId), 31, this.bookId), 31, this.fragmentId), 31, this.sessionId), 31), 31, this.quotedText)) * 31;
        String comment = this.comment;
        // Continues the fold. A null comment adds 0, then helpTiming, createdAt, requestedAtPhase
        // and the two context strings follow.
        int combined = HashUtil.mixString(HashUtil.mixString((this.requestedAtPhase.hashCode() + ((this.createdAt.hashCode() + ((this.helpTiming.hashCode() + ((hash + (comment == null ? 0 : comment.hashCode())) * 31)) * 31)) * 31)) * 31, 31, this.contextBefore), 31, this.contextAfter);
        Instant deletedAt = this.deletedAt;
        // deletedAt is the last term, added without a further multiply, and contributes 0 when
        // null.
        return combined + (deletedAt != null ? deletedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearnerSelection(id=");
        // id, learnerId, bookId, fragmentId and sessionId print through their describe helpers.
        // The other fields are appended as they are, so a null comment or deletedAt shows as null.
        sb.append(SelectionId.describe(this.id));
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", learnerId=");
        sb.append(LearnerId.describe(this.learnerId));
        sb.append(", bookId=");
        sb.append(BookId.describe(this.bookId));
        sb.append(", fragmentId=");
        sb.append(FragmentId.describe(this.fragmentId));
        sb.append(", sessionId=");
        sb.append(SessionId.describe(this.sessionId));
        sb.append(", sourceAnchors=");
        sb.append(this.sourceAnchors);
        sb.append(", quotedText=");
        sb.append(this.quotedText);
        sb.append(", requestType=");
        sb.append(this.requestType);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", helpTiming=");
        sb.append(this.helpTiming);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", requestedAtPhase=");
        sb.append(this.requestedAtPhase);
        sb.append(", contextBefore=");
        sb.append(this.contextBefore);
        sb.append(", contextAfter=");
        sb.append(this.contextAfter);
        sb.append(", deletedAt=");
        sb.append(this.deletedAt);
        sb.append(')');
        return sb.toString();
    }
}
