/*
 * Holds one evaluation question as an immutable value and converts it to and from
 * kotlinx.serialization through the nested $serializer. Serializing writes all nine fields as
 * elements 0 to 8 in a fixed order. Deserializing reads elements in whatever order the decoder
 * reports them and records each one as a bit in seen1. It then passes everything to the bit-mask
 * constructor, which rejects the object unless all nine bits are set. The static serializers array
 * holds, at matching element indexes, the lazily built child serializers for type, targetSkill,
 * purpose and sourceQuotes, and childSerializers, deserialize and serialize all read from it.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.serializers.SerializerProvider;
import app.learning.QuestionPurpose;
import app.learning.QuestionType;
import app.learning.SkillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.DeprecationLevel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** Self-contained question (carries its own prompt and rubric). */
public final class EvalQuestionWire {

    public static final EvalQuestionWireCompanion Companion = new EvalQuestionWireCompanion();

    public final String questionId;
    public final QuestionType type;
    public final String prompt;
    public final SkillType targetSkill;
    /**
     * The only field the serializer treats as nullable (getNullable and the nullable encode/decode
     * calls), so it may be null after decoding; every other field is read with a non-null
     * serializer.
     */
    public final String targetExpression;
    public final QuestionPurpose purpose;
    /**
     * Raw List: the element type comes from the child serializer at serializers[6], not from this
     * declaration.
     */
    public final List sourceQuotes;
    public final RubricWire rubric;
    public final String answer;

    /**
     * Stores each reference as given, with no null checks and no copying, so later changes to the
     * passed sourceQuotes list show through this field and change hashCode and equals.
     */
    public EvalQuestionWire(String questionId, QuestionType type, String prompt, SkillType targetSkill, String targetExpression, QuestionPurpose purpose, ArrayList sourceQuotes, RubricWire rubric, String answer) {
        this.questionId = questionId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.purpose = purpose;
        this.sourceQuotes = sourceQuotes;
        this.rubric = rubric;
        this.answer = answer;
    }

    @Override
    public final java.lang.String toString() {
        return "EvalQuestionWire(questionId=" + questionId + ", type=" + type + ", prompt=" + prompt + ", targetSkill=" + targetSkill + ", targetExpression=" + targetExpression + ", purpose=" + purpose + ", sourceQuotes=" + sourceQuotes + ", rubric=" + rubric + ", answer=" + answer + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 step, so for field hashes
        // h0..h8 the result is h0*31^8 + h1*31^7 + ... + h8, wrapping on int overflow. Every field
        // except targetExpression must be non-null here.
        var result = questionId.hashCode();

        result = 31 * result + type.hashCode();

        result = 31 * result + prompt.hashCode();

        result = 31 * result + targetSkill.hashCode();

        // A null targetExpression contributes 0, which keeps hashCode consistent with the
        // null-tolerant Objects.equals check in equals.
        result = 31 * result + (targetExpression != null ? targetExpression.hashCode() : 0);

        result = 31 * result + purpose.hashCode();

        result = 31 * result + sourceQuotes.hashCode();

        result = 31 * result + rubric.hashCode();

        result = 31 * result + answer.hashCode();

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        // Also rejects null. Because the class is final, no subclass can make equals asymmetric.
        if (!(other instanceof EvalQuestionWire)) return false;

        EvalQuestionWire that = (EvalQuestionWire) other;
        if (!Objects.equals(this.questionId, that.questionId)) return false;

        // type, targetSkill and purpose are compared by reference with != rather than with equals.
        if (this.type != that.type) return false;

        if (!Objects.equals(this.prompt, that.prompt)) return false;

        if (this.targetSkill != that.targetSkill) return false;

        if (!Objects.equals(this.targetExpression, that.targetExpression)) return false;

        if (this.purpose != that.purpose) return false;

        if (!Objects.equals(this.sourceQuotes, that.sourceQuotes)) return false;

        if (!Objects.equals(this.rubric, that.rubric)) return false;

        if (!Objects.equals(this.answer, that.answer)) return false;

        // Reached only when all nine fields match, the same nine that hashCode folds in.
        return true;
    }

    // Used by the generated serializer; every one of the 9 fields must have been read.
    public EvalQuestionWire(int seen1, QuestionPurpose purpose, QuestionType type, SkillType targetSkill, RubricWire rubric, String questionId, String prompt, String targetExpression, String answer, List sourceQuotes) {
        // 511 is 0x1ff, one bit for each of the nine elements. For example, if answer never
        // arrived, bit 256 is missing, seen1 is 255, 255 & 0x1ff = 255 differs from 511, and the
        // call throws MissingFieldException built from the descriptor's element names. Bits above
        // the ninth are masked off and ignored.
        if (511 != (seen1 & 0x1ff)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 511, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws. It tells Java that this branch
            // ends, so the final fields need no assignment on this path.
            throw null;
        }
        this.questionId = questionId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.purpose = purpose;
        this.sourceQuotes = sourceQuotes;
        this.rubric = rubric;
        this.answer = answer;
    }

    // Child serializers of the enum and list fields, created on first use.
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(22)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(23)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(25)), null, null};

    /**
     * Hidden from Kotlin callers. Code reaches this serializer through INSTANCE, as the bit-mask
     * constructor does for its error descriptor.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The order of the addElement calls fixes element indexes 0 to 8. The switch in
            // deserialize, the writes in serialize, childSerializers and the serializers array all
            // rely on these indexes, so reordering one breaks the rest. Passing false marks each
            // element as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWire", INSTANCE, 9);
            serialDescriptor.addElement("questionId", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("prompt", false);
            serialDescriptor.addElement("targetSkill", false);
            serialDescriptor.addElement("targetExpression", false);
            serialDescriptor.addElement("purpose", false);
            serialDescriptor.addElement("sourceQuotes", false);
            serialDescriptor.addElement("rubric", false);
            serialDescriptor.addElement("answer", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers to
            // supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Each array slot must match the descriptor index of its element; slot 4 is wrapped
            // nullable for targetExpression. Calling this forces the lazy serializers at indexes
            // 1, 3, 5 and 6 to be built.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) EvalQuestionWire.serializers[1].getValue(), StringSerializer.INSTANCE, (KSerializer) EvalQuestionWire.serializers[3].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) EvalQuestionWire.serializers[5].getValue(), (KSerializer) EvalQuestionWire.serializers[6].getValue(), RubricWire.$serializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final EvalQuestionWire deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder dec = decoder.beginStructure(descriptor);

            String questionId = null;
            QuestionType type = null;
            String prompt = null;
            SkillType targetSkill = null;
            String targetExpression = null;
            QuestionPurpose purpose = null;
            List sourceQuotes = null;
            RubricWire rubric = null;
            String answer = null;
            boolean flag = true;
            // One bit per element index, set as each element is decoded and checked by the
            // bit-mask constructor.
            int seen1 = 0;

            while (flag) {
                // Returns the index of the next element present in the input, in any order, or -1
                // once the structure is exhausted.
                int index = dec.decodeElementIndex(descriptor);
                switch (index) {
                    case 0: {
                        questionId = dec.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    }
                    case 1: {
                        // The previous value is passed as the old value, so a repeated element is
                        // decoded again over it; OR-ing the bit a second time leaves seen1
                        // unchanged.
                        type = (QuestionType) dec.decodeSerializableElement(descriptor, 1, (KSerializer) EvalQuestionWire.serializers[1].getValue(), type);
                        seen1 |= 2;
                        break;
                    }
                    case 2: {
                        prompt = dec.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    }
                    case 3: {
                        targetSkill = (SkillType) dec.decodeSerializableElement(descriptor, 3, (KSerializer) EvalQuestionWire.serializers[3].getValue(), targetSkill);
                        seen1 |= 8;
                        break;
                    }
                    case 4: {
                        // An explicit null decodes to null and still sets bit 16. An absent
                        // element leaves the bit clear, and construction then fails.
                        targetExpression = (String) dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, targetExpression);
                        seen1 |= 16;
                        break;
                    }
                    case 5: {
                        purpose = (QuestionPurpose) dec.decodeSerializableElement(descriptor, 5, (KSerializer) EvalQuestionWire.serializers[5].getValue(), purpose);
                        seen1 |= 32;
                        break;
                    }
                    case 6: {
                        sourceQuotes = (List) dec.decodeSerializableElement(descriptor, 6, (KSerializer) EvalQuestionWire.serializers[6].getValue(), sourceQuotes);
                        seen1 |= 64;
                        break;
                    }
                    case 7: {
                        rubric = (RubricWire) dec.decodeSerializableElement(descriptor, 7, RubricWire.$serializer.INSTANCE, rubric);
                        seen1 |= 128;
                        break;
                    }
                    case 8: {
                        answer = dec.decodeStringElement(descriptor, 8);
                        seen1 |= 256;
                        break;
                    }
                    case -1: {
                        flag = false;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 8, other than -1, aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }

            }

            // Closes the structure before building the object, so a missing-field failure happens
            // only after the input has been consumed.
            dec.endStructure(descriptor);
            // Arguments follow the bit-mask constructor's parameter order, not the field order.
            // Swapping two of the four String arguments would compile and silently swap those
            // fields.
            return new EvalQuestionWire(seen1, purpose, type, targetSkill, rubric, questionId, prompt, targetExpression, answer, sourceQuotes);
        }

        public final void serialize(Encoder encoder, EvalQuestionWire value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes every element unconditionally and in index order 0 to 8, and encodes no
            // presence mask.
            output.encodeStringElement(descriptor, 0, value.questionId);
            Lazy[] serializers = EvalQuestionWire.serializers;
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.type);
            output.encodeStringElement(descriptor, 2, value.prompt);
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.targetSkill);
            // A null targetExpression is written as an explicit null, which deserialize accepts
            // and counts as present.
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.targetExpression);
            output.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.purpose);
            output.encodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), value.sourceQuotes);
            output.encodeSerializableElement(descriptor, 7, RubricWire.$serializer.INSTANCE, value.rubric);
            output.encodeStringElement(descriptor, 8, value.answer);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts to EvalQuestionWire, so passing any other type throws ClassCastException.
            serialize(encoder, (EvalQuestionWire) o);
        }
    }
}
