/*
 * Stores one selection's review result: its id and revision, a status, an explanation, three
 * nullable strings and a list of source quotes, with kotlinx.serialization support through the
 * nested $serializer. Deserialization reads the eight elements in any order, sets one mask bit per
 * element, and passes everything to the mask-taking constructor, which accepts the object only
 * when all eight bits are set. status and sourceQuotes use serializers taken from the lazy
 * serializers array at their element indices 2 and 7. The three nullable strings use
 * StringSerializer through the nullable element calls. equals, hashCode and toString cover all
 * eight properties and tolerate null in contextualMeaning, nuance and example.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

import app.learning.ReviewStatus;
import app.pedagogy.core.SerializerProvider;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SelectionReviewOutputV2 {
    public static final SelectionReviewOutputV2Companion Companion = new SelectionReviewOutputV2Companion();
    // Lazily created serializers of the status and sourceQuotes properties, by element index.
    public static final Lazy[] serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(25))};
    public final String selectionId;
    public final int selectionRevision;
    /**
     * equals compares this field by reference rather than through equals.
     */
    public final ReviewStatus status;
    public final String explanation;
    /**
     * May be null after decoding, as may nuance and example. The key must still be present in the
     * input, because the descriptor marks all eight elements as required.
     */
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    /**
     * The element serializer for this list is the one at slot 7 of the serializers array.
     */
    public final List sourceQuotes;

    // Used by the serializer; seenFields has one bit per decoded property.
    public SelectionReviewOutputV2(int seenFields, String selectionId, int selectionRevision, ReviewStatus status, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes) {
        // 255 covers the eight low bits. An explicit null for nuance still sets bit 0x20, but
        // input that omits the nuance key leaves seenFields at 255 - 32 = 223, and 223 & 255
        // differs from 255, so construction fails.
        if (255 != (seenFields & 255)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 255, SelectionReviewOutputV2.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws
            throw null;
        } else {
            // The values are stored unchecked; selectionId and explanation reach here only from
            // decodeStringElement.
            this.selectionId = selectionId;
            this.selectionRevision = selectionRevision;
            this.status = status;
            this.explanation = explanation;
            this.contextualMeaning = contextualMeaning;
            this.nuance = nuance;
            this.example = example;
            this.sourceQuotes = sourceQuotes;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof SelectionReviewOutputV2) {
            SelectionReviewOutputV2 that = (SelectionReviewOutputV2)other;
            // Fields are compared in declaration order and the method returns at the first
            // mismatch.
            if (!Intrinsics.areEqual(this.selectionId, that.selectionId)) {
                return false;
            } else if (this.selectionRevision != that.selectionRevision) {
                return false;
            } else if (this.status != that.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.explanation, that.explanation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contextualMeaning, that.contextualMeaning)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nuance, that.nuance)) {
                return false;
            } else if (!Intrinsics.areEqual(this.example, that.example)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sourceQuotes, that.sourceQuotes);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is built in declaration order. selectionId comes first, the revision is mixed
        // in through HashUtil.combineInt, and then the status hash is added before the explanation
        // goes through HashUtil.combineString.
        int result = this.selectionId.hashCode();
        int revision = this.selectionRevision;
        result = HashUtil.combineInt(revision, result * 31, 31);
        result = HashUtil.combineString((this.status.hashCode() + result) * 31, 31, this.explanation);
        int fieldHash;
        // A null optional string contributes 0 instead of calling hashCode on null, so absent
        // values cannot make hashing throw.
        if (this.contextualMeaning == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.contextualMeaning.hashCode();
        }

        // Each step adds the field hash and then multiplies by 31: a running value r and field
        // hash h become (r + h) * 31.
        result = (result + fieldHash) * 31;
        if (this.nuance == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.nuance.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.example == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.example.hashCode();
        }

        result = (result + fieldHash) * 31;
        // sourceQuotes is added last without a further multiplication.
        return this.sourceQuotes.hashCode() + result;
    }

    @Override
    public String toString() {
        return "SelectionReviewOutputV2(selectionId=" + this.selectionId + ", selectionRevision=" + this.selectionRevision + ", status=" + this.status + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ")";
    }

    public static final class $serializer implements GeneratedSerializer<SelectionReviewOutputV2> {
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;
        public static final SelectionReviewOutputV2.$serializer INSTANCE = new SelectionReviewOutputV2.$serializer();

        static {
            // Static initializers run in textual order, so INSTANCE is set before this block uses
            // it. None of the eight elements is optional, and their order fixes the indices the
            // switch, serialize and childSerializers rely on.
            PluginGeneratedSerialDescriptor elements;
            (elements = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2", (GeneratedSerializer)INSTANCE, 8)).addElement("selectionId", false);
            elements.addElement("selectionRevision", false);
            elements.addElement("status", false);
            elements.addElement("explanation", false);
            elements.addElement("contextualMeaning", false);
            elements.addElement("nuance", false);
            elements.addElement("example", false);
            elements.addElement("sourceQuotes", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public SelectionReviewOutputV2 deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String selectionId = null;
            ReviewStatus status = null;
            String explanation = null;
            String contextualMeaning = null;
            String nuance = null;
            String example = null;
            List sourceQuotes = null;
            // The mask gets one bit per element, from 1 for selectionId to 0x80 for sourceQuotes.
            int seenFields = 0;
            // 0 is only a placeholder; the mask records whether a revision was actually read.
            int selectionRevision = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                // -1 ends the loop; indices 0 to 7 map to the cases below, and anything else
                // throws UnknownFieldException.
                switch (index) {
                    case -1:
                        // no more elements
                        reading = false;
                        break;
                    case 0:
                        selectionId = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        selectionRevision = composite.decodeIntElement(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The status serializer comes from lazy slot 2, which is shared with
                        // serialize and childSerializers.
                        status = (ReviewStatus) composite.decodeSerializableElement(descriptor, 2, (KSerializer) SelectionReviewOutputV2.serializers[2].getValue(), status);
                        seenFields |= 4;
                        break;
                    case 3:
                        explanation = composite.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        // The nullable decoder may yield null, and the bit is set either way, so
                        // an explicit null counts as present.
                        contextualMeaning = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, contextualMeaning);
                        seenFields |= 0x10;
                        break;
                    case 5:
                        nuance = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, nuance);
                        seenFields |= 0x20;
                        break;
                    case 6:
                        example = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, example);
                        seenFields |= 0x40;
                        break;
                    case 7:
                        // 0x80 is the highest of the eight required bits.
                        sourceQuotes = (List) composite.decodeSerializableElement(descriptor, 7, (KSerializer) SelectionReviewOutputV2.serializers[7].getValue(), sourceQuotes);
                        seenFields |= 0x80;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closing the structure before construction means a missing element is reported by the
            // constructor only after the decoder has finished its input.
            composite.endStructure(descriptor);
            return new SelectionReviewOutputV2(seenFields, selectionId, selectionRevision, status, explanation, contextualMeaning, nuance, example, sourceQuotes);
        }

        @Override
        public void serialize(Encoder encoder, SelectionReviewOutputV2 value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // All eight elements are written in index order without skipping any.
            composite.encodeStringElement(descriptor, 0, value.selectionId);
            composite.encodeIntElement(descriptor, 1, value.selectionRevision);
            composite.encodeSerializableElement(descriptor, 2, (KSerializer) SelectionReviewOutputV2.serializers[2].getValue(), value.status);
            composite.encodeStringElement(descriptor, 3, value.explanation);
            // The three nullable strings go through encodeNullableSerializableElement, which
            // accepts null values, unlike the plain string calls used for indices 0 and 3.
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.contextualMeaning);
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.nuance);
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.example);
            // sourceQuotes uses lazy slot 7, the same serializer deserialize uses.
            composite.encodeSerializableElement(descriptor, 7, (KSerializer) SelectionReviewOutputV2.serializers[7].getValue(), value.sourceQuotes);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The entries follow descriptor order. Indices 4 to 6 are wrapped as nullable to match
            // the nullable decode and encode calls, and reading slots 2 and 7 forces their lazy
            // serializers to initialize.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)SelectionReviewOutputV2.serializers[2].getValue(), (KSerializer)StringSerializer.INSTANCE, (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)SelectionReviewOutputV2.serializers[7].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
