/*
 * Represents one question with kotlinx.serialization support through the nested $serializer. Its
 * fields are an id, a QuestionType, prompt text, a target SkillType, an optional target expression
 * and concept reference, a list of source quotes, a QuestionPurpose and a RubricWire.
 * Serialization writes the nine fields as elements 0 to 8 in declaration order. The serializers
 * for type, targetSkill, sourceQuotes and purpose come from lazySerializers, looked up by element
 * index. Deserialization accepts elements in any order and records each in a bit mask. It then
 * passes the values to the first constructor, whose parameter order differs from field order and
 * must match the call in deserialize.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


import app.pedagogy.core.SerializerProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.learning.QuestionPurpose;
import app.learning.QuestionType;
import app.learning.SkillType;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QuestionOutputV2 {
    public static final QuestionOutputV2Companion Companion = new QuestionOutputV2Companion();
    /**
     * Slots 1, 3, 6 and 7 hold lazy serializers for type, targetSkill, sourceQuotes and purpose.
     * The null slots belong to elements whose serializers are referenced directly, so those slots
     * must never be read.
     */
    public static final Lazy[] lazySerializers;
    public final String localId;
    public final QuestionType type;
    public final String prompt;
    public final SkillType targetSkill;
    public final String targetExpression;
    public final String conceptRef;
    public final List<String> sourceQuotes;
    public final QuestionPurpose purpose;
    public final RubricWire rubric;

    // Lazily created serializers for the enum and list fields; the other fields need none here.
    static {
        // PUBLICATION mode takes no lock: a provider may run more than once under contention, but
        // all threads use the first value stored.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Positions must match descriptor indexes 0 to 8, since every serializer method reads this
        // array by element index.
        lazySerializers = new Lazy[]{null, LazyKt.lazy(mode, new SerializerProvider(13)), null, LazyKt.lazy(mode, new SerializerProvider(14)), null, null,
                LazyKt.lazy(mode, new SerializerProvider(15)), LazyKt.lazy(mode, new SerializerProvider(16)), null};
    }

    /**
     * Mask check for deserialize. Bits 0 to 8 follow element order from localId through rubric, so
     * 511 means all nine are present. Example: input without rubric (bit 8, value 256) leaves seen
     * = 255, and the exception reports the absent element. The parameters begin with purpose,
     * type, targetSkill and rubric, unlike the field order; the assignments below map each one
     * back to its field.
     */
    public QuestionOutputV2(int seen, QuestionPurpose purpose, QuestionType type, SkillType targetSkill, RubricWire rubric, String localId, String prompt, String targetExpression, String conceptRef, List sourceQuotes) {
        // All nine fields are required.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this statement is never reached; it
            // only lets the branch end without assigning the final fields.
            throw null;
        }
        this.localId = localId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.conceptRef = conceptRef;
        this.sourceQuotes = sourceQuotes;
        this.purpose = purpose;
        this.rubric = rubric;
    }

    /**
     * Takes parameters in field order. Only localId, type, prompt, targetSkill and purpose are
     * null-checked; targetExpression, conceptRef, sourceQuotes and rubric are stored as passed.
     */
    public QuestionOutputV2(String localId, QuestionType type, String prompt, SkillType targetSkill, String targetExpression, String conceptRef, List<String> sourceQuotes, QuestionPurpose purpose, RubricWire rubric) {
        Intrinsics.checkNotNullParameter(localId, "localId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(targetSkill, "targetSkill");
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        this.localId = localId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.conceptRef = conceptRef;
        this.sourceQuotes = sourceQuotes;
        this.purpose = purpose;
        this.rubric = rubric;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionOutputV2)) {
            return false;
        }
        QuestionOutputV2 questionOutputV2 = (QuestionOutputV2) obj;
        // type, targetSkill and purpose are compared by reference; the other six fields use
        // null-tolerant equality, which compares the quote list element by element.
        return Intrinsics.areEqual(this.localId, questionOutputV2.localId) && this.type == questionOutputV2.type && Intrinsics.areEqual(this.prompt, questionOutputV2.prompt) && this.targetSkill == questionOutputV2.targetSkill && Intrinsics.areEqual(this.targetExpression, questionOutputV2.targetExpression) && Intrinsics.areEqual(this.conceptRef, questionOutputV2.conceptRef) && Intrinsics.areEqual(this.sourceQuotes, questionOutputV2.sourceQuotes) && this.purpose == questionOutputV2.purpose && Intrinsics.areEqual(this.rubric, questionOutputV2.rubric);
    }

    @Override
    public final int hashCode() {
        // Combines localId, type, prompt and targetSkill in field order with multiplier 31, with
        // prompt folded in by HashUtil.
        int hash = (this.targetSkill.hashCode() + HashUtil.hashString((this.type.hashCode() + (this.localId.hashCode() * 31)) * 31, 31, this.prompt)) * 31;
        String targetExpression = this.targetExpression;
        // targetExpression adds 0 when null; for example, a null targetExpression makes hash2
        // equal to hash * 31.
        int hash2 = (hash + (targetExpression == null ? 0 : targetExpression.hashCode())) * 31;
        String conceptRef = this.conceptRef;
        // conceptRef is folded the same way, sourceQuotes through HashUtil, then purpose. The hash
        // of rubric is added last, with no further multiplication.
        return this.rubric.hashCode() + ((this.purpose.hashCode() + HashUtil.hashList(this.sourceQuotes, (hash2 + (conceptRef != null ? conceptRef.hashCode() : 0)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, which is also the descriptor's element order.
        return "QuestionOutputV2(localId=" + this.localId + ", type=" + this.type + ", prompt=" + this.prompt + ", targetSkill=" + this.targetSkill + ", targetExpression=" + this.targetExpression + ", conceptRef=" + this.conceptRef + ", sourceQuotes=" + this.sourceQuotes + ", purpose=" + this.purpose + ", rubric=" + this.rubric + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Nine elements in field order, all marked as not optional. These indexes are the ones
            // used by childSerializers, serialize and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2", instance, 9);
            pluginGeneratedSerialDescriptor.addElement("localId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("prompt", false);
            pluginGeneratedSerialDescriptor.addElement("targetSkill", false);
            pluginGeneratedSerialDescriptor.addElement("targetExpression", false);
            pluginGeneratedSerialDescriptor.addElement("conceptRef", false);
            pluginGeneratedSerialDescriptor.addElement("sourceQuotes", false);
            pluginGeneratedSerialDescriptor.addElement("purpose", false);
            pluginGeneratedSerialDescriptor.addElement("rubric", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = QuestionOutputV2.lazySerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index-aligned with the descriptor: strings at 0 and 2, nullable strings at 4 and 5,
            // lazy slots at 1, 3, 6 and 7, and the RubricWire serializer at 8.
            return new KSerializer[]{stringSerializer, (KSerializer) serializers[1].getValue(), stringSerializer, (KSerializer) serializers[3].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) serializers[6].getValue(), (KSerializer) serializers[7].getValue(), RubricWire.$serializer.INSTANCE};
        }

        @Override
        public final QuestionOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = QuestionOutputV2.lazySerializers;
            // Each local stays null until its element is decoded. The mask, not these values,
            // decides whether construction goes ahead.
            String localId = null;
            List sourceQuotes = null;
            QuestionPurpose purpose = null;
            QuestionType type = null;
            SkillType targetSkill = null;
            RubricWire rubric = null;
            String prompt = null;
            String targetExpression = null;
            String conceptRef = null;
            boolean running = true;
            int seen = 0;
            while (running) {
                // Reads until -1 arrives, handling elements in whatever order the format supplies
                // them.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 marks the end of the structure.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        localId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The decoded-so-far value is passed as the previous one, so a repeated
                        // key reaches the decoder with it.
                        type = (QuestionType) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), type);
                        seen |= 2;
                        break;
                    case 2:
                        prompt = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        targetSkill = (SkillType) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), targetSkill);
                        seen |= 8;
                        break;
                    case 4:
                        // Nullable decode: an explicit null still sets bit 16, so a
                        // targetExpression that is present but null passes the mask check.
                        targetExpression = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, targetExpression);
                        seen |= 16;
                        break;
                    case 5:
                        // Same handling as targetExpression; a null conceptRef that is present
                        // sets bit 32.
                        conceptRef = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, conceptRef);
                        seen |= 32;
                        break;
                    case 6:
                        // The sourceQuotes value decoded so far is passed along, so the list
                        // serializer receives it when the key repeats.
                        sourceQuotes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), sourceQuotes);
                        seen |= 64;
                        break;
                    case 7:
                        purpose = (QuestionPurpose) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), purpose);
                        seen |= 128;
                        break;
                    case 8:
                        // rubric is decoded as a nested structure by its own serializer, not
                        // through the lazy array.
                        rubric = (RubricWire) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, RubricWire.$serializer.INSTANCE, rubric);
                        seen |= 256;
                        break;
                    default:
                        // Any index outside -1 and 0 to 8 aborts decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so a missing-field error is raised only
            // after the whole input has been read.
            compositeDecoder.endStructure(serialDescriptor);
            // Argument order must match the first constructor, which starts with purpose, type,
            // targetSkill and rubric; swapping same-typed string arguments here would not be
            // caught by the types.
            return new QuestionOutputV2(seen, purpose, type, targetSkill, rubric, localId, prompt, targetExpression, conceptRef, sourceQuotes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, QuestionOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // All nine elements are written in index order on every call.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.localId);
            // Reads lazy slots straight from QuestionOutputV2.lazySerializers; the first read
            // creates each serializer.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) QuestionOutputV2.lazySerializers[1].getValue(), value.type);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.prompt);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) QuestionOutputV2.lazySerializers[3].getValue(), value.targetSkill);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // targetExpression and conceptRef go through the nullable path, so null values reach
            // the format as null.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.targetExpression);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.conceptRef);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) QuestionOutputV2.lazySerializers[6].getValue(), value.sourceQuotes);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, (KSerializer) QuestionOutputV2.lazySerializers[7].getValue(), value.purpose);
            // rubric is written as a nested structure with the RubricWire serializer, matching
            // index 8 in childSerializers.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 8, RubricWire.$serializer.INSTANCE, value.rubric);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; an argument of another type fails the cast
            // with ClassCastException.
            serialize(encoder, (QuestionOutputV2) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
