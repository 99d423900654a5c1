/*
 * Carries one anchor as an immutable value: a block id, start and end offsets counted in code
 * points, and the quoted text. The nested $serializer singleton moves it to and from
 * kotlinx.serialization formats. Decoding reads elements in whatever order the format supplies and
 * sets one bit per element read. It passes that mask to the mask constructor, which throws unless
 * all four bits are set. The plain constructor serves direct construction, and equals, hashCode
 * and toString all cover the same four fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * An anchor into a text block on the wire.
 *
 * Offsets are Unicode code points. [quote] is the anchored text.
 */
public final class AnchorWire {
    public static final AnchorWireCompanion Companion = new AnchorWireCompanion();
    public final String blockId;
    public final int startCodePoint;
    public final int endCodePoint;
    public final String quote;

    /** Deserialization constructor; [seen] flags the fields that were present. */
    public AnchorWire(int seen, int startCodePoint, int endCodePoint, String blockId, String quote) {
        // Bits 1, 2, 4 and 8 stand for blockId, startCodePoint, endCodePoint and quote, and 15
        // means all four were read. Example: input without quote gives seen 7, and 7 & 0xf is 7,
        // not 15, so construction fails. Bits above the low four are ignored.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException raises MissingFieldException naming the absent fields, so
            // this throw is not reached.
            throw null;
        }
        this.blockId = blockId;
        this.startCodePoint = startCodePoint;
        this.endCodePoint = endCodePoint;
        this.quote = quote;
    }

    public AnchorWire(int startCodePoint, int endCodePoint, String blockId, String quote) {
        // A null quote throws here before any field is set; blockId is stored as passed.
        Intrinsics.checkNotNullParameter(quote, "quote");

        this.blockId = blockId;
        this.startCodePoint = startCodePoint;
        this.endCodePoint = endCodePoint;
        this.quote = quote;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnchorWire)) {
            return false;
        }
        AnchorWire wire = (AnchorWire) o;
        String otherBlockId = wire.blockId;
        if (!Intrinsics.areEqual(this.blockId, otherBlockId)) {
            return false;
        }
        if (this.startCodePoint != wire.startCodePoint) {
            return false;
        }
        if (this.endCodePoint != wire.endCodePoint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quote, wire.quote)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from blockId.hashCode() * 31, folds in startCodePoint and endCodePoint through
        // HashUtil with multiplier 31, and adds quote.hashCode() last. It hashes the same four
        // fields equals compares, so equal anchors get equal hashes.
        return this.quote.hashCode() +
                HashUtil.hashInt(this.endCodePoint,
                        HashUtil.hashInt(this.startCodePoint, this.blockId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, ending with the quote and a closing parenthesis.
        return HashUtil.appendAndBuild(
                new StringBuilder("AnchorWire(blockId=").append(this.blockId)
                        .append(", startCodePoint=").append(this.startCodePoint).append(", endCodePoint=")
                        .append(this.endCodePoint).append(", quote="), this.quote, ")");
    }

    /**
     * Element indices 0 to 3 (blockId, startCodePoint, endCodePoint, quote) are shared by the
     * descriptor, childSerializers, deserialize and serialize, so reordering one means reordering
     * all.
     */
    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            // Every element is added as non-optional (false), which matches the full mask the
            // decoding constructor demands.
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.AnchorWire",
                            INSTANCE, 4);
            serialDescriptor.addElement("blockId", false);
            serialDescriptor.addElement("startCodePoint", false);
            serialDescriptor.addElement("endCodePoint", false);
            serialDescriptor.addElement("quote", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slots follow the element indices: strings at 0 and 3, ints at 1 and 2.
            KSerializer[] children = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[2] = children[1] = IntSerializer.INSTANCE;
            children[3] = stringSerializer;
            return children;
        }

        @Override
        public final AnchorWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int bits = 0;
            int index;
            String quote = null;
            String blockId = null;
            int startCodePoint = 0, endCodePoint = 0;
            boolean decoding = true;
            // Elements may arrive in any order, and decodeElementIndex returns -1 (DECODE_DONE)
            // once no elements remain. Example: JSON giving quote and then blockId sets bits 8 and
            // then 1, for 9.
            while (decoding) {
                index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    switch (index) {
                        case 0:
                            blockId = composite.decodeStringElement(serialDesc, 0);
                            bits |= 1;
                            break;
                        case 1:
                            startCodePoint = composite.decodeIntElement(serialDesc, 1);
                            bits |= 2;
                            break;
                        case 2:
                            endCodePoint = composite.decodeIntElement(serialDesc, 2);
                            bits |= 4;
                            break;
                        case 3:
                            quote = composite.decodeStringElement(serialDesc, 3);
                            bits |= 8;
                            break;
                        default:
                            // An index outside 0 to 3 fails decoding rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                } else {
                    decoding = false;
                }
            }
            // The structure is closed before the mask is checked, so a missing field is reported
            // only after the whole element has been read.
            composite.endStructure(serialDesc);
            // Missing elements are caught here, because the constructor throws unless bits is 15.
            return new AnchorWire(bits, startCodePoint, endCodePoint, blockId, quote);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AnchorWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Always writes all four elements in index order, so the output passes the full-mask
            // check when decoded.
            output.encodeStringElement(serialDesc, 0, value.blockId);
            output.encodeIntElement(serialDesc, 1, value.startCodePoint);
            output.encodeIntElement(serialDesc, 2, value.endCodePoint);
            output.encodeStringElement(serialDesc, 3, value.quote);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value that is not an AnchorWire throws
            // ClassCastException.
            serialize(encoder, (AnchorWire) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // AnchorWire has no type parameters, so there are none to serialize.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
