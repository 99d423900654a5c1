/*
 * Holds one accepted piece of learner evidence: the concept and diagnostic key it supports, the
 * student's and the source's text, the source span, the assistance level, whether it counts toward
 * independent success, and the evidence unit, context and content hash it came from, plus an
 * optional selection id and revision. All fields are public and final, and the constructor sets
 * them once. Equality, hashing and the text form all cover the same twelve fields, so two records
 * built from equal arguments match as map keys or set members.
 */
package learning.evidence;

import checks.Checks;

import app.learning.AssistanceLevel;
import app.learning.Concept;
import app.learning.SelectionId;
import app.learning.SourceSpan;

import util.HashUtil;


public final class AcceptanceRecord {
    public AcceptanceRecord(Concept concept, String diagnosticKey, String studentEvidence, String sourceEvidence, SourceSpan spanRef, AssistanceLevel assistanceLevel, boolean eligibleForIndependentSuccess, String evidenceUnitId, String contextId, String contentHash, String selectionId, Integer selectionRevision) {
        // Only the two evidence texts, the span, the evidence unit id, the context id and the
        // content hash must be non-null. Concept, diagnostic key, assistance level, selection id
        // and selection revision are not checked. The span is checked under the name span, which
        // matches the field rather than the parameter.
        Checks.checkParameterNotNull(studentEvidence, "studentEvidence");
        Checks.checkParameterNotNull(sourceEvidence, "sourceEvidence");
        Checks.checkParameterNotNull(spanRef, "span");
        Checks.checkParameterNotNull(evidenceUnitId, "evidenceUnitId");
        Checks.checkParameterNotNull(contextId, "contextId");
        Checks.checkParameterNotNull(contentHash, "contentHash");
        this.concept = concept;
        this.diagnosticKey = diagnosticKey;
        this.studentEvidence = studentEvidence;
        this.sourceEvidence = sourceEvidence;
        this.span = spanRef;
        this.assistance = assistanceLevel;
        this.eligibleForIndependentSuccess = eligibleForIndependentSuccess;
        this.evidenceUnitId = evidenceUnitId;
        this.contextId = contextId;
        this.contentHash = contentHash;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
    }

    public final Concept concept;
    public final String diagnosticKey;
    public final String studentEvidence;
    public final String sourceEvidence;
    public final SourceSpan span;
    public final AssistanceLevel assistance;
    public final boolean eligibleForIndependentSuccess;
    public final String evidenceUnitId;
    public final String contextId;
    public final String contentHash;
    /**
     * Selection id and revision are each optional on their own; nothing here ties a non-null
     * revision to a non-null id.
     */
    public final String selectionId;
    public final Integer selectionRevision;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptanceRecord)) {
            return false;
        }
        AcceptanceRecord acceptanceRecord = (AcceptanceRecord) obj;
        if (!Checks.areEqual(this.concept, acceptanceRecord.concept)) {
            return false;
        }
        if (!Checks.areEqual(this.diagnosticKey, acceptanceRecord.diagnosticKey)) {
            return false;
        }
        if (!Checks.areEqual(this.studentEvidence, acceptanceRecord.studentEvidence)) {
            return false;
        }
        if (!Checks.areEqual(this.sourceEvidence, acceptanceRecord.sourceEvidence)) {
            return false;
        }
        if (!Checks.areEqual(this.span, acceptanceRecord.span)) {
            return false;
        }
        // The assistance level is compared by reference, so two records match here only when they
        // hold the same instance.
        if (this.assistance != acceptanceRecord.assistance) {
            return false;
        }
        if (this.eligibleForIndependentSuccess != acceptanceRecord.eligibleForIndependentSuccess) {
            return false;
        }
        if (!Checks.areEqual(this.evidenceUnitId, acceptanceRecord.evidenceUnitId)) {
            return false;
        }
        if (!Checks.areEqual(this.contextId, acceptanceRecord.contextId)) {
            return false;
        }
        if (!Checks.areEqual(this.contentHash, acceptanceRecord.contentHash)) {
            return false;
        }
        String ownSelection = this.selectionId;
        String otherSelection = acceptanceRecord.selectionId;
        // A null selection id matches only another null; otherwise both ids must be non-null and
        // pass Checks.areEqual.
        if (ownSelection == null) {
            if (otherSelection != null) {
                return false;
            }
        } else {
            if (otherSelection == null) {
                return false;
            }
            if (!Checks.areEqual(ownSelection, otherSelection)) {
                return false;
            }
        }
        return Checks.areEqual(this.selectionRevision, acceptanceRecord.selectionRevision);
    }

    public final int hashCode() {
        Concept concept = this.concept;
        // The hash folds the fields in the order equals checks them, multiplying by 31 between
        // steps. A null concept, diagnostic key, selection id or revision contributes 0, so with
        // no concept and no key the fold starts from (0 + 0) * 31 = 0.
        int conceptHash = (concept == null ? 0 : concept.hashCode()) * 31;
        String key = this.diagnosticKey;
        int evidenceHash = HashUtil.combineString(HashUtil.combineString((conceptHash + (key != null ? key.hashCode() : 0)) * 31, 31, this.studentEvidence), 31, this.sourceEvidence);
        int spanHash = (this.span.hashCode() + evidenceHash) * 31;
        int detailHash = HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineBoolean((this.assistance.hashCode() + spanHash) * 31, 31, this.eligibleForIndependentSuccess), 31, this.evidenceUnitId), 31, this.contextId), 31, this.contentHash);
        String selection = this.selectionId;
        int selectionHash = (detailHash + (selection == null ? 0 : selection.hashCode())) * 31;
        Integer revision = this.selectionRevision;
        return selectionHash + (revision != null ? revision.hashCode() : 0);
    }

    public final String toString() {
        String selectionText;
        String selection = this.selectionId;
        if (selection == null) {
            selectionText = "null";
        } else {
            // An absent selection id prints as the literal null; a present one is rendered through
            // SelectionId.describe rather than as raw text.
            selectionText = SelectionId.describe(selection);
        }
        // SpanAcceptance also uses the prefix Accept(, so the two types look alike in logs until
        // their field lists differ.
        StringBuilder sb = new StringBuilder("Accept(concept=");
        sb.append(this.concept);
        sb.append(", diagnosticKey=");
        sb.append(this.diagnosticKey);
        sb.append(", studentEvidence=");
        sb.append(this.studentEvidence);
        sb.append(", sourceEvidence=");
        sb.append(this.sourceEvidence);
        sb.append(", span=");
        sb.append(this.span);
        sb.append(", assistance=");
        sb.append(this.assistance);
        sb.append(", eligibleForIndependentSuccess=");
        sb.append(this.eligibleForIndependentSuccess);
        sb.append(", evidenceUnitId=");
        sb.append(this.evidenceUnitId);
        sb.append(", contextId=");
        sb.append(this.contextId);
        sb.append(", contentHash=");
        // HashUtil.appendFields receives the content hash and the selection text with their
        // labels, and the revision is then appended directly.
        HashUtil.appendFields(sb, this.contentHash, ", selectionId=", selectionText, ", selectionRevision=");
        sb.append(this.selectionRevision);
        sb.append(")");
        return sb.toString();
    }
}
