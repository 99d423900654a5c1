/*
 * Holds one reviewed question's result as an immutable ten-field value and converts it to and from
 * a kotlinx.serialization structure. The nested $serializer owns one descriptor that lists the ten
 * elements in a fixed order. deserialize reads elements by index into locals and records each one
 * in a bit mask, then hands that mask to the mask-taking constructor, which rejects the object
 * unless every bit is set. serialize writes the same ten elements in the same index order, using
 * the lazy serializers in fieldSerializers for indexes 1 and 8 and the string serializer, nullable
 * where needed, for the rest. equals, hashCode and toString cover all ten fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;


import app.learning.ReadingMode;
import app.pedagogy.core.SerializerProvider;

import java.util.List;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QuestionReviewOutputV2 {
    public static final QuestionReviewOutputV2Companion Companion = new QuestionReviewOutputV2Companion();
    // Serializers for the verdict and examples fields, created on first use
    public static final Lazy[] fieldSerializers = {
            null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(17)), null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(18)), null
    };
    /**
     * nuance, productionFeedback and rubricIssue are the only elements written and read through
     * the nullable string path, and hashCode maps their null to 0. questionId,
     * demonstratedMeaning, explanation and errorNotes go through plain string encoding.
     */
    public final String questionId;
    public final ReadingMode verdict;
    public final boolean evidenceSufficient;
    public final String demonstratedMeaning;
    public final String explanation;
    public final String nuance;
    public final String productionFeedback;
    public final String errorNotes;
    public final List examples;
    public final String rubricIssue;

    /**
     * Takes a bit mask in which bit n is set when element n was decoded, as built by
     * $serializer.deserialize. 1023 is 2^10 - 1, so input lacking examples gives seen = 1023 - 256
     * = 767, and 767 & 1023 = 767 fails the test. Nullable fields such as nuance still need their
     * bit, so their key must be present even when its value is null.
     */
    public QuestionReviewOutputV2(int seen, String questionId, ReadingMode verdict, boolean evidenceSufficient, String demonstratedMeaning, String explanation, String nuance, String productionFeedback, String errorNotes, List examples, String rubricIssue) {
        // All ten fields are required
        if (1023 != (seen & 1023)) {
            // throwMissingFieldException throws, naming the absent elements by comparing seen with
            // the 1023 mask, so the following throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.questionId = questionId;
        this.verdict = verdict;
        this.evidenceSufficient = evidenceSufficient;
        this.demonstratedMeaning = demonstratedMeaning;
        this.explanation = explanation;
        this.nuance = nuance;
        this.productionFeedback = productionFeedback;
        this.errorNotes = errorNotes;
        this.examples = examples;
        this.rubricIssue = rubricIssue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionReviewOutputV2)) {
            return false;
        }
        QuestionReviewOutputV2 other = (QuestionReviewOutputV2) o;
        String questionId = other.questionId;
        if (!Intrinsics.areEqual(this.questionId, questionId)) {
            return false;
        }
        if (verdict != other.verdict) {
            return false;
        }
        if (evidenceSufficient != other.evidenceSufficient) {
            return false;
        }
        if (!Intrinsics.areEqual(demonstratedMeaning, other.demonstratedMeaning)) {
            return false;
        }
        if (!Intrinsics.areEqual(explanation, other.explanation)) {
            return false;
        }
        if (!Intrinsics.areEqual(nuance, other.nuance)) {
            return false;
        }
        if (!Intrinsics.areEqual(productionFeedback, other.productionFeedback)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorNotes, other.errorNotes)) {
            return false;
        }
        if (!Intrinsics.areEqual(examples, other.examples)) {
            return false;
        }
        if (!Intrinsics.areEqual(rubricIssue, other.rubricIssue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = questionId.hashCode() * 31;
        int c1 = HashUtil.combineString(HashUtil.combineString(HashUtil.combineBoolean((verdict.hashCode() + h) * 31, 31, evidenceSufficient), 31, demonstratedMeaning), 31, explanation);
        String nuance = this.nuance;
        int i1 = (c1 + (nuance == null ? 0 : nuance.hashCode())) * 31;
        String productionFeedback = this.productionFeedback;
        int c2 = HashUtil.combineString((i1 + (productionFeedback == null ? 0 : productionFeedback.hashCode())) * 31, 31, errorNotes);
        int f1 = HashUtil.combineList(examples, c2, 31);
        String rubricIssue = this.rubricIssue;
        // rubricIssue is added last without a further multiply, which ends the chain.
        return f1 + (rubricIssue != null ? rubricIssue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashUtil.appendTail(new StringBuilder("QuestionReviewOutputV2(questionId=").append(questionId).append(", verdict=").append(verdict).append(", evidenceSufficient=").append(evidenceSufficient).append(", demonstratedMeaning=").append(demonstratedMeaning).append(", explanation=").append(explanation).append(", nuance=").append(nuance).append(", productionFeedback=").append(productionFeedback).append(", errorNotes=").append(errorNotes).append(", examples=").append(examples).append(", rubricIssue="), rubricIssue, ")");
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // INSTANCE is already assigned because its initializer comes before this block in the
            // source, so the descriptor receives the live serializer. The count 10 must match the
            // number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2", INSTANCE, 10);
            // Each addElement passes false for optional, so every element, nullable ones included,
            // must appear in the input for the constructor's mask check to pass. Renaming a string
            // here changes the key used on the wire.
            serialDescriptor.addElement("questionId", false);
            serialDescriptor.addElement("verdict", false);
            serialDescriptor.addElement("evidenceSufficient", false);
            serialDescriptor.addElement("demonstratedMeaning", false);
            serialDescriptor.addElement("explanation", false);
            serialDescriptor.addElement("nuance", false);
            serialDescriptor.addElement("productionFeedback", false);
            serialDescriptor.addElement("errorNotes", false);
            serialDescriptor.addElement("examples", false);
            serialDescriptor.addElement("rubricIssue", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final QuestionReviewOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = QuestionReviewOutputV2.fieldSerializers;
            List list = null;
            String rubricIssue = null;
            String questionId = null;
            ReadingMode verdict = null;
            String demonstratedMeaning = null;
            String explanation = null;
            String nuance = null;
            String productionFeedback = null;
            String errorNotes = null;
            int reading = 1;
            int bits = 0;
            boolean evidenceSufficient = false;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        // A repeated key just overwrites the local, and its bit is already set.
                        questionId = composite.decodeStringElement(descriptor, 0);
                        bits |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value. Reading slot 1 forces
                        // the lazy serializer to be created on the first decode.
                        verdict = (ReadingMode) composite.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), verdict);
                        bits |= 2;
                        break;
                    case 2:
                        evidenceSufficient = composite.decodeBooleanElement(descriptor, 2);
                        bits |= 4;
                        break;
                    case 3:
                        demonstratedMeaning = composite.decodeStringElement(descriptor, 3);
                        bits |= 8;
                        break;
                    case 4:
                        explanation = composite.decodeStringElement(descriptor, 4);
                        bits |= 16;
                        break;
                    case 5:
                        // decodeNullableSerializableElement accepts an explicit null and still
                        // sets bit 32, which the constructor requires.
                        nuance = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, nuance);
                        bits |= 32;
                        break;
                    case 6:
                        productionFeedback = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, productionFeedback);
                        bits |= 64;
                        break;
                    case 7:
                        errorNotes = composite.decodeStringElement(descriptor, 7);
                        bits |= 128;
                        break;
                    case 8:
                        list = (List) composite.decodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), list);
                        bits |= 256;
                        break;
                    case 9:
                        rubricIssue = (String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, rubricIssue);
                        bits |= 512;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so the required-field check runs only
            // after the whole input has been read.
            composite.endStructure(descriptor);
            // Null locals are passed as they are, and the constructor decides whether the object
            // is complete. For example, a missing verdict leaves bit 2 clear and the constructor
            // throws.
            return new QuestionReviewOutputV2(bits, questionId, verdict, evidenceSufficient, demonstratedMeaning, explanation, nuance, productionFeedback, errorNotes, list, rubricIssue);
        }

        /**
         * Writes all ten elements in descriptor index order, including null values of the nullable
         * fields, so output read back by deserialize carries every key the constructor requires.
         */
        public final void serialize(Encoder encoder, QuestionReviewOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite;
            // composite, composite1 and output all refer to one encoder, and endStructure on
            // composite1 must come after the last element.
            CompositeEncoder composite1 = composite = encoder.beginStructure(descriptor);
            CompositeEncoder output = composite;
            output.encodeStringElement(descriptor, 0, value.questionId);
            Lazy[] serializers = QuestionReviewOutputV2.fieldSerializers;
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.verdict);
            output.encodeBooleanElement(descriptor, 2, value.evidenceSufficient);
            output.encodeStringElement(descriptor, 3, value.demonstratedMeaning);
            output.encodeStringElement(descriptor, 4, value.explanation);
            // One StringSerializer reference serves the three nullable elements, and each is
            // written with encodeNullableSerializableElement so null values are accepted.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.nuance);
            output.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.productionFeedback);
            output.encodeStringElement(descriptor, 7, value.errorNotes);
            output.encodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), value.examples);
            output.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.rubricIssue);
            composite1.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (QuestionReviewOutputV2) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = QuestionReviewOutputV2.fieldSerializers;

            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    (KSerializer) serializers[1].getValue(),
                    BooleanSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    StringSerializer.INSTANCE,
                    (KSerializer) serializers[8].getValue(),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }
    }
}
