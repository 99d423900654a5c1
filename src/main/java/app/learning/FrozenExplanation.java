/*
 * Immutable record of an explanation revealed for one revision of a selection. It holds the
 * explanation text, an optional contextual meaning, nuance and example, the quoted source passages
 * and the reveal time. The selection is identified by selectionId together with selectionRevision,
 * so a record for a later revision is never equal to one for an earlier revision. The constructor
 * checks selectionId, explanation, sourceQuotes and revealedAt, and leaves the three optional
 * texts unchecked.
 */
package app.learning;

import checks.Checks;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtil;
import java.time.Instant;
import java.util.List;

public final class FrozenExplanation {
    public final String selectionId;
    /**
     * Part of identity: equals compares it with ==, so two reveals of the same selection differ
     * when their revisions differ.
     */
    public final int selectionRevision;
    public final String explanation;
    /**
     * contextualMeaning, nuance and example are optional, and hashCode maps each null to 0.
     */
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    public final List sourceQuotes;
    public final Instant revealedAt;

    public FrozenExplanation(String selectionId, int selectionRevision, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, Instant revealedAt) {
        Checks.checkNotNull(selectionId, "selectionId");
        Checks.checkNotNull(explanation, "explanation");
        Checks.checkNotNull(sourceQuotes, "sourceQuotes");
        Checks.checkNotNull(revealedAt, "revealedAt");
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
        this.revealedAt = revealedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenExplanation)) {
            return false;
        }
        FrozenExplanation frozenExplanation = (FrozenExplanation) obj;
        String otherSelectionId = frozenExplanation.selectionId;
        // Kotlin's Intrinsics.areEqual is null-safe, so two records whose optional texts are both
        // null still compare equal.
        if (!Intrinsics.areEqual(this.selectionId, otherSelectionId) || this.selectionRevision != frozenExplanation.selectionRevision || !Intrinsics.areEqual(this.explanation, frozenExplanation.explanation) || !Intrinsics.areEqual(this.contextualMeaning, frozenExplanation.contextualMeaning) || !Intrinsics.areEqual(this.nuance, frozenExplanation.nuance) || !Intrinsics.areEqual(this.example, frozenExplanation.example) || !Intrinsics.areEqual(this.sourceQuotes, frozenExplanation.sourceQuotes) || !Intrinsics.areEqual(this.revealedAt, frozenExplanation.revealedAt)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from selectionId * 31 and folds in the revision and explanation through HashUtil.
     * Each optional text then enters as (acc + hash-or-0) * 31, followed by sourceQuotes, and
     * revealedAt is added last. Example: with explanationHash 5 and contextualMeaning null,
     * meaningHash is (5 + 0) * 31 = 155.
     */
    @Override
    public final int hashCode() {
        int explanationHash = HashUtil.hashString(HashUtil.hashInt(this.selectionRevision, this.selectionId.hashCode() * 31, 31), 31, this.explanation);
        String contextualMeaning = this.contextualMeaning;
        int meaningHash = (explanationHash + (contextualMeaning == null ? 0 : contextualMeaning.hashCode())) * 31;
        String nuance = this.nuance;
        int nuanceHash = (meaningHash + (nuance == null ? 0 : nuance.hashCode())) * 31;
        String example = this.example;
        return this.revealedAt.hashCode() + HashUtil.hashList(this.sourceQuotes, (nuanceHash + (example != null ? example.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        // selectionId prints through SelectionId.describe, and sourceQuotes prints using the
        // list's own toString.
        return "FrozenExplanation(selectionId=" + SelectionId.describe(this.selectionId) + ", selectionRevision=" + this.selectionRevision + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ", revealedAt=" + this.revealedAt + ")";
    }
}
