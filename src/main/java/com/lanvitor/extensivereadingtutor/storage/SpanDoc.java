/*
 * Holds a required quote plus an optional block id and optional start and end integers in final
 * fields, and converts that value to and from kotlinx.serialization formats. The nested
 * $serializer writes the quote always and each optional property only when it is non-null or the
 * format wants defaults. On reading it builds a bitmask of the keys it met and passes it to the
 * bitmask constructor, which throws if the quote is absent and sets absent optionals to null.
 * Because start and end are boxed Integers, a missing offset stays distinct from zero.
 */
package com.lanvitor.extensivereadingtutor.storage;


import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Value type compared, hashed and printed by all four properties in descriptor order.
 */
public final class SpanDoc {

    /**
     * Static entry point whose serializer() returns $serializer.INSTANCE.
     */
    public static final SpanDocCompanion Companion = new SpanDocCompanion();
    /**
     * Required and non-null, index 0, bit 1.
     */
    public final String quote;
    /**
     * Optional index 1, bit 2; null when absent.
     */
    public final String blockId;
    /**
     * Optional index 2, bit 4; boxed so that absence is null and not 0.
     */
    public final Integer start;
    /**
     * Optional index 3, bit 8; nothing here checks it against start.
     */
    public final Integer end;

    /**
     * Called by deserialize with one bit per element read. Example: input holding quote and start
     * 3 gives seen = 1|4 = 5; 5 & 1 is 1, so the quote check passes, blockId and end become null,
     * and start becomes 3. Input without quote gives an even seen and throws.
     */
    public SpanDoc(int seen, String quote, String blockId, Integer start, Integer end) {
        // Only the lowest bit (quote) is required
        if (1 != (seen & 1)) {
            // Throws MissingFieldException for index 0, using the descriptor to name it.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Lets Java treat this branch as terminating, so the final fields below are assigned
            // only once.
            throw null;
        }
        // Assigned unconditionally once bit 1 is confirmed.
        this.quote = quote;
        // A clear bit means the key never appeared, so the local is ignored and null stored.
        if ((seen & 2) == 0) {
            this.blockId = null;
        } else {
            this.blockId = blockId;
        }
        // Same rule for start: without bit 4 the field is null even if a value was supplied.
        if ((seen & 4) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }
        // Same rule for end, tied to bit 8.
        if ((seen & 8) == 0) {
            this.end = null;
        } else {
            this.end = end;
        }
    }

    /**
     * Direct constructor with no presence mask; only quote is null-checked, and the other three
     * may be null.
     */
    public SpanDoc(final String quote, final String blockId, final Integer start, final Integer end) {
        // Throws for a null quote, so hashCode's call on quote cannot fail.
        Intrinsics.checkNotNullParameter(quote, "quote");
        this.quote = quote;
        this.blockId = blockId;
        this.start = start;
        this.end = end;
    }

    /**
     * Equal only when all four properties match, with two nulls counting as equal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanDoc)) {
            return false;
        }
        final SpanDoc spanDoc = (SpanDoc) obj;
        // Checks quote, blockId, start and end in that order and stops at the first mismatch;
        // Integer comparison goes through equals, not identity.
        return Intrinsics.areEqual(this.quote, spanDoc.quote) ? Intrinsics.areEqual(this.blockId, spanDoc.blockId) ? Intrinsics.areEqual(this.start, spanDoc.start) ? Intrinsics.areEqual(this.end, spanDoc.end) : false : false : false;
    }

    /**
     * Computes ((quote·31 + blockId)·31 + start)·31 + end, with each null counting as 0.
     */
    @Override
    public final int hashCode() {
        // Quote is non-null on every construction path, so it is hashed directly.
        final int quoteHash = this.quote.hashCode() * 31;
        final String blockId = this.blockId;
        final int blockHash = (quoteHash + (blockId == null ? 0 : blockId.hashCode())) * 31;
        final Integer start = this.start;
        final int startHash = (blockHash + (start == null ? 0 : start.hashCode())) * 31;
        final Integer end = this.end;
        // End is added without a final multiply, closing the fold.
        return startHash + (end != null ? end.hashCode() : 0);
    }

    /**
     * Nulls print as the text null.
     */
    @Override
    public final String toString() {
        return "SpanDoc(quote=" + this.quote + ", blockId=" + this.blockId + ", start=" + this.start + ", end=" + this.end + ")";
    }

    /**
     * Singleton serializer; indices 0 to 3 follow the order of addElement calls below.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Set to 8 in the static block.
         */
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The element count of 4 must match the four addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.SpanDoc", INSTANCE, 4);
            serialDescriptor.addElement("quote", false);
            // True marks blockId, start and end as optional in input; quote is the only required
            // element.
            serialDescriptor.addElement("blockId", true);
            serialDescriptor.addElement("start", true);
            serialDescriptor.addElement("end", true);
            descriptor = serialDescriptor;
        }

        /**
         * Loops until the decoder signals the end, fills locals by index, then lets the bitmask
         * constructor validate.
         */
        @Override
        public final SpanDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            // Paired with endStructure after the loop.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Accumulates 1 shifted by each element index that was decoded.
            int seen = 0;
            String quote = null;
            String blockId = null;
            Integer start = null;
            Integer end = null;
            int reading = 1;
            // The flag is cleared only when the end signal arrives.
            while (reading != 0) {
                // Returns the next present element's index, or minus one at the end.
                int index = input.decodeElementIndex(descriptor);
                // The nested checks test indices 0, 1, 2 and 3 in turn and throw for anything
                // else.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // Any index beyond 3 aborts decoding.
                                    throw new UnknownFieldException(index);
                                }
                                // The nullable decode accepts an explicit null, which still sets
                                // bit 8.
                                end = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, end);
                                seen |= 8;
                                continue;
                            }
                            start = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, start);
                            seen |= 4;
                            continue;
                        }
                        blockId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, blockId);
                        seen |= 2;
                        continue;
                    }
                    // Decoded as a non-null string; an explicit null in input is rejected by the
                    // format here.
                    quote = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                // Reached only for minus one, ending the loop.
                reading = 0;
            }
            // Finishes the structure before construction, so the format's end checks run even if
            // the constructor later throws.
            input.endStructure(descriptor);
            // Throws MissingFieldException when bit 1 is clear.
            return new SpanDoc(seen, quote, blockId, start, end);
        }

        /**
         * Writes quote always, then each optional element when it is non-null or the format asks
         * for defaults.
         */
        public final void serialize(Encoder encoder, SpanDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite;
            CompositeEncoder output = composite = encoder.beginStructure(descriptor);
            CompositeEncoder elementEncoder = composite;
            // Index 0 is never skipped, since decoding requires it.
            elementEncoder.encodeStringElement(descriptor, 0, value.quote);
            // The format's default policy is asked for each optional index.
            boolean encodeBlockId = elementEncoder.shouldEncodeElementDefault(descriptor, 1);
            String blockId = value.blockId;
            // A null blockId is omitted by default, and decoding the omission gives back null, so
            // round trips agree.
            if (encodeBlockId || blockId != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, blockId);
            }
            boolean encodeStart = elementEncoder.shouldEncodeElementDefault(descriptor, 2);
            Integer start = value.start;
            if (encodeStart || start != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, start);
            }
            boolean encodeEnd = elementEncoder.shouldEncodeElementDefault(descriptor, 3);
            Integer end = value.end;
            if (encodeEnd || end != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, end);
            }
            // Closes the structure opened above; every path through this method reaches it.
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the serializer interface; other classes fail the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SpanDoc) value);
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private $serializer() {}

        /**
         * Serializers in descriptor order, matching what deserialize and serialize use per index.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The three optional slots are nullable wrappers, in line with the nullable element
            // calls.
            return new KSerializer[]{stringSerializer, nullableString, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
        }

        /**
         * Returns the single descriptor built once in the static block.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * No type parameters, so an empty array.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
