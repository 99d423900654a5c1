/*
 * Immutable record of one evaluated learner response. It names the learner, language, session,
 * question, concept and book, and states what was judged: skill, observation type, outcome,
 * confidence and interpretation. It also holds the evidence texts and anchors, the evaluator and
 * version strings, and how the record may be counted (evidence source and mode, assistance level,
 * independent-success eligibility, sense scope). The full constructor checks twenty-two required
 * references and stores all thirty-three arguments as given, and a shorter constructor fixes the
 * last fourteen. equals, hashCode and toString cover every field in constructor order.
 */
package app.learning;

import checks.Checks;

import java.time.Instant;
import java.util.List;
import util.HashUtil;

public final class LearnerObservation {
    /**
     * Required and checked non-null. It is compared and hashed by content, through Checks.areEqual
     * and HashUtil.mixList.
     */
    public final List sourceAnchors;
    public final AssistanceLevel assistance;
    public final ObservationType observationType;
    public final String selectionId;
    public final String contextId;
    public final Confidence confidence;
    public final String studentEvidence;
    public final String evaluatorProvider;
    public final EvidenceSource evidenceSource;
    public final boolean eligibleForIndependentSuccess;
    public final String evaluatorModel;
    public final String bookId;
    public final String questionId;
    public final Instant createdAt;
    public final String diagnosticKey;
    public final String sourceEvidence;
    public final String learnerId;
    public final SenseScope senseScope;
    public final Integer selectionRevision;
    public final String observationId;
    public final String evidenceUnitId;
    /**
     * A long compared with == and hashed through HashUtil.mixLong. No ordering or uniqueness is
     * enforced here.
     */
    public final long sequence;
    public final String evaluationVersion;
    public final String interpretation;
    public final String sessionId;
    public final EvidenceMode evidenceMode;
    public final String timeZone;
    public final String policyVersion;
    public final Outcome outcome;
    public final String language;
    public final String conceptId;
    public final SkillType skillType;
    public final String schemaVersion;

    /**
     * questionId, conceptId, bookId, diagnosticKey, evidenceUnitId, contextId, selectionId,
     * selectionRevision and timeZone are the nine unchecked references. They are exactly the
     * fields hashCode maps to 0 when null. sequence and eligibleForIndependentSuccess are
     * primitives and need no check.
     */
    public LearnerObservation(String id, String learnerId, String language, String sessionId, String questionId, String conceptId, SkillType skillType, ObservationType observationType, Outcome outcome, String studentEvidence, String sourceEvidence, List sourceAnchors, String interpretation, Confidence confidence, String evaluatorProvider, String evaluatorModel, String evaluationVersion, Instant createdAt, long sequence, String bookId, String diagnosticKey, EvidenceSource evidenceSource, EvidenceMode evidenceMode, AssistanceLevel assistance, boolean eligibleForIndependentSuccess, String schemaVersion, String policyVersion, String evidenceUnitId, String contextId, String selectionId, Integer selectionRevision, String timeZone, SenseScope senseScope) {
        Checks.checkNotNull(id, "id");
        Checks.checkNotNull(learnerId, "learnerId");
        Checks.checkNotNull(language, "language");
        Checks.checkNotNull(sessionId, "sessionId");
        Checks.checkNotNull(skillType, "skillType");
        Checks.checkNotNull(observationType, "observationType");
        Checks.checkNotNull(outcome, "outcome");
        Checks.checkNotNull(studentEvidence, "studentEvidence");
        Checks.checkNotNull(sourceEvidence, "sourceEvidence");
        Checks.checkNotNull(sourceAnchors, "sourceAnchors");
        Checks.checkNotNull(interpretation, "interpretation");
        Checks.checkNotNull(confidence, "confidence");
        Checks.checkNotNull(evaluatorProvider, "evaluatorProvider");
        Checks.checkNotNull(evaluatorModel, "evaluatorModel");
        Checks.checkNotNull(evaluationVersion, "evaluationVersion");
        Checks.checkNotNull(createdAt, "createdAt");
        Checks.checkNotNull(evidenceSource, "evidenceSource");
        Checks.checkNotNull(evidenceMode, "evidenceMode");
        Checks.checkNotNull(assistance, "assistance");
        Checks.checkNotNull(schemaVersion, "schemaVersion");
        Checks.checkNotNull(policyVersion, "policyVersion");
        Checks.checkNotNull(senseScope, "senseScope");
        // The id parameter is kept as observationId and printed under the label id.
        this.observationId = id;
        this.learnerId = learnerId;
        this.language = language;
        this.sessionId = sessionId;
        this.questionId = questionId;
        this.conceptId = conceptId;
        this.skillType = skillType;
        this.observationType = observationType;
        this.outcome = outcome;
        this.studentEvidence = studentEvidence;
        this.sourceEvidence = sourceEvidence;
        this.sourceAnchors = sourceAnchors;
        this.interpretation = interpretation;
        this.confidence = confidence;
        this.evaluatorProvider = evaluatorProvider;
        this.evaluatorModel = evaluatorModel;
        this.evaluationVersion = evaluationVersion;
        this.createdAt = createdAt;
        this.sequence = sequence;
        this.bookId = bookId;
        this.diagnosticKey = diagnosticKey;
        this.evidenceSource = evidenceSource;
        this.evidenceMode = evidenceMode;
        this.assistance = assistance;
        this.eligibleForIndependentSuccess = eligibleForIndependentSuccess;
        this.schemaVersion = schemaVersion;
        this.policyVersion = policyVersion;
        this.evidenceUnitId = evidenceUnitId;
        this.contextId = contextId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.timeZone = timeZone;
        this.senseScope = senseScope;
    }

    // Fills the remaining fields with their defaults.
    public LearnerObservation(String id, String learnerId, String language, String sessionId, String questionId, String conceptId, SkillType skillType, ObservationType observationType, Outcome outcome, String studentEvidence, String sourceEvidence, List sourceAnchors, String interpretation, Confidence confidence, String evaluatorProvider, String evaluatorModel, String evaluationVersion, Instant createdAt, long sequence) {
        // The fixed values are: no bookId or diagnosticKey, EvidenceSource.ANSWER,
        // EvidenceMode.DEMONSTRATED, AssistanceLevel.UNKNOWN, not eligible for independent
        // success, empty schema and policy version strings, no evidence unit, context, selection,
        // revision or time zone, and SenseScope.CONTEXTUAL_ONLY. Because these never vary, two
        // observations built this way that agree on the first nineteen arguments are equal and
        // hash alike.
        this(id, learnerId, language, sessionId, questionId, conceptId, skillType, observationType, outcome, studentEvidence, sourceEvidence, sourceAnchors, interpretation, confidence, evaluatorProvider, evaluatorModel, evaluationVersion, createdAt, sequence, null, null,
                EvidenceSource.ANSWER, EvidenceMode.DEMONSTRATED, AssistanceLevel.UNKNOWN, false, "", "", null, null, null, null, null,
                SenseScope.CONTEXTUAL_ONLY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LearnerObservation)) return false;
        LearnerObservation learnerObservation = (LearnerObservation) obj;
        // References go through Checks.areEqual, while the typed fields (skill, observation type,
        // outcome, confidence, evidence source and mode, assistance, sense scope) and the
        // primitives are compared with ==. The fields follow the same order hashCode consumes
        // them. A field added to one method must be added to the other, or equal objects could
        // hash differently.
        return Checks.areEqual(this.observationId, learnerObservation.observationId) &&
                Checks.areEqual(this.learnerId, learnerObservation.learnerId) &&
                Checks.areEqual(this.language, learnerObservation.language) &&
                Checks.areEqual(this.sessionId, learnerObservation.sessionId) &&
                Checks.areEqual(this.questionId, learnerObservation.questionId) &&
                Checks.areEqual(this.conceptId, learnerObservation.conceptId) &&
                this.skillType == learnerObservation.skillType &&
                this.observationType == learnerObservation.observationType &&
                this.outcome == learnerObservation.outcome &&
                Checks.areEqual(this.studentEvidence, learnerObservation.studentEvidence) &&
                Checks.areEqual(this.sourceEvidence, learnerObservation.sourceEvidence) &&
                Checks.areEqual(this.sourceAnchors, learnerObservation.sourceAnchors) &&
                Checks.areEqual(this.interpretation, learnerObservation.interpretation) &&
                this.confidence == learnerObservation.confidence &&
                Checks.areEqual(this.evaluatorProvider, learnerObservation.evaluatorProvider) &&
                Checks.areEqual(this.evaluatorModel, learnerObservation.evaluatorModel) &&
                Checks.areEqual(this.evaluationVersion, learnerObservation.evaluationVersion) &&
                Checks.areEqual(this.createdAt, learnerObservation.createdAt) &&
                this.sequence == learnerObservation.sequence &&
                Checks.areEqual(this.bookId, learnerObservation.bookId) &&
                Checks.areEqual(this.diagnosticKey, learnerObservation.diagnosticKey) &&
                this.evidenceSource == learnerObservation.evidenceSource &&
                this.evidenceMode == learnerObservation.evidenceMode &&
                this.assistance == learnerObservation.assistance &&
                this.eligibleForIndependentSuccess == learnerObservation.eligibleForIndependentSuccess &&
                Checks.areEqual(this.schemaVersion, learnerObservation.schemaVersion) &&
                Checks.areEqual(this.policyVersion, learnerObservation.policyVersion) &&
                Checks.areEqual(this.evidenceUnitId, learnerObservation.evidenceUnitId) &&
                Checks.areEqual(this.contextId, learnerObservation.contextId) &&
                Checks.areEqual(this.selectionId, learnerObservation.selectionId) &&
                Checks.areEqual(this.selectionRevision, learnerObservation.selectionRevision) &&
                Checks.areEqual(this.timeZone, learnerObservation.timeZone) &&
                this.senseScope == learnerObservation.senseScope;
    }

    @Override
    public final int hashCode() {
        // Same scheme as the other value classes: the running value is multiplied by 31 after each
        // field, and required references are hashed directly. For example, a running value of 5
        // with bookId null becomes (5 + 0) * 31 = 155 before diagnosticKey is added.
        int hashCode = this.observationId.hashCode() * 31;
        int hashString = HashUtil.mixString(hashCode, 31, this.learnerId);
        int hashString2 = HashUtil.mixString(hashString, 31, this.language);
        int hashString3 = HashUtil.mixString(hashString2, 31, this.sessionId);
        String question = this.questionId;
        int hashCode2 = (hashString3 + (question == null ? 0 : question.hashCode())) * 31;
        String concept = this.conceptId;
        int hashCode3 = (hashCode2 + (concept == null ? 0 : concept.hashCode())) * 31;
        int hashCode4 = (this.skillType.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.observationType.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.outcome.hashCode() + hashCode5) * 31;
        int hashString4 = HashUtil.mixString(hashCode6, 31, this.studentEvidence);
        int hashString5 = HashUtil.mixString(hashString4, 31, this.sourceEvidence);
        // mixList and mixLong take the value first and the running hash second, while mixString
        // and mixBoolean take the running hash first and the value last. Keep each helper's own
        // order when inserting a field.
        int hashList = HashUtil.mixList(this.sourceAnchors, hashString5, 31);
        int hashString6 = HashUtil.mixString(hashList, 31, this.interpretation);
        int hashCode7 = (this.confidence.hashCode() + hashString6) * 31;
        int hashString7 = HashUtil.mixString(hashCode7, 31, this.evaluatorProvider);
        int hashString8 = HashUtil.mixString(hashString7, 31, this.evaluatorModel);
        int hashString9 = HashUtil.mixString(hashString8, 31, this.evaluationVersion);
        int hashCode8 = (this.createdAt.hashCode() + hashString9) * 31;
        int hashLong = HashUtil.mixLong(this.sequence, hashCode8, 31);
        String book = this.bookId;
        int hashCode9 = (hashLong + (book == null ? 0 : book.hashCode())) * 31;
        String key = this.diagnosticKey;
        int hashCode10 = (hashCode9 + (key == null ? 0 : key.hashCode())) * 31;
        int hashCode11 = (this.evidenceSource.hashCode() + hashCode10) * 31;
        int hashCode12 = (this.evidenceMode.hashCode() + hashCode11) * 31;
        int hashCode13 = (this.assistance.hashCode() + hashCode12) * 31;
        int hashBoolean = HashUtil.mixBoolean(hashCode13, 31, this.eligibleForIndependentSuccess);
        int hashString10 = HashUtil.mixString(hashBoolean, 31, this.schemaVersion);
        int hashString11 = HashUtil.mixString(hashString10, 31, this.policyVersion);
        String unitId = this.evidenceUnitId;
        // The last five nullable fields each add 0 when null. An observation from the short
        // constructor therefore reaches senseScope with only multiplications by 31 at these steps.
        int hashCode14 = (hashString11 + (unitId == null ? 0 : unitId.hashCode())) * 31;
        String context = this.contextId;
        int hashCode15 = (hashCode14 + (context == null ? 0 : context.hashCode())) * 31;
        String selection = this.selectionId;
        int hashCode16 = (hashCode15 + (selection == null ? 0 : selection.hashCode())) * 31;
        Integer revision = this.selectionRevision;
        int hashCode17 = (hashCode16 + (revision == null ? 0 : revision.hashCode())) * 31;
        String zone = this.timeZone;
        int hashCode18 = (hashCode17 + (zone == null ? 0 : zone.hashCode())) * 31;
        // senseScope is added last without a final multiply by 31.
        return this.senseScope.hashCode() + hashCode18;
    }

    @Override
    public final String toString() {
        // The id-like fields are converted before building. Observation, learner and session ids
        // are always converted, while question, concept, book and selection ids are converted only
        // when non-null, with the text null printed otherwise. questionId goes through
        // QuestionId.toString_impl rather than a describe method.
        String describe = ObservationId.describe(this.observationId);
        String sanitize = LearnerId.describe(this.learnerId);
        String describe2 = SessionId.describe(this.sessionId);
        String question = this.questionId;
        String displayString = question == null ? "null" : QuestionId.toString_impl(question);
        String concept = this.conceptId;
        String mask = concept == null ? "null" : ConceptId.describe(concept);
        String book = this.bookId;
        String formatBookId = book == null ? "null" : BookId.describe(book);
        String selection = this.selectionId;
        String selectionText = selection != null ? SelectionId.describe(selection) : "null";
        // newBuilder starts the builder from its arguments in output order, alternating a value
        // and the label that follows it, the same layout appendFields uses further on.
        StringBuilder sb = HashUtil.newBuilder("LearnerObservation(id=", describe, ", learnerId=", sanitize, ", language=");
        HashUtil.appendFields(sb, this.language, ", sessionId=", describe2, ", questionId=");
        HashUtil.appendFields(sb, displayString, ", conceptId=", mask, ", skillType=");
        sb.append(this.skillType);
        sb.append(", observationType=");
        sb.append(this.observationType);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", studentEvidence=");
        // The evidence texts, interpretation and evaluator strings are appended exactly as stored,
        // with no helper applied.
        sb.append(this.studentEvidence);
        sb.append(", sourceEvidence=");
        sb.append(this.sourceEvidence);
        sb.append(", sourceAnchors=");
        sb.append(this.sourceAnchors);
        sb.append(", interpretation=");
        sb.append(this.interpretation);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", evaluatorProvider=");
        sb.append(this.evaluatorProvider);
        sb.append(", evaluatorModel=");
        sb.append(this.evaluatorModel);
        sb.append(", evaluationVersion=");
        sb.append(this.evaluationVersion);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", sequence=");
        sb.append(this.sequence);
        sb.append(", bookId=");
        sb.append(formatBookId);
        sb.append(", diagnosticKey=");
        sb.append(this.diagnosticKey);
        sb.append(", evidenceSource=");
        sb.append(this.evidenceSource);
        sb.append(", evidenceMode=");
        sb.append(this.evidenceMode);
        sb.append(", assistance=");
        sb.append(this.assistance);
        sb.append(", eligibleForIndependentSuccess=");
        sb.append(this.eligibleForIndependentSuccess);
        sb.append(", schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", policyVersion=");
        sb.append(this.policyVersion);
        sb.append(", evidenceUnitId=");
        // evidenceUnitId may be null here, and StringBuilder.append writes the text null for it,
        // as it does for a null timeZone below.
        sb.append(this.evidenceUnitId);
        sb.append(", contextId=");
        // contextId is written as stored, while selectionId uses the converted text prepared at
        // the top of the method.
        HashUtil.appendFields(sb, this.contextId, ", selectionId=", selectionText, ", selectionRevision=");
        sb.append(this.selectionRevision);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", senseScope=");
        sb.append(this.senseScope);
        sb.append(")");
        return sb.toString();
    }
}
