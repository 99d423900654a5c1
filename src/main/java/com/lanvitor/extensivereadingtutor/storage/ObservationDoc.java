/*
 * Holds one stored observation about a learner as an immutable record of 33 fields, and converts
 * it to and from a kotlinx.serialization structure. Writing goes through $serializer.serialize,
 * which always emits the required elements and leaves out optional ones that hold their default.
 * Reading goes through $serializer.deserialize, which records in two bit masks which elements it
 * met and passes them to the mask-taking constructor. That constructor rejects input missing a
 * required element and fills absent optional elements with null, "" or "CONTEXTUAL_ONLY". The
 * element order declared in the descriptor, the mask bits, the child serializer slots and the
 * constructor defaults all use the same indices, so all four must change together.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Value type whose equals, hashCode and toString cover every field, so two records read from
 * identical input compare equal and hash alike. The only writable path into an instance is one of
 * the two constructors, since every field is final.
 */
public final class ObservationDoc {
    public static final ObservationDocCompanion Companion = new ObservationDocCompanion();
    /**
     * Indexed by descriptor element index and read as childSerializers[11] by childSerializers,
     * deserialize and serialize. Each getValue call resolves the lazy the first time and returns
     * the same cached serializer after that, so the anchors serializer is built only once it is
     * first needed.
     */
    public static final Lazy[] $childSerializers;
    /**
     * Required element 0, like every non-null String field not named in the nullable or defaulted
     * groups below. Its absence on input raises MissingFieldException.
     */
    public final String id;
    public final String learnerId;
    public final String language;
    public final String sessionId;
    /**
     * Optional element 4. It reads as null when absent from the input and is written only when
     * non-null, unless the encoder asks for defaults.
     */
    public final String questionId;
    public final String conceptId;
    public final String skillType;
    public final String observationType;
    public final String outcome;
    public final String studentEvidence;
    public final String sourceEvidence;
    /**
     * Required element 11, held as a raw List whose element type is fixed only by the lazily built
     * serializer in $childSerializers slot 11.
     */
    public final List anchors;
    public final String interpretation;
    public final String confidence;
    public final String evaluatorProvider;
    public final String evaluatorModel;
    public final String evaluationVersion;
    /**
     * Required element 17. It is compared with != in equals and folded in through HashUtil.mixLong
     * in hashCode.
     */
    public final long createdAt;
    /**
     * Required element 18, with the same equality and hashing treatment as createdAt.
     */
    public final long sequence;
    public final String bookId;
    public final String diagnosticKey;
    public final String evidenceSource;
    public final String evidenceMode;
    public final String assistance;
    /**
     * Required element 24. Because it is a primitive, the deserialize local starts as false, but
     * the required mask makes sure an input value always replaces it.
     */
    public final boolean eligibleForIndependentSuccess;
    /**
     * Optional element 25. It defaults to "" when absent, and that default is omitted again on
     * write, so "" always survives a round trip.
     */
    public final String schemaVersion;
    /**
     * Optional element 26, defaulting to "" exactly like schemaVersion.
     */
    public final String policyVersion;
    public final String evidenceUnitId;
    public final String contextId;
    public final String selectionId;
    /**
     * Optional element 30 and the only boxed Integer field. It is null when absent, and a present
     * value is compared with areEqual and hashed through Integer.hashCode.
     */
    public final Integer selectionRevision;
    public final String timeZone;
    /**
     * Optional element 32, the only element that lives in the second mask word. It defaults to
     * "CONTEXTUAL_ONLY" when absent and is omitted on write when it still holds that value.
     */
    public final String senseScope;

    // Deserialization constructor: seen0/seen1 are bit masks of the fields present in the input.
    public /* synthetic */ ObservationDoc(int seen0, int seen1, String id, String learnerId, String language, String sessionId, String questionId, String conceptId, String skillType, String observationType, String outcome, String studentEvidence, String sourceEvidence, List anchors, String interpretation, String confidence, String evaluatorProvider, String evaluatorModel, String evaluationVersion, long createdAt, long sequence, String bookId, String diagnosticKey, String evidenceSource, String evidenceMode, String assistance, boolean eligibleForIndependentSuccess, String schemaVersion, String policyVersion, String evidenceUnitId, String contextId, String selectionId, Integer selectionRevision, String timeZone, String senseScope) {
        // 31981519 is the sum of the bits of every element registered with optional=false: indices
        // 0–3 (15), 6–18 (524224) and 21–24 (31457280). If any of those bits is clear in seen0,
        // the input lacked a required element. For example, input without "outcome" leaves bit 8
        // (value 256) clear, so the check fails here.
        if (31981519 != (seen0 & 31981519)) {
            // Two words are needed because 33 elements exceed the 32 bits of one int. The second
            // required word is 0 because its only element, senseScope, is optional.
            int[] seenMasks = {seen0, seen1};
            int[] requiredMasks = {31981519, 0};
            SerialDescriptor descriptor = $serializer.INSTANCE.getDescriptor();
            // Collect the names of required fields that are absent.
            ArrayList<String> missingFields = new ArrayList<>();
            for (int word = 0; word < 2; word++) {
                // Bits required but not seen. In the example above this is 256 in word 0 and 0 in
                // word 1.
                int missing = requiredMasks[word] & ~seenMasks[word];
                if (missing != 0) {
                    // Walks all 32 bits of a word from the low end. The unsigned shift below keeps
                    // bit 31 from sign-extending, so that bit is tested once and not smeared into
                    // the lower positions.
                    for (int bit = 0; bit < 32; bit++) {
                        if ((missing & 1) != 0) {
                            // word * 32 + bit turns the mask position back into a descriptor
                            // index. For example, word 0 bit 8 gives index 8, whose name is
                            // "outcome".
                            missingFields.add(descriptor.getElementName(word * 32 + bit));
                        }
                        missing >>>= 1;
                    }
                }
            }
            // The exception carries the names of all missing required elements at once, not only
            // the first one found, together with the descriptor's serial name.
            throw new MissingFieldException(missingFields, descriptor.getSerialName());
        }
        // Required elements are assigned unchecked, because the mask test above guarantees that
        // deserialize decoded each of them.
        this.id = id;
        this.learnerId = learnerId;
        this.language = language;
        this.sessionId = sessionId;
        // Bit 16 (1 << 4) marks element 4. When it is absent, the field is set to its default of
        // null. When it is present with an explicit null, the passed value is that same null.
        if ((seen0 & 16) == 0) {
            this.questionId = null;
        } else {
            this.questionId = questionId;
        }
        if ((seen0 & 32) == 0) {
            this.conceptId = null;
        } else {
            this.conceptId = conceptId;
        }
        this.skillType = skillType;
        this.observationType = observationType;
        this.outcome = outcome;
        this.studentEvidence = studentEvidence;
        this.sourceEvidence = sourceEvidence;
        this.anchors = anchors;
        this.interpretation = interpretation;
        this.confidence = confidence;
        this.evaluatorProvider = evaluatorProvider;
        this.evaluatorModel = evaluatorModel;
        this.evaluationVersion = evaluationVersion;
        this.createdAt = createdAt;
        this.sequence = sequence;
        // 524288 is 1 << 19 for bookId, and 1048576 below is 1 << 20 for diagnosticKey. Both fall
        // back to null.
        if ((seen0 & 524288) == 0) {
            this.bookId = null;
        } else {
            this.bookId = bookId;
        }
        if ((seen0 & 1048576) == 0) {
            this.diagnosticKey = null;
        } else {
            this.diagnosticKey = diagnosticKey;
        }
        this.evidenceSource = evidenceSource;
        this.evidenceMode = evidenceMode;
        this.assistance = assistance;
        this.eligibleForIndependentSuccess = eligibleForIndependentSuccess;
        // 33554432 is 1 << 25, the bit for schemaVersion. Unlike the nullable optionals, its
        // fallback is "", which matches the value serialize treats as default and skips.
        if ((33554432 & seen0) == 0) {
            this.schemaVersion = "";
        } else {
            this.schemaVersion = schemaVersion;
        }
        if ((67108864 & seen0) == 0) {
            this.policyVersion = "";
        } else {
            this.policyVersion = policyVersion;
        }
        // Elements 27–30 use bits 1 << 27 through 1 << 30 and all fall back to null.
        if ((seen0 & 134217728) == 0) {
            this.evidenceUnitId = null;
        } else {
            this.evidenceUnitId = evidenceUnitId;
        }
        if ((seen0 & 268435456) == 0) {
            this.contextId = null;
        } else {
            this.contextId = contextId;
        }
        if ((seen0 & 536870912) == 0) {
            this.selectionId = null;
        } else {
            this.selectionId = selectionId;
        }
        if ((seen0 & 1073741824) == 0) {
            this.selectionRevision = null;
        } else {
            this.selectionRevision = selectionRevision;
        }
        // Integer.MIN_VALUE is 1 << 31, the sign bit, which marks element 31 (timeZone).
        if ((seen0 & Integer.MIN_VALUE) == 0) {
            this.timeZone = null;
        } else {
            this.timeZone = timeZone;
        }
        // Element 32 is bit 0 of the second word. Its absence restores "CONTEXTUAL_ONLY", the same
        // value serialize compares against before omitting the element.
        if ((seen1 & 1) == 0) {
            this.senseScope = "CONTEXTUAL_ONLY";
        } else {
            this.senseScope = senseScope;
        }
    }

    /**
     * Direct constructor. It takes every value as given and applies none of the absent-element
     * defaults, so a caller must pass schemaVersion, policyVersion and senseScope explicitly. Each
     * non-null String parameter is checked first through Intrinsics.checkNotNullParameter, which
     * throws before any field is assigned. The nullable parameters (questionId, conceptId, bookId,
     * diagnosticKey, evidenceUnitId, contextId, selectionId, selectionRevision, timeZone) pass
     * through unchecked.
     */
    public ObservationDoc(String id, String learnerId, String language, String sessionId, String questionId, String conceptId, String skillType, String observationType, String outcome, String studentEvidence, String sourceEvidence, ArrayList anchors, String interpretation, String confidence, String evaluatorProvider, String evaluatorModel, String evaluationVersion, long createdAt, long sequence, String bookId, String diagnosticKey, String evidenceSource, String evidenceMode, String assistance, boolean eligibleForIndependentSuccess, String schemaVersion, String policyVersion, String evidenceUnitId, String contextId, String selectionId, Integer selectionRevision, String timeZone, String senseScope) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(learnerId, "learnerId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(skillType, "skillType");
        Intrinsics.checkNotNullParameter(observationType, "observationType");
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        Intrinsics.checkNotNullParameter(studentEvidence, "studentEvidence");
        Intrinsics.checkNotNullParameter(sourceEvidence, "sourceEvidence");
        Intrinsics.checkNotNullParameter(interpretation, "interpretation");
        Intrinsics.checkNotNullParameter(confidence, "confidence");
        Intrinsics.checkNotNullParameter(evaluatorProvider, "evaluatorProvider");
        Intrinsics.checkNotNullParameter(evaluatorModel, "evaluatorModel");
        Intrinsics.checkNotNullParameter(evaluationVersion, "evaluationVersion");
        Intrinsics.checkNotNullParameter(evidenceSource, "evidenceSource");
        Intrinsics.checkNotNullParameter(evidenceMode, "evidenceMode");
        Intrinsics.checkNotNullParameter(assistance, "assistance");
        Intrinsics.checkNotNullParameter(schemaVersion, "schemaVersion");
        Intrinsics.checkNotNullParameter(policyVersion, "policyVersion");
        Intrinsics.checkNotNullParameter(senseScope, "senseScope");
        this.id = id;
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
        this.anchors = anchors;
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is never equal to this record.
        if (!(obj instanceof ObservationDoc)) {
            return false;
        }
        ObservationDoc observationDoc = (ObservationDoc) obj;
        if (!Intrinsics.areEqual(this.id, observationDoc.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.learnerId, observationDoc.learnerId) || !Intrinsics.areEqual(this.language, observationDoc.language) || !Intrinsics.areEqual(this.sessionId, observationDoc.sessionId) || !Intrinsics.areEqual(this.questionId, observationDoc.questionId) || !Intrinsics.areEqual(this.conceptId, observationDoc.conceptId) || !Intrinsics.areEqual(this.skillType, observationDoc.skillType) || !Intrinsics.areEqual(this.observationType, observationDoc.observationType) || !Intrinsics.areEqual(this.outcome, observationDoc.outcome) || !Intrinsics.areEqual(this.studentEvidence, observationDoc.studentEvidence) || !Intrinsics.areEqual(this.sourceEvidence, observationDoc.sourceEvidence) || !Intrinsics.areEqual(this.anchors, observationDoc.anchors) || !Intrinsics.areEqual(this.interpretation, observationDoc.interpretation) || !Intrinsics.areEqual(this.confidence, observationDoc.confidence) || !Intrinsics.areEqual(this.evaluatorProvider, observationDoc.evaluatorProvider) || !Intrinsics.areEqual(this.evaluatorModel, observationDoc.evaluatorModel) || !Intrinsics.areEqual(this.evaluationVersion, observationDoc.evaluationVersion)) {
            return false;
        }
        if (this.createdAt != observationDoc.createdAt) {
            return false;
        }
        if (this.sequence != observationDoc.sequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookId, observationDoc.bookId) || !Intrinsics.areEqual(this.diagnosticKey, observationDoc.diagnosticKey) || !Intrinsics.areEqual(this.evidenceSource, observationDoc.evidenceSource) || !Intrinsics.areEqual(this.evidenceMode, observationDoc.evidenceMode) || !Intrinsics.areEqual(this.assistance, observationDoc.assistance)) {
            return false;
        }
        if (this.eligibleForIndependentSuccess != observationDoc.eligibleForIndependentSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schemaVersion, observationDoc.schemaVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyVersion, observationDoc.policyVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidenceUnitId, observationDoc.evidenceUnitId) || !Intrinsics.areEqual(this.contextId, observationDoc.contextId) || !Intrinsics.areEqual(this.selectionId, observationDoc.selectionId) || !Intrinsics.areEqual(this.selectionRevision, observationDoc.selectionRevision) || !Intrinsics.areEqual(this.timeZone, observationDoc.timeZone) || !Intrinsics.areEqual(this.senseScope, observationDoc.senseScope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value starts at id.hashCode() * 31, and each later field is mixed into it
        // with multiplier 31. This relies on id being non-null, which both constructors ensure for
        // input that passes their checks.
        int hash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(this.id.hashCode() * 31, 31, this.learnerId), 31, this.language), 31, this.sessionId);
        String questionId = this.questionId;
        // Inline pattern for a nullable field: add its hash, or 0 when it is null, then multiply
        // by 31. For example, a null questionId turns a running value h into h * 31.
        hash = (hash + (questionId == null ? 0 : questionId.hashCode())) * 31;
        String conceptId = this.conceptId;
        hash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString((hash + (conceptId == null ? 0 : conceptId.hashCode())) * 31, 31, this.skillType), 31, this.observationType), 31, this.outcome), 31, this.studentEvidence), 31, this.sourceEvidence);
        // The previous running value enters here as the second argument of mixList, after anchors,
        // not as the first one.
        hash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixList(this.anchors, hash, 31), 31, this.interpretation), 31, this.confidence), 31, this.evaluatorProvider), 31, this.evaluatorModel), 31, this.evaluationVersion);
        hash = HashUtil.mixLong(this.createdAt, hash, 31);
        hash = HashUtil.mixLong(this.sequence, hash, 31);
        String bookId = this.bookId;
        hash = (hash + (bookId == null ? 0 : bookId.hashCode())) * 31;
        String diagnosticKey = this.diagnosticKey;
        // The boolean eligibleForIndependentSuccess is folded in through mixBoolean, between
        // assistance and schemaVersion, in declaration order.
        hash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixBoolean(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString((hash + (diagnosticKey == null ? 0 : diagnosticKey.hashCode())) * 31, 31, this.evidenceSource), 31, this.evidenceMode), 31, this.assistance), 31, this.eligibleForIndependentSuccess), 31, this.schemaVersion), 31, this.policyVersion);
        String evidenceUnitId = this.evidenceUnitId;
        hash = (hash + (evidenceUnitId == null ? 0 : evidenceUnitId.hashCode())) * 31;
        String contextId = this.contextId;
        hash = (hash + (contextId == null ? 0 : contextId.hashCode())) * 31;
        String selectionId = this.selectionId;
        hash = (hash + (selectionId == null ? 0 : selectionId.hashCode())) * 31;
        Integer selectionRevision = this.selectionRevision;
        hash = (hash + (selectionRevision == null ? 0 : selectionRevision.hashCode())) * 31;
        String timeZone = this.timeZone;
        hash = (hash + (timeZone != null ? timeZone.hashCode() : 0)) * 31;
        // senseScope is added last without a trailing multiply, which closes the chain.
        return this.senseScope.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObservationDoc(id=");
        sb.append(this.id);
        sb.append(", learnerId=");
        sb.append(this.learnerId);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", questionId=");
        sb.append(this.questionId);
        sb.append(", conceptId=");
        sb.append(this.conceptId);
        sb.append(", skillType=");
        sb.append(this.skillType);
        sb.append(", observationType=");
        sb.append(this.observationType);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", studentEvidence=");
        sb.append(this.studentEvidence);
        sb.append(", sourceEvidence=");
        sb.append(this.sourceEvidence);
        sb.append(", anchors=");
        sb.append(this.anchors);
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
        sb.append(this.bookId);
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
        sb.append(this.evidenceUnitId);
        sb.append(", contextId=");
        sb.append(this.contextId);
        sb.append(", selectionId=");
        sb.append(this.selectionId);
        sb.append(", selectionRevision=");
        sb.append(this.selectionRevision);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", senseScope=");
        return HashUtil.finishString(sb, this.senseScope, ")");
    }

    static {
        // Only the anchors element (index 11) needs a lazily built serializer.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(10)), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives this serializer, and 33 is the element count.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.ObservationDoc", serializer, 33);
            // The order of addElement calls sets each element's index. The boolean marks an
            // element as optional. These flags must agree with the required mask in the
            // constructor, and the optional ones with the defaults the constructor and serialize
            // use.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("learnerId", false);
            pluginGeneratedSerialDescriptor.addElement("language", false);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("questionId", true);
            pluginGeneratedSerialDescriptor.addElement("conceptId", true);
            pluginGeneratedSerialDescriptor.addElement("skillType", false);
            pluginGeneratedSerialDescriptor.addElement("observationType", false);
            pluginGeneratedSerialDescriptor.addElement("outcome", false);
            pluginGeneratedSerialDescriptor.addElement("studentEvidence", false);
            pluginGeneratedSerialDescriptor.addElement("sourceEvidence", false);
            pluginGeneratedSerialDescriptor.addElement("anchors", false);
            pluginGeneratedSerialDescriptor.addElement("interpretation", false);
            pluginGeneratedSerialDescriptor.addElement("confidence", false);
            pluginGeneratedSerialDescriptor.addElement("evaluatorProvider", false);
            pluginGeneratedSerialDescriptor.addElement("evaluatorModel", false);
            pluginGeneratedSerialDescriptor.addElement("evaluationVersion", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("sequence", false);
            pluginGeneratedSerialDescriptor.addElement("bookId", true);
            pluginGeneratedSerialDescriptor.addElement("diagnosticKey", true);
            pluginGeneratedSerialDescriptor.addElement("evidenceSource", false);
            pluginGeneratedSerialDescriptor.addElement("evidenceMode", false);
            pluginGeneratedSerialDescriptor.addElement("assistance", false);
            pluginGeneratedSerialDescriptor.addElement("eligibleForIndependentSuccess", false);
            pluginGeneratedSerialDescriptor.addElement("schemaVersion", true);
            pluginGeneratedSerialDescriptor.addElement("policyVersion", true);
            pluginGeneratedSerialDescriptor.addElement("evidenceUnitId", true);
            pluginGeneratedSerialDescriptor.addElement("contextId", true);
            pluginGeneratedSerialDescriptor.addElement("selectionId", true);
            pluginGeneratedSerialDescriptor.addElement("selectionRevision", true);
            pluginGeneratedSerialDescriptor.addElement("timeZone", true);
            pluginGeneratedSerialDescriptor.addElement("senseScope", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Private constructor, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = ObservationDoc.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (KSerializer) childSerializers[11].getValue(), stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override
        public final ObservationDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = ObservationDoc.$childSerializers;
            // The locals start as null, false or 0. These starting values only reach a field when
            // the element is absent, and in that case the constructor either overrides them with a
            // default or throws for a missing required element.
            String senseScope = null;
            boolean reading = true;
            String id = null;
            String learnerId = null;
            String language = null;
            String sessionId = null;
            String questionId = null;
            String conceptId = null;
            String skillType = null;
            String observationType = null;
            String outcome = null;
            String studentEvidence = null;
            String sourceEvidence = null;
            String interpretation = null;
            String confidence = null;
            String evaluatorProvider = null;
            String evaluatorModel = null;
            String evaluationVersion = null;
            String bookId = null;
            String diagnosticKey = null;
            String evidenceSource = null;
            String evidenceMode = null;
            List anchors = null;
            String assistance = null;
            String schemaVersion = null;
            String policyVersion = null;
            String evidenceUnitId = null;
            String contextId = null;
            String selectionId = null;
            Integer selectionRevision = null;
            String timeZone = null;
            boolean eligibleForIndependentSuccess = false;
            long createdAt = 0;
            long sequence = 0;
            int seen0 = 0;
            int seen1 = 0;
            while (reading) {
                // The decoder returns -1 when the structure has no more elements, and otherwise an
                // element index.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // If an element appears twice, the later value replaces the earlier one,
                        // and the bit is simply set again.
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen0 |= 1;
                        break;
                    case 1:
                        learnerId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen0 |= 2;
                        break;
                    case 2:
                        language = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen0 |= 4;
                        break;
                    case 3:
                        sessionId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen0 |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, which the decoder may
                        // use when the same element repeats. An explicit null sets bit 16 and is
                        // stored as null.
                        questionId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, questionId);
                        seen0 |= 16;
                        break;
                    case 5:
                        conceptId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, conceptId);
                        seen0 |= 32;
                        break;
                    case 6:
                        skillType = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        seen0 |= 64;
                        break;
                    case 7:
                        observationType = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        seen0 |= 128;
                        break;
                    case 8:
                        outcome = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                        seen0 |= 256;
                        break;
                    case 9:
                        studentEvidence = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                        seen0 |= 512;
                        break;
                    case 10:
                        sourceEvidence = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                        seen0 |= 1024;
                        break;
                    case 11:
                        // Anchors are decoded with the same lazily resolved serializer that
                        // serialize uses, so both directions share one list format.
                        anchors = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 11, (KSerializer) childSerializers[11].getValue(), anchors);
                        seen0 |= 2048;
                        break;
                    case 12:
                        interpretation = compositeDecoder.decodeStringElement(serialDescriptor, 12);
                        seen0 |= 4096;
                        break;
                    case 13:
                        confidence = compositeDecoder.decodeStringElement(serialDescriptor, 13);
                        seen0 |= 8192;
                        break;
                    case 14:
                        evaluatorProvider = compositeDecoder.decodeStringElement(serialDescriptor, 14);
                        seen0 |= 16384;
                        break;
                    case 15:
                        evaluatorModel = compositeDecoder.decodeStringElement(serialDescriptor, 15);
                        seen0 |= 32768;
                        break;
                    case 16:
                        evaluationVersion = compositeDecoder.decodeStringElement(serialDescriptor, 16);
                        seen0 |= 65536;
                        break;
                    case 17:
                        createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 17);
                        seen0 |= 131072;
                        break;
                    case 18:
                        sequence = compositeDecoder.decodeLongElement(serialDescriptor, 18);
                        seen0 |= 262144;
                        break;
                    case 19:
                        bookId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, bookId);
                        seen0 |= 524288;
                        break;
                    case 20:
                        diagnosticKey = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, diagnosticKey);
                        seen0 |= 1048576;
                        break;
                    case 21:
                        evidenceSource = compositeDecoder.decodeStringElement(serialDescriptor, 21);
                        seen0 |= 2097152;
                        break;
                    case 22:
                        evidenceMode = compositeDecoder.decodeStringElement(serialDescriptor, 22);
                        seen0 |= 4194304;
                        break;
                    case 23:
                        assistance = compositeDecoder.decodeStringElement(serialDescriptor, 23);
                        seen0 |= 8388608;
                        break;
                    case 24:
                        eligibleForIndependentSuccess = compositeDecoder.decodeBooleanElement(serialDescriptor, 24);
                        seen0 |= 16777216;
                        break;
                    case 25:
                        schemaVersion = compositeDecoder.decodeStringElement(serialDescriptor, 25);
                        seen0 |= 33554432;
                        break;
                    case 26:
                        policyVersion = compositeDecoder.decodeStringElement(serialDescriptor, 26);
                        seen0 |= 67108864;
                        break;
                    case 27:
                        evidenceUnitId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 27, StringSerializer.INSTANCE, evidenceUnitId);
                        seen0 |= 134217728;
                        break;
                    case 28:
                        contextId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 28, StringSerializer.INSTANCE, contextId);
                        seen0 |= 268435456;
                        break;
                    case 29:
                        selectionId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 29, StringSerializer.INSTANCE, selectionId);
                        seen0 |= 536870912;
                        break;
                    case 30:
                        selectionRevision = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 30, IntSerializer.INSTANCE, selectionRevision);
                        seen0 |= 1073741824;
                        break;
                    case 31:
                        timeZone = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 31, StringSerializer.INSTANCE, timeZone);
                        // Integer.MIN_VALUE sets bit 31, the top bit of the first word.
                        seen0 |= Integer.MIN_VALUE;
                        break;
                    case 32:
                        senseScope = compositeDecoder.decodeStringElement(serialDescriptor, 32);
                        // Index 32 overflows the first word, so its bit goes into seen1.
                        seen1 |= 1;
                        break;
                    default:
                        // Any index outside 0–32 aborts the read with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction. A missing required element is therefore
            // reported by the constructor's MissingFieldException only after the whole input has
            // been consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new ObservationDoc(seen0, seen1, id, learnerId, language, sessionId, questionId, conceptId, skillType, observationType, outcome, studentEvidence, sourceEvidence, anchors, interpretation, confidence, evaluatorProvider, evaluatorModel, evaluationVersion, createdAt, sequence, bookId, diagnosticKey, evidenceSource, evidenceMode, assistance, eligibleForIndependentSuccess, schemaVersion, policyVersion, evidenceUnitId, contextId, selectionId, selectionRevision, timeZone, senseScope);
        }

        /**
         * Required elements are always written, in index order. Optional ones are written only
         * when shouldEncodeElementDefault returns true or the value differs from the default the deserialization
         * constructor restores. This keeps a write followed by a read equal under equals().
         */
        public final void serialize(Encoder encoder, ObservationDoc observationDoc) {
            boolean writeSchemaVersion;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(observationDoc, "value");
            SerialDescriptor serialDescriptor = descriptor;
            // The returned encoder is used for every element and is closed by endStructure at the
            // end, so the calls below must stay between the two.
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            CompositeEncoder compositeEncoder = structure;
            // Required elements are written unconditionally. Omitting one would make the reading
            // side throw MissingFieldException.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, observationDoc.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, observationDoc.learnerId);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, observationDoc.language);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, observationDoc.sessionId);
            // A null questionId is skipped unless shouldEncodeElementDefault returns true. In that case an explicit
            // null is written, which reads back as the same null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || observationDoc.questionId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, observationDoc.questionId);
            }
            // Same rule as questionId. For example, a non-null conceptId is written even when the
            // encoder does not ask for defaults, while a null one is skipped.
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5);
            String conceptId = observationDoc.conceptId;
            if (encodeDefaults || conceptId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, conceptId);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 6, observationDoc.skillType);
            compositeEncoder.encodeStringElement(serialDescriptor, 7, observationDoc.observationType);
            compositeEncoder.encodeStringElement(serialDescriptor, 8, observationDoc.outcome);
            compositeEncoder.encodeStringElement(serialDescriptor, 9, observationDoc.studentEvidence);
            compositeEncoder.encodeStringElement(serialDescriptor, 10, observationDoc.sourceEvidence);
            // Anchors are required and always written, through the serializer in $childSerializers
            // slot 11.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 11, (KSerializer) ObservationDoc.$childSerializers[11].getValue(), observationDoc.anchors);
            compositeEncoder.encodeStringElement(serialDescriptor, 12, observationDoc.interpretation);
            compositeEncoder.encodeStringElement(serialDescriptor, 13, observationDoc.confidence);
            compositeEncoder.encodeStringElement(serialDescriptor, 14, observationDoc.evaluatorProvider);
            compositeEncoder.encodeStringElement(serialDescriptor, 15, observationDoc.evaluatorModel);
            compositeEncoder.encodeStringElement(serialDescriptor, 16, observationDoc.evaluationVersion);
            compositeEncoder.encodeLongElement(serialDescriptor, 17, observationDoc.createdAt);
            compositeEncoder.encodeLongElement(serialDescriptor, 18, observationDoc.sequence);
            // bookId and diagnosticKey follow the same rule: they are written when non-null or
            // when defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || observationDoc.bookId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, observationDoc.bookId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || observationDoc.diagnosticKey != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, observationDoc.diagnosticKey);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 21, observationDoc.evidenceSource);
            compositeEncoder.encodeStringElement(serialDescriptor, 22, observationDoc.evidenceMode);
            compositeEncoder.encodeStringElement(serialDescriptor, 23, observationDoc.assistance);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 24, observationDoc.eligibleForIndependentSuccess);
            // An empty schemaVersion counts as the default and is left out unless shouldEncodeElementDefault returns
            // true. Reading restores "" when the element is absent.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 25)) {
                writeSchemaVersion = true;
            } else {
                writeSchemaVersion = !Intrinsics.areEqual(observationDoc.schemaVersion, "");
            }
            if (writeSchemaVersion) {
                compositeEncoder.encodeStringElement(serialDescriptor, 25, observationDoc.schemaVersion);
            }
            // policyVersion shares schemaVersion's rule. It is written when it is not "" or when
            // defaults are requested.
            boolean encodePolicyDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 26);
            String policyVersion = observationDoc.policyVersion;
            if (encodePolicyDefault || !Intrinsics.areEqual(policyVersion, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 26, policyVersion);
            }
            // Elements 27–31 use the nullable-skip rule. Reading restores null for each one that
            // is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 27) || observationDoc.evidenceUnitId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 27, StringSerializer.INSTANCE, observationDoc.evidenceUnitId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 28) || observationDoc.contextId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 28, StringSerializer.INSTANCE, observationDoc.contextId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 29) || observationDoc.selectionId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 29, StringSerializer.INSTANCE, observationDoc.selectionId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 30) || observationDoc.selectionRevision != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 30, IntSerializer.INSTANCE, observationDoc.selectionRevision);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 31) || observationDoc.timeZone != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 31, StringSerializer.INSTANCE, observationDoc.timeZone);
            }
            // senseScope is skipped only when it equals "CONTEXTUAL_ONLY", the value the
            // constructor restores. For example, the value "CONTEXTUAL_ONLY" is omitted, while any
            // other value is written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 32) || !Intrinsics.areEqual(observationDoc.senseScope, "CONTEXTUAL_ONLY")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 32, observationDoc.senseScope);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ObservationDoc) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
