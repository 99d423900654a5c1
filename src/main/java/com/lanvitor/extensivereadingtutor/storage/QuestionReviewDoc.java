/*
 * Holds one question's review as an immutable value: four required strings, a boolean, a required
 * list, an optional string that defaults to empty, and three nullable strings. It also provides
 * field-by-field equals, hashCode and toString, and a kotlinx.serialization serializer. When
 * writing, the nested $serializer always emits elements 0–5 and emits elements 6–9 only when they
 * differ from their defaults or the encoder asks for defaults. When reading, it records each
 * element it sees as a bit in a mask and passes that mask to the mask constructor. That
 * constructor rejects input lacking any of elements 0–5 and gives absent optional elements the
 * same defaults the writer skipped.
 */
package com.lanvitor.extensivereadingtutor.storage;

import util.HashUtil;

import app.session.DocSerializerSource;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class QuestionReviewDoc {
    public static final QuestionReviewDocCompanion Companion = new QuestionReviewDocCompanion();

    // Only the "examples" element needs a lazily created serializer
    public static final Lazy[] $childSerializers = {null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(12)), null, null, null, null};

    /**
     * Elements 0–5, from questionId through examples, must be present in serialized form, and the
     * public constructor rejects null for each non-primitive one among them.
     */
    public final String questionId;
    public final String verdict;
    public final String explanation;
    public final String errorNotes;
    public final boolean evidenceSufficient;
    public final List examples;
    /**
     * Defaults to the empty string rather than null when absent from input, and the writer omits
     * it when it equals the empty string.
     */
    public final String demonstratedMeaning;
    /**
     * nuance, productionFeedback and rubricIssue are nullable and default to null, so a null value
     * is omitted on write unless the encoder asks for defaults.
     */
    public final String nuance;
    public final String productionFeedback;
    public final String rubricIssue;

    /**
     * Called by deserialize: mask0 has bit 1<<n set for each element n the decoder actually read,
     * and for elements 6–9 that bit chooses between the decoded value and the property default.
     */
    public QuestionReviewDoc(int mask0, String questionId, String verdict, String explanation, String errorNotes, boolean evidenceSufficient, List examples, String demonstratedMeaning, String nuance, String productionFeedback, String rubricIssue) {
        // Verify mandatory fields
        if (63 != (mask0 & 0x3f)) {
            // 63 is 0x3f, bits 0–5; for example, input without examples gives a mask of 31, 31 !=
            // 63, so the missing-field exception names the absent element using the descriptor.
            PluginExceptionsKt.throwMissingFieldException(
                mask0,
                63,
                QuestionReviewDoc.$serializer.INSTANCE.getDescriptor()
            );
            // Never reached because the call above throws; it ends the branch so Java's
            // definite-assignment rules accept the final fields below.
            throw null;
        }

        this.questionId = questionId;
        this.verdict = verdict;
        this.explanation = explanation;
        this.errorNotes = errorNotes;
        this.evidenceSufficient = evidenceSufficient;
        this.examples = examples;

        // Example: a record holding only the six required elements arrives with mask 63, so this
        // test and the three after it all take the default branch.
        if ((mask0 & 0x40) == 0) {

            // Use property default
            this.demonstratedMeaning = "";
        } else {

            // Assign decoded value
            this.demonstratedMeaning = demonstratedMeaning;
        }

        if ((mask0 & 0x80) == 0) {

            // Use property default
            this.nuance = null;
        } else {

            // Assign decoded value
            this.nuance = nuance;
        }

        if ((mask0 & 0x100) == 0) {

            // Use property default
            this.productionFeedback = null;
        } else {

            // Assign decoded value
            this.productionFeedback = productionFeedback;
        }

        if ((mask0 & 0x200) == 0) {

            // Use property default
            this.rubricIssue = null;
        } else {

            // Assign decoded value
            this.rubricIssue = rubricIssue;
        }
    }

    /**
     * Used by code that builds a review directly: there is no mask, every argument is stored as
     * given, and nuance, productionFeedback and rubricIssue may be null.
     */
    public QuestionReviewDoc(String questionId, String verdict, String explanation, String errorNotes, boolean evidenceSufficient, List examples, String demonstratedMeaning, String nuance, String productionFeedback, String rubricIssue) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(verdict, "verdict");
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        Intrinsics.checkNotNullParameter(errorNotes, "errorNotes");
        Intrinsics.checkNotNullParameter(examples, "examples");
        Intrinsics.checkNotNullParameter(demonstratedMeaning, "demonstratedMeaning");

        // Assign referenced fields
        this.questionId = questionId;
        this.verdict = verdict;
        this.explanation = explanation;
        this.errorNotes = errorNotes;
        this.evidenceSufficient = evidenceSufficient;
        this.examples = examples;
        this.demonstratedMeaning = demonstratedMeaning;
        this.nuance = nuance;
        this.productionFeedback = productionFeedback;
        this.rubricIssue = rubricIssue;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; Intrinsics.areEqual
     * counts two nulls as equal, so the nullable trailing fields compare without a null check, and
     * the boolean is compared directly.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof QuestionReviewDoc)) {
            return false;
        }

        QuestionReviewDoc o1 = (QuestionReviewDoc)other;
        boolean areequal = Intrinsics.areEqual(this.questionId, o1.questionId);
        if (!areequal) {
            return false;
        }

        if (!Intrinsics.areEqual(this.verdict, o1.verdict)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.explanation, o1.explanation)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.errorNotes, o1.errorNotes)) {
            return false;
        }

        if (this.evidenceSufficient != o1.evidenceSufficient) {
            return false;
        }

        if (!Intrinsics.areEqual(this.examples, o1.examples)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.demonstratedMeaning, o1.demonstratedMeaning)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.nuance, o1.nuance)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.productionFeedback, o1.productionFeedback)) {
            return false;
        }

        return Intrinsics.areEqual(this.rubricIssue, o1.rubricIssue);
    }

    /**
     * Starts from questionId's hash times 31, then passes the running value and 31 to HashUtil for
     * each following field, covering the same fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int i = HashUtil.combineBoolean(
            HashUtil.combineString(
                HashUtil.combineString(
                    HashUtil.combineString(this.questionId.hashCode() * 31, 31, this.verdict),
                    31,
                    this.explanation
                ),
                31,
                this.errorNotes
            ),
            31,
            this.evidenceSufficient
        );
        i = HashUtil.combineString(HashUtil.combineList(this.examples, i, 31), 31, this.demonstratedMeaning);
        // A null field contributes 0; each of these steps adds the field hash and then multiplies
        // by 31, while the final rubricIssue term is added without a further multiply.
        i = (i + (this.nuance == null ? 0 : this.nuance.hashCode())) * 31;
        i = (i + (this.productionFeedback == null ? 0 : this.productionFeedback.hashCode())) * 31;
        return i + (this.rubricIssue != null ? this.rubricIssue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces QuestionReviewDoc(name=value, ...) with fields in declaration order; the
        // builder, the last field and the closing parenthesis are handed to
        // HashUtil.appendAndBuild together.
        return HashUtil.appendAndBuild(new StringBuilder("QuestionReviewDoc(questionId=").append(this.questionId)
                .append(", verdict=").append(this.verdict)
                .append(", explanation=").append(this.explanation)
                .append(", errorNotes=").append(this.errorNotes)
                .append(", evidenceSufficient=").append(this.evidenceSufficient)
                .append(", examples=").append(this.examples)
                .append(", demonstratedMeaning=").append(this.demonstratedMeaning)
                .append(", nuance=").append(this.nuance)
                .append(", productionFeedback=").append(this.productionFeedback)
                .append(", rubricIssue="), this.rubricIssue, ")");
    }

    /**
     * Singleton serializer; the descriptor indices 0–9 are shared by childSerializers,
     * deserialize, serialize and the mask bits, so they must stay aligned with field order.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Ten elements in field order; the second argument of addElement marks elements 6–9
            // optional, which matches the defaults the mask constructor fills in.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.QuestionReviewDoc", INSTANCE, 10);
            serialDescriptor.addElement("questionId", false);
            serialDescriptor.addElement("verdict", false);
            serialDescriptor.addElement("explanation", false);
            serialDescriptor.addElement("errorNotes", false);
            serialDescriptor.addElement("evidenceSufficient", false);
            serialDescriptor.addElement("examples", false);
            serialDescriptor.addElement("demonstratedMeaning", true);
            serialDescriptor.addElement("nuance", true);
            serialDescriptor.addElement("productionFeedback", true);
            serialDescriptor.addElement("rubricIssue", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        /**
         * Returns serializers in descriptor index order; the three trailing strings are wrapped as
         * nullable, while demonstratedMeaning stays a plain string because its default is empty
         * rather than null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            // Reading slot 5's value creates the list serializer on first use; later calls get the
            // same instance.
            Lazy lazyExamples = $childSerializers[5];
            return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                (KSerializer)lazyExamples.getValue(),
                StringSerializer.INSTANCE,
                (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE),
                (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE),
                (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)
            };
        }

        /**
         * Reads elements in whatever order the decoder reports until it returns -1 (done), sets
         * bit 1<<index for each one, and leaves the required-field check to the mask constructor.
         */
        @Override
        public final QuestionReviewDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor localdescriptor = descriptor;
            CompositeDecoder compositedecoder = decoder.beginStructure(localdescriptor);
            Lazy[] lazyarr = $childSerializers;
            boolean bit = true;
            int i = 0;
            // Locals start as null or false, but for elements 0–5 these placeholders never reach
            // an object, because the constructor throws unless all six bits are set.
            String questionId = null;
            String verdict = null;
            String explanation = null;
            String errorNotes = null;
            boolean evidenceSufficient = false;
            List examples = null;
            String demonstratedMeaning = null;
            String nuance = null;
            String productionFeedback = null;
            String rubricIssue = null;

            while (bit) {
                int index = compositedecoder.decodeElementIndex(localdescriptor);
                switch (index) {
                    case -1:
                        bit = false;
                        break;
                    case 0:
                        questionId = compositedecoder.decodeStringElement(localdescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        verdict = compositedecoder.decodeStringElement(localdescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        explanation = compositedecoder.decodeStringElement(localdescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        errorNotes = compositedecoder.decodeStringElement(localdescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        evidenceSufficient = compositedecoder.decodeBooleanElement(localdescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        // The current examples value is passed as the previous-value argument, so
                        // a second occurrence of the element is decoded with the first one
                        // available.
                        examples = (List)compositedecoder.decodeSerializableElement(localdescriptor, 5, (KSerializer)lazyarr[5].getValue(), examples);
                        i |= 32;
                        break;
                    case 6:
                        demonstratedMeaning = compositedecoder.decodeStringElement(localdescriptor, 6);
                        i |= 64;
                        break;
                    case 7:
                        // The nullable string serializer lets an explicit null in the input be
                        // read, and the mask bit is set even then, so the stored value is that
                        // null rather than the default.
                        nuance = (String)compositedecoder.decodeNullableSerializableElement(localdescriptor, 7, StringSerializer.INSTANCE, nuance);
                        i |= 128;
                        break;
                    case 8:
                        productionFeedback = (String)compositedecoder.decodeNullableSerializableElement(localdescriptor, 8, StringSerializer.INSTANCE, productionFeedback);
                        i |= 256;
                        break;
                    case 9:
                        rubricIssue = (String)compositedecoder.decodeNullableSerializableElement(localdescriptor, 9, StringSerializer.INSTANCE, rubricIssue);
                        i |= 512;
                        break;
                    default:
                        // An index above 9 means the decoder reported an element this descriptor
                        // does not define, so decoding stops with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after the loop has consumed every element, and before
            // the object is built.
            compositedecoder.endStructure(localdescriptor);
            return new QuestionReviewDoc(
                i, questionId, verdict, explanation, errorNotes, evidenceSufficient, examples,
                demonstratedMeaning, nuance, productionFeedback, rubricIssue
            );
        }

        /**
         * Writes elements 0–5 unconditionally in index order, between beginStructure and
         * endStructure.
         */
        public final void serialize(Encoder encoder, QuestionReviewDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor localdescriptor = descriptor;
            CompositeEncoder compositeencoder = encoder.beginStructure(localdescriptor);
            compositeencoder.encodeStringElement(localdescriptor, 0, value.questionId);
            compositeencoder.encodeStringElement(localdescriptor, 1, value.verdict);
            compositeencoder.encodeStringElement(localdescriptor, 2, value.explanation);
            compositeencoder.encodeStringElement(localdescriptor, 3, value.errorNotes);
            compositeencoder.encodeBooleanElement(localdescriptor, 4, value.evidenceSufficient);
            // Uses the same lazy slot 5 as deserialize, so the list elements are read and written
            // with one serializer.
            compositeencoder.encodeSerializableElement(localdescriptor, 5, (KSerializer)$childSerializers[5].getValue(), value.examples);

            // Optional elements are written only when they differ from their defaults
            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 6) || !Intrinsics.areEqual(value.demonstratedMeaning, "")) {
                // Omitting a value equal to its default round-trips correctly: the reader sees bit
                // 64 unset and restores the empty string.
                compositeencoder.encodeStringElement(localdescriptor, 6, value.demonstratedMeaning);
            }

            // The default here is null, so a null nuance is written as an explicit null only when
            // the encoder asks for defaults.
            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 7) || value.nuance != null) {
                compositeencoder.encodeNullableSerializableElement(localdescriptor, 7, StringSerializer.INSTANCE, value.nuance);
            }

            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 8) || value.productionFeedback != null) {
                compositeencoder.encodeNullableSerializableElement(localdescriptor, 8, StringSerializer.INSTANCE, value.productionFeedback);
            }

            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 9) || value.rubricIssue != null) {
                compositeencoder.encodeNullableSerializableElement(localdescriptor, 9, StringSerializer.INSTANCE, value.rubricIssue);
            }
            compositeencoder.endStructure(localdescriptor);
        }

        /**
         * Bridge for the untyped KSerializer interface; a value of another type fails at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (QuestionReviewDoc)value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The type has no type parameters, so there are no parameter serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
