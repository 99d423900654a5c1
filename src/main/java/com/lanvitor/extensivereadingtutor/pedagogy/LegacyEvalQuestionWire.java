/*
 * Defines a serializable record for one evaluation question: an id, a type, a prompt, an optional
 * target expression, an optional source quote and an answer. The nested $serializer writes and
 * reads it as a structure of six elements, all of them required. Decoding collects whatever
 * elements arrive in any order into locals and a bitmask of seen indices. It then hands both to a
 * checking constructor, which rejects the result unless all six bits are set. Code can also build
 * instances directly through the six-argument constructor, while equals, hashCode and toString
 * compare, hash and print all six fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable holder whose fields are public and final, so an instance never changes after either
 * constructor returns.
 */
public final class LegacyEvalQuestionWire {
    public static final LegacyEvalQuestionWireCompanion Companion = new LegacyEvalQuestionWireCompanion();
    public final String questionId;
    public final String type;
    public final String prompt;
    /**
     * targetExpression and sourceQuote are the only fields the serializer treats as nullable; the
     * other four are encoded and decoded as plain strings.
     */
    public final String targetExpression;
    public final String sourceQuote;
    public final String answer;

    /**
     * Serializer that is built once, in the static block, and shared through INSTANCE; the
     * descriptor it owns fixes the element names and their indices.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indices follow the order of the addElement calls below (questionId 0 through
            // answer 5), and deserialize, serialize and the seen bitmask all rely on that
            // numbering. Passing false marks each element as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.LegacyEvalQuestionWire", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("questionId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("prompt", false);
            pluginGeneratedSerialDescriptor.addElement("targetExpression", false);
            pluginGeneratedSerialDescriptor.addElement("sourceQuote", false);
            pluginGeneratedSerialDescriptor.addElement("answer", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order must match the descriptor indices: positions 3 and 4 wrap the string
            // serializer as nullable, and every other position is a non-null string.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final LegacyEvalQuestionWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // one bit per element that was read
            int seen = 0;
            String questionId = null;
            String type = null;
            String prompt = null;
            String targetExpression = null;
            String sourceQuote = null;
            String answer = null;
            boolean reading = true;
            while (reading) {
                // Reads elements in whatever order the input supplies them. If an element appears
                // twice, the later value overwrites the earlier one and its bit simply stays set.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's signal that no elements remain, so the loop ends here
                    // even if some elements never arrived.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        questionId = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        type = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        prompt = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        // The current local value is passed in as the previous value, and a null
                        // read from the input is stored as null. Bit 8 is still set, so a present
                        // but null element counts as seen.
                        targetExpression = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, targetExpression);
                        seen |= 8;
                        continue;
                    case 4:
                        sourceQuote = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sourceQuote);
                        seen |= 16;
                        continue;
                    case 5:
                        answer = composite.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    default:
                        // Any index outside -1 and 0..5 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing element
            // is reported only after the whole input has been consumed.
            composite.endStructure(serialDescriptor);
            // Handing the mask over lets the constructor decide whether the input was complete.
            // For example, if sourceQuote is absent, seen is 63 - 16 = 47.
            return new LegacyEvalQuestionWire(seen, questionId, type, prompt, targetExpression, sourceQuote, answer);
        }

        /**
         * Writes all six elements in index order. The two nullable ones go through the nullable
         * encoder, which lets null be written instead of being rejected.
         */
        public final void serialize(Encoder encoder, LegacyEvalQuestionWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.questionId);
            composite.encodeStringElement(serialDescriptor, 1, value.type);
            composite.encodeStringElement(serialDescriptor, 2, value.prompt);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.targetExpression);
            composite.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.sourceQuote);
            composite.encodeStringElement(serialDescriptor, 5, value.answer);
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LegacyEvalQuestionWire) value);
        }
    }

    /**
     * Constructor used by deserialize. Its first argument is the bitmask with bit i set when
     * element i was read, e.g. 1 for questionId and 32 for answer.
     */
    public LegacyEvalQuestionWire(int seen, String questionId, String type, String prompt, String targetExpression, String sourceQuote, String answer) {
        // every element is required, so all six bits must be set
        if (63 != (seen & 63)) {
            // The helper throws a missing-field exception that names each element whose bit is
            // clear. With seen = 47, that is sourceQuote, since 47 & 16 is 0. The throw null after
            // it keeps the fields from ever being assigned on this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.questionId = questionId;
        this.type = type;
        this.prompt = prompt;
        this.targetExpression = targetExpression;
        this.sourceQuote = sourceQuote;
        this.answer = answer;
    }

    /**
     * Constructor for direct use. It rejects null for questionId, type and prompt only, and
     * assigns the remaining three as given.
     */
    public LegacyEvalQuestionWire(String questionId, String type, String prompt, String targetExpression, String sourceQuote, String answer) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.questionId = questionId;
        this.type = type;
        this.prompt = prompt;
        this.targetExpression = targetExpression;
        this.sourceQuote = sourceQuote;
        this.answer = answer;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyEvalQuestionWire)) {
            return false;
        }
        LegacyEvalQuestionWire legacyEvalQuestionWire = (LegacyEvalQuestionWire) other;
        return Intrinsics.areEqual(this.questionId, legacyEvalQuestionWire.questionId) && Intrinsics.areEqual(this.type, legacyEvalQuestionWire.type) && Intrinsics.areEqual(this.prompt, legacyEvalQuestionWire.prompt) && Intrinsics.areEqual(this.targetExpression, legacyEvalQuestionWire.targetExpression) && Intrinsics.areEqual(this.sourceQuote, legacyEvalQuestionWire.sourceQuote) && Intrinsics.areEqual(this.answer, legacyEvalQuestionWire.answer);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds questionId, type and prompt through HashUtil with multiplier 31, then adds
        // targetExpression and sourceQuote (0 when null) and finally answer, all in field order.
        // Equal instances therefore get equal hashes.
        int combined = HashUtil.combine(HashUtil.combine(this.questionId.hashCode() * 31, 31, this.type), 31, this.prompt);
        String target = this.targetExpression;
        int hash = (combined + (target == null ? 0 : target.hashCode())) * 31;
        String quote = this.sourceQuote;
        return this.answer.hashCode() + ((hash + (quote != null ? quote.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every field in the form Name(field=value, ...); null fields are appended as the
        // text null.
        StringBuilder sb = new StringBuilder("LegacyEvalQuestionWire(questionId=");
        sb.append(this.questionId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", prompt=");
        sb.append(this.prompt);
        sb.append(", targetExpression=");
        sb.append(this.targetExpression);
        sb.append(", sourceQuote=");
        sb.append(this.sourceQuote);
        sb.append(", answer=");
        return HashUtil.appendAndClose(sb, this.answer, ")");
    }
}
