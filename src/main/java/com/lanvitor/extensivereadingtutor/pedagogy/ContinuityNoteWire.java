/*
 * Holds one continuity note, its text and the quote it came from, as an immutable value. The
 * nested $serializer converts it to and from kotlinx.serialization formats. The only constructor
 * is the decoding one, so every instance, decoded or not, gets a mask that must have both low bits
 * set. equals, hashCode and toString cover both fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlin.Deprecated;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

/** One continuity note on the wire: its text plus a source quote. */
public final class ContinuityNoteWire {
    public static final ContinuityNoteWireCompanion Companion = new ContinuityNoteWireCompanion();
    public final String text;
    public final String sourceQuote;

    /** Deserialization constructor; [seen] flags the fields that were present. */
    public ContinuityNoteWire(String text, int seen, String sourceQuote) {
        // The mask is the middle argument, not the first. Bit 1 marks text and bit 2 marks
        // sourceQuote, and 3 means both were read. Example: input with only text gives 1 and
        // fails.
        if (3 != (seen & 3)) {
            // The helper raises MissingFieldException, so the throw below is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.sourceQuote = sourceQuote;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContinuityNoteWire)) {
            return false;
        }
        ContinuityNoteWire wire = (ContinuityNoteWire) o;
        String otherText = wire.text;
        if (!Intrinsics.areEqual(this.text, otherText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceQuote, wire.sourceQuote)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies text.hashCode() by 31 and adds sourceQuote.hashCode(). Example: text "a" (97)
        // and sourceQuote "b" (98) give 97 * 31 + 98 = 3105.
        return this.sourceQuote.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ContinuityNoteWire(text=" + this.text + ", sourceQuote=" + this.sourceQuote + ")";
    }

    /**
     * Element index 0 is text and 1 is sourceQuote in the descriptor, childSerializers,
     * deserialize and serialize alike.
     */
    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ContinuityNoteWire",
                            INSTANCE, 2);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("sourceQuote", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final ContinuityNoteWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            String text = null, sourceQuote = null;
            int bits = 0;
            boolean decoding = true;
            while (decoding) {
                int index = composite.decodeElementIndex(serialDesc);
                // -1 (DECODE_DONE) ends the loop, and the two elements may come in either order.
                if (index != -1) {
                    switch (index) {
                        case 0:
                            text = composite.decodeStringElement(serialDesc, 0);
                            bits |= 1;
                            break;
                        case 1:
                            sourceQuote = composite.decodeStringElement(serialDesc, 1);
                            bits |= 2;
                            break;
                        default:
                            // Any index other than 0 or 1 fails decoding.
                            throw new UnknownFieldException(index);
                    }
                } else {
                    decoding = false;
                }
            }
            composite.endStructure(serialDesc);
            // The arguments follow the constructor's order: text, mask, sourceQuote.
            return new ContinuityNoteWire(text, bits, sourceQuote);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ContinuityNoteWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Always writes both elements in index order, so the output decodes back with mask 3.
            output.encodeStringElement(serialDesc, 0, value.text);
            output.encodeStringElement(serialDesc, 1, value.sourceQuote);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type throws
            // ClassCastException.
            serialize(encoder, (ContinuityNoteWire) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ContinuityNoteWire has no type parameters, so there are none to serialize.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
