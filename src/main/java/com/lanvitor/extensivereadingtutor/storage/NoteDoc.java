/*
 * Holds one note as four values (a session id, the note text, a source quote and a createdAt
 * number) and carries a kotlinx.serialization serializer for it. Writing goes through
 * $serializer.serialize, which emits the four elements by index 0 to 3. Reading goes through
 * deserialize, which collects whatever elements the format yields, records each one in a bit mask
 * and hands that mask to the checking constructor. The plain constructor is for building notes in
 * code. equals, hashCode and toString cover all four fields, so two notes with the same values
 * behave alike as map keys or set members.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class NoteDoc {
    public static final NoteDocCompanion Companion = new NoteDocCompanion();
    public final String sessionId;
    public final long createdAt;
    public final String sourceQuote;
    public final String text;

    public NoteDoc(int seen, String sessionId, String text, String sourceQuote, long createdAt) {
        // seen is the bit mask of decoded fields; all four are required
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws on its own; this throw only ends the path so none
            // of the assignments below can run.
            throw null;
        }
        this.sessionId = sessionId;
        this.text = text;
        this.sourceQuote = sourceQuote;
        this.createdAt = createdAt;
    }

    /**
     * Builds a note directly from code; unlike the constructor above it checks no mask and stores
     * the arguments as given.
     */
    public NoteDoc(String sessionId, String text, String sourceQuote, long createdAt) {
        this.sessionId = sessionId;
        this.text = text;
        this.sourceQuote = sourceQuote;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteDoc)) {
            return false;
        }
        NoteDoc other = (NoteDoc) obj;
        // Intrinsics.areEqual compares null-safely through equals, so the strings are compared by
        // value, and createdAt is compared last as a primitive.
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceQuote, other.sourceQuote)) {
            return false;
        }
        return this.createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        int iCombine = HashUtil.combine(HashUtil.combine(this.sessionId.hashCode() * 31, 31, this.text), 31, this.sourceQuote);
        long createdAt = this.createdAt;
        // createdAt is reduced to 32 bits by XORing its high and low halves, the same fold
        // Long.hashCode uses; for example 0x100000002 gives 1 ^ 2 = 3, which is then added to the
        // string part.
        return ((int) (createdAt ^ (createdAt >>> 32))) + iCombine;
    }

    @Override
    public final String toString() {
        return "NoteDoc(sessionId=" + this.sessionId + ", text=" + this.text + ", sourceQuote=" + this.sourceQuote + ", createdAt=" + this.createdAt + ")";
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
            // The element positions 0 to 3 are the indices that deserialize switches on and
            // serialize writes to; the false flag marks each element as required, matching the
            // mask 15.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.NoteDoc", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("text", false);
            pluginGeneratedSerialDescriptor.addElement("sourceQuote", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // One serializer per element, in descriptor order: three strings, then a long.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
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
        public final NoteDoc deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // The structure opened here must be closed by endStructure after the loop so the
            // decoder can finish the object.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // An element that never arrives keeps its starting value, but its bit stays unset, so
            // the constructor rejects the result instead of using that value.
            long createdAt = 0;
            String sessionId = null;
            String text = null;
            String sourceQuote = null;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's done marker. A repeated element simply overwrites the
                // earlier value and sets the same bit again.
                if (iDecodeElementIndex == -1) {
                    decoding = false;
                } else if (iDecodeElementIndex == 0) {
                    sessionId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (iDecodeElementIndex == 1) {
                    text = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (iDecodeElementIndex == 2) {
                    sourceQuote = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        // Any index outside 0 to 3 means the decoder reported an element this
                        // descriptor does not have.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    createdAt = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask goes to the checking constructor, which throws if any of the four bits is
            // missing.
            return new NoteDoc(seen, sessionId, text, sourceQuote, createdAt);
        }

        public final void serialize(Encoder encoder, NoteDoc value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            CompositeEncoder compositeEncoder = compositeEncoderBeginStructure;
            // Every element is written, always in index order, before endStructure closes the
            // object.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.sessionId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.text);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.sourceQuote);
            compositeEncoder.encodeLongElement(serialDescriptor, 3, value.createdAt);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface. A value that is not a NoteDoc fails the cast with
            // ClassCastException.
            serialize(encoder, (NoteDoc) value);
        }
    }
}
