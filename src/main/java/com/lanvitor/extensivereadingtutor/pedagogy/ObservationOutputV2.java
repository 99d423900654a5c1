/*
 * Carries one observation record: optional question, selection and concept references, plus
 * required app.learning enum classifications and required text fields. It is an immutable value
 * serialized through the nested $serializer. The static $childSerializers array holds lazy enum
 * serializers at the enum positions (6 to 10, 13 and 14) and null elsewhere; the nullable strings
 * and integer at 0 to 5 and the plain strings at 11, 12 and 15 use built-in serializers directly.
 * serialize writes all sixteen elements in index order. deserialize accepts them in any order,
 * sets one mask bit per element, and passes the mask to the seen0 constructor, which throws unless
 * every bit is set.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.learning.AssistanceLevel;
import app.learning.Confidence;
import app.learning.EvidenceMode;
import app.learning.EvidenceSource;
import app.learning.ObservationType;
import app.learning.Outcome;
import app.learning.SkillType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ObservationOutputV2 {
    public static final ObservationOutputV2Companion Companion = new ObservationOutputV2Companion();
    /**
     * Sixteen slots indexed by element position; only slots 6 to 10, 13 and 14 hold a Lazy. Every
     * other slot is null, so code must read this array only at those indices or getValue would be
     * called on null.
     */
    public static final Lazy<KSerializer<Object>>[] $childSerializers;
    /**
     * Elements 0 to 5 (questionId through diagnosticKey) may hold null, yet each one still needs
     * its mask bit on decode, so the decoder must report it even when its value is null.
     */
    public final String questionId;
    public final String selectionId;
    public final Integer selectionRevision;
    public final String conceptRef;
    public final String conceptLabel;
    public final String diagnosticKey;
    /**
     * From here on every field is non-null: the public constructor checks each one, and
     * deserialize fills them only with non-nullable decodes.
     */
    public final SkillType skillType;
    public final ObservationType observationType;
    public final Outcome outcome;
    public final Confidence confidence;
    public final EvidenceSource evidenceSource;
    public final String studentEvidence;
    public final String sourceQuote;
    public final EvidenceMode evidenceMode;
    public final AssistanceLevel assistanceAssessment;
    public final String interpretation;

    // Used by the serializer; seen0 has one bit per decoded field and all sixteen are required.
    public ObservationOutputV2(int seen0, String questionId, String selectionId, Integer selectionRevision, String conceptRef, String conceptLabel, String diagnosticKey, SkillType skillType, ObservationType observationType, Outcome outcome, Confidence confidence, EvidenceSource evidenceSource, String studentEvidence, String sourceQuote, EvidenceMode evidenceMode, AssistanceLevel assistanceAssessment, String interpretation) {
        if ((seen0 & '\uffff') != '\uffff') {
            PluginExceptionsKt.throwMissingFieldException(seen0, '\uffff', ObservationOutputV2.$serializer.INSTANCE.getDescriptor());
        }

        this.questionId = questionId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.conceptRef = conceptRef;
        this.conceptLabel = conceptLabel;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.observationType = observationType;
        this.outcome = outcome;
        this.confidence = confidence;
        this.evidenceSource = evidenceSource;
        this.studentEvidence = studentEvidence;
        this.sourceQuote = sourceQuote;
        this.evidenceMode = evidenceMode;
        this.assistanceAssessment = assistanceAssessment;
        this.interpretation = interpretation;
    }

    /**
     * Only the ten non-nullable parameters are checked. questionId, selectionId,
     * selectionRevision, conceptRef, conceptLabel and diagnosticKey may be null.
     */
    public ObservationOutputV2(String questionId, String selectionId, Integer selectionRevision, String conceptRef, String conceptLabel, String diagnosticKey, SkillType skillType, ObservationType observationType, Outcome outcome, Confidence confidence, EvidenceSource evidenceSource, String studentEvidence, String sourceQuote, EvidenceMode evidenceMode, AssistanceLevel assistanceAssessment, String interpretation) {
        // Each check throws as soon as its argument is null, naming the parameter, so no field is
        // assigned on failure.
        Intrinsics.checkNotNullParameter(skillType, "skillType");
        Intrinsics.checkNotNullParameter(observationType, "observationType");
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        Intrinsics.checkNotNullParameter(confidence, "confidence");
        Intrinsics.checkNotNullParameter(evidenceSource, "evidenceSource");
        Intrinsics.checkNotNullParameter(studentEvidence, "studentEvidence");
        Intrinsics.checkNotNullParameter(sourceQuote, "sourceQuote");
        Intrinsics.checkNotNullParameter(evidenceMode, "evidenceMode");
        Intrinsics.checkNotNullParameter(assistanceAssessment, "assistanceAssessment");
        Intrinsics.checkNotNullParameter(interpretation, "interpretation");
        this.questionId = questionId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.conceptRef = conceptRef;
        this.conceptLabel = conceptLabel;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.observationType = observationType;
        this.outcome = outcome;
        this.confidence = confidence;
        this.evidenceSource = evidenceSource;
        this.studentEvidence = studentEvidence;
        this.sourceQuote = sourceQuote;
        this.evidenceMode = evidenceMode;
        this.assistanceAssessment = assistanceAssessment;
        this.interpretation = interpretation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObservationOutputV2)) {
            return false;
        } else {
            ObservationOutputV2 output = (ObservationOutputV2)other;
            // areEqual treats two nulls as equal and null versus non-null as unequal, which the
            // nullable fields 0 to 5 need.
            if (!Intrinsics.areEqual(this.questionId, output.questionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectionId, output.selectionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectionRevision, output.selectionRevision)) {
                return false;
            } else if (!Intrinsics.areEqual(this.conceptRef, output.conceptRef)) {
                return false;
            } else if (!Intrinsics.areEqual(this.conceptLabel, output.conceptLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diagnosticKey, output.diagnosticKey)) {
                return false;
            } else if (this.skillType != output.skillType) {
                return false;
            } else if (this.observationType != output.observationType) {
                return false;
            } else if (this.outcome != output.outcome) {
                return false;
            } else if (this.confidence != output.confidence) {
                return false;
            } else if (this.evidenceSource != output.evidenceSource) {
                return false;
            } else if (!Intrinsics.areEqual(this.studentEvidence, output.studentEvidence)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceQuote, output.sourceQuote)) {
                return false;
            } else if (this.evidenceMode != output.evidenceMode) {
                return false;
            } else if (this.assistanceAssessment != output.assistanceAssessment) {
                return false;
            } else {
                return Intrinsics.areEqual(this.interpretation, output.interpretation);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each nullable field contributes 0 when null and its own hash otherwise. The running
        // total is multiplied by 31 before each next field, matching the order that equals
        // compares them.
        String text = this.questionId;
        int diagnosticHash = 0;
        int result = (text == null ? 0 : text.hashCode()) * 31;
        text = this.selectionId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer revision = this.selectionRevision;
        result = (result + (revision == null ? 0 : revision.hashCode())) * 31;
        text = this.conceptRef;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.conceptLabel;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.diagnosticKey;
        if (text != null) {
            diagnosticHash = text.hashCode();
        }

        // The remaining ten fields are dereferenced without null checks; this relies on the
        // non-null guarantee that both construction paths provide.
        return ((((((((((result + diagnosticHash) * 31 + this.skillType.hashCode()) * 31 + this.observationType.hashCode()) * 31 + this.outcome.hashCode()) * 31 + this.confidence.hashCode()) * 31 + this.evidenceSource.hashCode()) * 31 + this.studentEvidence.hashCode()) * 31 + this.sourceQuote.hashCode()) * 31 + this.evidenceMode.hashCode()) * 31 + this.assistanceAssessment.hashCode()) * 31 + this.interpretation.hashCode();
    }

    @Override
    public String toString() {
        // Nullable fields appear as the text "null" when unset.
        return "ObservationOutputV2(questionId=" + this.questionId + ", selectionId=" + this.selectionId + ", selectionRevision=" + this.selectionRevision + ", conceptRef=" + this.conceptRef + ", conceptLabel=" + this.conceptLabel + ", diagnosticKey=" + this.diagnosticKey + ", skillType=" + this.skillType + ", observationType=" + this.observationType + ", outcome=" + this.outcome + ", confidence=" + this.confidence + ", evidenceSource=" + this.evidenceSource + ", studentEvidence=" + this.studentEvidence + ", sourceQuote=" + this.sourceQuote + ", evidenceMode=" + this.evidenceMode + ", assistanceAssessment=" + this.assistanceAssessment + ", interpretation=" + this.interpretation + ')';
    }

    static {
        // Slot positions here must stay aligned with the descriptor indices below. Adding or
        // reordering a field means shifting these entries together with the index constants in
        // serialize and deserialize.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                // serializer(Class) resolves the enum's serializer at run time; wrapping it in
                // Lazy defers that lookup until the first encode, decode or childSerializers()
                // call.
                return SerializersKt.serializer(SkillType.class);
            }
        })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(ObservationType.class);
            }
        })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(Outcome.class);
            }
        })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(Confidence.class);
            }
        })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(EvidenceSource.class);
            }
        })), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(EvidenceMode.class);
            }
        })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
            public final KSerializer<Object> invoke() {
                return SerializersKt.serializer(AssistanceLevel.class);
            }
        })), null};
    }

    public static final class $serializer implements GeneratedSerializer<ObservationOutputV2> {
        public static final int $stable = 8;
        public static final ObservationOutputV2.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            Lazy[] childSerializers = ObservationOutputV2.$childSerializers;
            // Returns the sixteen element serializers in descriptor order. Slots 0 to 5 are
            // wrapped with getNullable so null is a legal value, slots 11, 12 and 15 are bare
            // string serializers, and the enum slots force their Lazy entries.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)childSerializers[6].getValue(), (KSerializer)childSerializers[7].getValue(), (KSerializer)childSerializers[8].getValue(), (KSerializer)childSerializers[9].getValue(), (KSerializer)childSerializers[10].getValue(), (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)childSerializers[13].getValue(), (KSerializer)childSerializers[14].getValue(), (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ObservationOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] childSerializers = ObservationOutputV2.$childSerializers;
            String questionId = null;
            String selectionId = null;
            Integer selectionRevision = null;
            String conceptRef = null;
            String conceptLabel = null;
            String diagnosticKey = null;
            SkillType skillType = null;
            ObservationType observationType = null;
            Outcome outcome = null;
            Confidence confidence = null;
            EvidenceSource evidenceSource = null;
            String studentEvidence = null;
            String sourceQuote = null;
            EvidenceMode evidenceMode = null;
            AssistanceLevel assistanceAssessment = null;
            String interpretation = null;
            boolean reading = true;
            int seen = 0;

            while (reading) {
                // Loops until decodeElementIndex returns -1; input keys may arrive in any order
                // and each sets its own bit.
                int index = input.decodeElementIndex(serialDesc);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The nullable decode accepts an explicit null for this element and still
                        // marks its bit, so a present-but-null value counts as supplied.
                        questionId = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, questionId);
                        seen |= 1;
                        break;
                    case 1:
                        selectionId = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, selectionId);
                        seen |= 2;
                        break;
                    case 2:
                        // selectionRevision uses the integer serializer and is boxed into an
                        // Integer so it can stay null.
                        selectionRevision = (Integer)input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, selectionRevision);
                        seen |= 4;
                        break;
                    case 3:
                        conceptRef = (String)input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, conceptRef);
                        seen |= 8;
                        break;
                    case 4:
                        conceptLabel = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, conceptLabel);
                        seen |= 16;
                        break;
                    case 5:
                        diagnosticKey = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, diagnosticKey);
                        seen |= 32;
                        break;
                    case 6:
                        // Enum elements use the lazily resolved serializer from the matching array
                        // slot; the decoded value is non-null.
                        skillType = (SkillType)input.decodeSerializableElement(serialDesc, 6, (KSerializer)childSerializers[6].getValue(), skillType);
                        seen |= 64;
                        break;
                    case 7:
                        observationType = (ObservationType)input.decodeSerializableElement(serialDesc, 7, (KSerializer)childSerializers[7].getValue(), observationType);
                        seen |= 128;
                        break;
                    case 8:
                        outcome = (Outcome)input.decodeSerializableElement(serialDesc, 8, (KSerializer)childSerializers[8].getValue(), outcome);
                        seen |= 256;
                        break;
                    case 9:
                        confidence = (Confidence)input.decodeSerializableElement(serialDesc, 9, (KSerializer)childSerializers[9].getValue(), confidence);
                        seen |= 512;
                        break;
                    case 10:
                        evidenceSource = (EvidenceSource)input.decodeSerializableElement(serialDesc, 10, (KSerializer)childSerializers[10].getValue(), evidenceSource);
                        seen |= 1024;
                        break;
                    case 11:
                        // Required text elements use decodeStringElement, which yields a non-null
                        // String and ignores any earlier value for a repeated key.
                        studentEvidence = input.decodeStringElement(serialDesc, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        sourceQuote = input.decodeStringElement(serialDesc, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        evidenceMode = (EvidenceMode)input.decodeSerializableElement(serialDesc, 13, (KSerializer)childSerializers[13].getValue(), evidenceMode);
                        seen |= 8192;
                        break;
                    case 14:
                        assistanceAssessment = (AssistanceLevel)input.decodeSerializableElement(serialDesc, 14, (KSerializer)childSerializers[14].getValue(), assistanceAssessment);
                        seen |= 16384;
                        break;
                    case 15:
                        interpretation = input.decodeStringElement(serialDesc, 15);
                        seen |= 32768;
                        break;
                    default:
                        // An index outside 0..15 ends decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // The mask check happens inside this constructor. Nulls left in the locals for the
            // non-nullable fields can only survive if their bits are unset, and that fails the
            // check.
            return new ObservationOutputV2(seen, questionId, selectionId, selectionRevision, conceptRef, conceptLabel, diagnosticKey, skillType, observationType, outcome, confidence, evidenceSource, studentEvidence, sourceQuote, evidenceMode, assistanceAssessment, interpretation);
        }

        public void serialize(Encoder encoder, ObservationOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The string serializer is fetched once and reused for the five nullable string
            // elements.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, value.questionId);
            output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, value.selectionId);
            // Index 2 is the nullable integer; null is written as an explicit null element, not
            // omitted.
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, value.selectionRevision);
            output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, value.conceptRef);
            output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, value.conceptLabel);
            output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, value.diagnosticKey);
            // The lazy array is needed only from element 6 on, where the enum fields begin.
            Lazy[] childSerializers = ObservationOutputV2.$childSerializers;
            output.encodeSerializableElement(serialDesc, 6, (KSerializer)childSerializers[6].getValue(), value.skillType);
            output.encodeSerializableElement(serialDesc, 7, (KSerializer)childSerializers[7].getValue(), value.observationType);
            output.encodeSerializableElement(serialDesc, 8, (KSerializer)childSerializers[8].getValue(), value.outcome);
            output.encodeSerializableElement(serialDesc, 9, (KSerializer)childSerializers[9].getValue(), value.confidence);
            output.encodeSerializableElement(serialDesc, 10, (KSerializer)childSerializers[10].getValue(), value.evidenceSource);
            // Elements 11, 12 and 15 are written as plain strings; they are non-null by the
            // construction rules.
            output.encodeStringElement(serialDesc, 11, value.studentEvidence);
            output.encodeStringElement(serialDesc, 12, value.sourceQuote);
            output.encodeSerializableElement(serialDesc, 13, (KSerializer)childSerializers[13].getValue(), value.evidenceMode);
            output.encodeSerializableElement(serialDesc, 14, (KSerializer)childSerializers[14].getValue(), value.assistanceAssessment);
            output.encodeStringElement(serialDesc, 15, value.interpretation);
            // Closing the structure after element 15 lets the format finish the object; all
            // sixteen elements are always written.
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            ObservationOutputV2.$serializer serializer = new ObservationOutputV2.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name with sixteen elements. Each
            // addElement passes false (not optional), so decoding demands every key, including the
            // nullable ones.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2", (GeneratedSerializer)serializer, 16);
            serialDescriptor.addElement("questionId", false);
            serialDescriptor.addElement("selectionId", false);
            serialDescriptor.addElement("selectionRevision", false);
            serialDescriptor.addElement("conceptRef", false);
            serialDescriptor.addElement("conceptLabel", false);
            serialDescriptor.addElement("diagnosticKey", false);
            serialDescriptor.addElement("skillType", false);
            serialDescriptor.addElement("observationType", false);
            serialDescriptor.addElement("outcome", false);
            serialDescriptor.addElement("confidence", false);
            serialDescriptor.addElement("evidenceSource", false);
            serialDescriptor.addElement("studentEvidence", false);
            serialDescriptor.addElement("sourceQuote", false);
            serialDescriptor.addElement("evidenceMode", false);
            serialDescriptor.addElement("assistanceAssessment", false);
            serialDescriptor.addElement("interpretation", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
