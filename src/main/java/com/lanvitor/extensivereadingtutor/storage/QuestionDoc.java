/*
 * Holds a question record and serializes it with kotlinx.serialization. Its fields are
 * identifiers, type, prompt, target skill and expression, a list of anchors, an ordering number, a
 * purpose, and an optional concept reference, rubric and localId. Reading runs through
 * $serializer.deserialize, which fills locals as elements arrive, sets one bit per element in a
 * mask and passes that mask to the checking constructor. That constructor rejects input missing
 * any of the eight required elements and turns absent optional ones into null. Writing goes
 * through serialize, which always emits the required elements but skips null optional ones unless
 * the format asks for defaults. The anchors element uses a serializer held lazily in the shared
 * childSerializers array, and childSerializers(), deserialize and serialize all read it at index
 * 6.
 */
package com.lanvitor.extensivereadingtutor.storage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

import app.session.DocSerializerSource;
import util.HashUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QuestionDoc {
    public static final QuestionDocCompanion Companion = new QuestionDocCompanion();
    // Only the anchors element needs a lazily created serializer
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(11)), null, null, null, null, null};
    /**
     * Anchors in stored order; equals compares them as a List, so both order and contents matter.
     */
    public final List anchors;
    public final String conceptRef;
    public final String id;
    public final String localId;
    /**
     * A primitive int that is required on read and compared with == in equals.
     */
    public final int order;
    public final String prompt;
    public final String purpose;
    /**
     * A nested record written with RubricDoc's own serializer; it is null when absent from the
     * input.
     */
    public final RubricDoc rubric;
    public final String sessionId;
    public final String targetExpression;
    public final String targetSkill;
    public final String type;

    public QuestionDoc(int seen, String id, String sessionId, String type, String prompt, String targetSkill, String targetExpression, List anchors, int order, String purpose, String conceptRef, RubricDoc rubric, String localId) {
        // seen is the bit mask of decoded fields; 479 marks the required ones
        if (479 != (seen & 479)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 479, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.sessionId = sessionId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        // Each optional element is checked by its own bit: 32 for targetExpression, 512 for
        // conceptRef, 1024 for rubric and 2048 for localId. If the bit is clear, the field becomes
        // null rather than whatever the caller passed.
        if ((seen & 32) == 0) {
            this.targetExpression = null;
        } else {
            this.targetExpression = targetExpression;
        }
        this.anchors = anchors;
        this.order = order;
        this.purpose = purpose;
        if ((seen & 512) == 0) {
            this.conceptRef = null;
        } else {
            this.conceptRef = conceptRef;
        }
        if ((seen & 1024) == 0) {
            this.rubric = null;
        } else {
            this.rubric = rubric;
        }
        if ((seen & 2048) == 0) {
            this.localId = null;
        } else {
            this.localId = localId;
        }
    }

    /**
     * Direct constructor for building questions in code. It performs no mask check and stores
     * every argument as given, including null optional ones. anchors must be an ArrayList here,
     * though the field is typed List.
     */
    public QuestionDoc(String id, String sessionId, String type, String prompt, String targetSkill, String targetExpression, ArrayList anchors, int order, String purpose, String conceptRef, RubricDoc rubric, String localId) {
        this.id = id;
        this.sessionId = sessionId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.anchors = anchors;
        this.order = order;
        this.purpose = purpose;
        this.conceptRef = conceptRef;
        this.rubric = rubric;
        this.localId = localId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionDoc)) {
            return false;
        }
        QuestionDoc other = (QuestionDoc) obj;
        // Fields are compared one by one in declaration order, null-safe through
        // Intrinsics.areEqual, so two null optional fields compare equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetSkill, other.targetSkill)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetExpression, other.targetExpression)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anchors, other.anchors)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purpose, other.purpose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conceptRef, other.conceptRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rubric, other.rubric)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localId, other.localId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The required string fields are folded first through HashUtil.combine. The optional
        // fields are then added with 0 for null, which keeps hashCode consistent with equals
        // treating two nulls as equal.
        int iCombine = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.id.hashCode() * 31, 31, this.sessionId), 31, this.type), 31, this.prompt), 31, this.targetSkill);
        String targetExpression = this.targetExpression;
        // targetExpression, anchors and order join in that order, following the declaration order
        // that equals also uses.
        int iCombineInt = HashUtil.combineInt(this.order, HashUtil.combineList(this.anchors, (iCombine + (targetExpression == null ? 0 : targetExpression.hashCode())) * 31, 31), 31);
        String conceptRef = this.conceptRef;
        RubricDoc rubric = this.rubric;
        // conceptRef and rubric each contribute 0 when null. localId is added last without a
        // further multiply.
        int iHashCode = ((rubric == null ? 0 : rubric.hashCode()) + ((HashUtil.combine(iCombineInt, 31, this.purpose) + (conceptRef == null ? 0 : conceptRef.hashCode())) * 31)) * 31;
        String localId = this.localId;
        return iHashCode + (localId != null ? localId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuestionDoc(id=");
        sb.append(this.id);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", prompt=");
        sb.append(this.prompt);
        sb.append(", targetSkill=");
        sb.append(this.targetSkill);
        sb.append(", targetExpression=");
        sb.append(this.targetExpression);
        sb.append(", anchors=");
        sb.append(this.anchors);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", purpose=");
        sb.append(this.purpose);
        sb.append(", conceptRef=");
        sb.append(this.conceptRef);
        sb.append(", rubric=");
        sb.append(this.rubric);
        sb.append(", localId=");
        return HashUtil.appendAndBuild(sb, this.localId, ")");
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // The twelve element positions, 0 to 11, are the indices used by deserialize,
            // serialize, childSerializers() and the lazy array. Inserting or reordering an element
            // means changing all of them and the mask bits together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.QuestionDoc", serializer, 12);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("prompt", false);
            pluginGeneratedSerialDescriptor.addElement("targetSkill", false);
            // true marks an optional element. The four optional ones (targetExpression,
            // conceptRef, rubric, localId) are exactly the bits left out of 479.
            pluginGeneratedSerialDescriptor.addElement("targetExpression", true);
            pluginGeneratedSerialDescriptor.addElement("anchors", false);
            pluginGeneratedSerialDescriptor.addElement("order", false);
            pluginGeneratedSerialDescriptor.addElement("purpose", false);
            pluginGeneratedSerialDescriptor.addElement("conceptRef", true);
            pluginGeneratedSerialDescriptor.addElement("rubric", true);
            pluginGeneratedSerialDescriptor.addElement("localId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = QuestionDoc.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Optional elements get nullable wrappers so that a null in the input decodes as null.
            // Index 6 resolves the lazy anchors serializer on first use.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) childSerializers[6].getValue(), IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(RubricDoc.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final QuestionDoc deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = QuestionDoc.childSerializers;
            // Unseen elements keep these starting values, but the constructor reads the mask: a
            // missing required element throws, and a missing optional one becomes null.
            int order = 0;
            boolean decoding = true;
            String id = null;
            String sessionId = null;
            String type = null;
            String prompt = null;
            String targetSkill = null;
            String targetExpression = null;
            List anchors = null;
            String purpose = null;
            String conceptRef = null;
            RubricDoc rubric = null;
            String localId = null;
            int seen = 0;
            while (decoding) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        seen |= 1;
                        id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        break;
                    case 1:
                        seen |= 2;
                        sessionId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        break;
                    case 2:
                        seen |= 4;
                        type = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                        break;
                    case 3:
                        seen |= 8;
                        prompt = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                        break;
                    case 4:
                        seen |= 16;
                        targetSkill = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                        break;
                    case 5:
                        // Nullable elements pass the current local as the old value. An explicit
                        // null in the input is accepted and still sets bit 32, which leaves the
                        // field null just as absence would.
                        targetExpression = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, targetExpression);
                        seen |= 32;
                        break;
                    case 6:
                        // anchors is decoded with the lazily resolved serializer from slot 6, the
                        // same one serialize uses.
                        anchors = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) childSerializers[6].getValue(), anchors);
                        seen |= 64;
                        break;
                    case 7:
                        order = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        seen |= 256;
                        purpose = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
                        break;
                    case 9:
                        conceptRef = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, conceptRef);
                        seen |= 512;
                        break;
                    case 10:
                        rubric = (RubricDoc) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 10, RubricDoc.$serializer.INSTANCE, rubric);
                        seen |= 1024;
                        break;
                    case 11:
                        localId = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, localId);
                        seen |= 2048;
                        break;
                    default:
                        // An index beyond 11 means the decoder reported an element this descriptor
                        // lacks.
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask decides both the rejection of missing required elements and the nulling of
            // absent optional ones.
            return new QuestionDoc(seen, id, sessionId, type, prompt, targetSkill, targetExpression, anchors, order, purpose, conceptRef, rubric, localId);
        }

        public final void serialize(Encoder encoder, QuestionDoc value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            CompositeEncoder compositeEncoder = compositeEncoderBeginStructure;
            // Required elements 0 to 4 and 6 to 8 are always written, in index order.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.sessionId);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.type);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.prompt);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.targetSkill);
            // An optional element is written only when it is non-null or the format asks for
            // defaults. A skipped null comes back as null on reading, because its bit stays clear.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.targetExpression != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.targetExpression);
            }
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) QuestionDoc.childSerializers[6].getValue(), value.anchors);
            compositeEncoder.encodeIntElement(serialDescriptor, 7, value.order);
            compositeEncoder.encodeStringElement(serialDescriptor, 8, value.purpose);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.conceptRef != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.conceptRef);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.rubric != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, RubricDoc.$serializer.INSTANCE, value.rubric);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.localId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.localId);
            }
            // Closes the object after all elements, pairing with beginStructure above.
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; anything that is not a QuestionDoc fails the cast
            // with ClassCastException.
            serialize(encoder, (QuestionDoc) value);
        }
    }
}
