/*
 * A lighter acceptance value that holds only a concept, the student's and the source's evidence
 * text, a span and a content hash. Equality, hashing and the Accept( text form cover these five
 * fields.
 */
package learning.evidence;

import checks.Checks;

import app.learning.Concept;
import app.learning.SourceSpan;

import util.HashUtil;


public final class SpanAcceptance {
    public SpanAcceptance(Concept concept, String studentEvidence, String sourceEvidence, SourceSpan spanRef, String contentHash) {
        // Only the content hash is checked. Concept, both texts and the span may all be null here,
        // unlike in AcceptanceRecord, where the texts and span are required.
        Checks.checkParameterNotNull(contentHash, "contentHash");
        this.concept = concept;
        this.studentEvidence = studentEvidence;
        this.sourceEvidence = sourceEvidence;
        this.span = spanRef;
        this.contentHash = contentHash;
    }

    public final Concept concept;
    public final String studentEvidence;
    public final String sourceEvidence;
    public final SourceSpan span;
    public final String contentHash;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanAcceptance)) {
            return false;
        }
        SpanAcceptance spanAcceptance = (SpanAcceptance) obj;
        if (!Checks.areEqual(this.concept, spanAcceptance.concept)) {
            return false;
        }
        if (!Checks.areEqual(this.studentEvidence, spanAcceptance.studentEvidence)) {
            return false;
        }
        if (!Checks.areEqual(this.sourceEvidence, spanAcceptance.sourceEvidence)) {
            return false;
        }
        if (!Checks.areEqual(this.span, spanAcceptance.span)) {
            return false;
        }
        return Checks.areEqual(this.contentHash, spanAcceptance.contentHash);
    }

    public final int hashCode() {
        Concept concept = this.concept;
        // Concept and span add 0 when null. The concept seeds the fold, the two texts are combined
        // next, then the span, and the content hash is added last without a multiplier.
        return this.contentHash.hashCode() + (((this.span == null ? 0 : this.span.hashCode()) + HashUtil.combineString(HashUtil.combineString((concept == null ? 0 : concept.hashCode()) * 31, 31, this.studentEvidence), 31, this.sourceEvidence)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Accept(concept=");
        sb.append(this.concept);
        sb.append(", studentEvidence=");
        sb.append(this.studentEvidence);
        sb.append(", sourceEvidence=");
        sb.append(this.sourceEvidence);
        sb.append(", span=");
        sb.append(this.span);
        sb.append(", contentHash=");
        // HashUtil.finish receives the builder, the content hash and the closing parenthesis, and
        // its result is returned as the text.
        return HashUtil.finish(sb, this.contentHash, ")");
    }
}
