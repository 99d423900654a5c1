/*
 * Holds one catalog entry of three strings, id, label and kind, as an immutable value. The nested
 * $serializer converts it to and from kotlinx.serialization formats. The two-argument constructor
 * always sets kind to "GRAMMAR". The mask constructor used by decoding takes kind from the input
 * and throws unless all three elements were read. equals, hashCode and toString cover all three
 * fields.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One catalog row: an {@code id}, a {@code label} and its {@code kind}.
 */
public final class CatalogEntryWire {
    public static final CatalogEntryWireCompanion Companion = new CatalogEntryWireCompanion();
    public final String id;
    public final String label;
    public final String kind;

    /** Deserialization constructor; [seen] flags the fields that were present. */
    public CatalogEntryWire(int seen, String id, String label, String kind) {
        // Bits 1, 2 and 4 mark id, label and kind, and 7 means all three were read. Example: data
        // with only id and label gives 3, so decoding fails. The "GRAMMAR" default of the other
        // constructor does not apply here.
        if (7 != (seen & 7)) {
            // The helper raises MissingFieldException naming the missing elements, so the throw
            // below is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.label = label;
        this.kind = kind;
    }

    /**
     * No null checks are made here, and kind cannot be chosen through this constructor.
     */
    public CatalogEntryWire(String id, String label) {
        this.id = id;
        this.label = label;
        this.kind = "GRAMMAR";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogEntryWire)) {
            return false;
        }
        CatalogEntryWire wire = (CatalogEntryWire) o;
        String otherId = wire.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, wire.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, wire.kind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() * 31, folds in label through HashUtil with multiplier 31, and
        // adds kind.hashCode(). It hashes the same fields equals compares.
        int result = HashUtil.hashString(this.id.hashCode() * 31, 31, this.label);
        return this.kind.hashCode() + result;
    }

    @Override
    public final String toString() {
        return HashUtil.appendAndBuild(
                new StringBuilder("CatalogEntryWire(id=").append(this.id).append(", label=")
                        .append(this.label).append(", kind="), this.kind, ")");
    }

    /**
     * Element indices 0 id, 1 label and 2 kind are shared by the descriptor, childSerializers,
     * deserialize and serialize, and they must stay in step.
     */
    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.CatalogEntryWire",
                            INSTANCE, 3);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("label", false);
            // kind is non-optional, so input produced elsewhere must include it explicitly;
            // decoding never fills in "GRAMMAR".
            serialDescriptor.addElement("kind", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final CatalogEntryWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            String id = null, label = null, kind = null;
            int bits = 0;
            boolean decoding = true;
            while (decoding) {
                int index = composite.decodeElementIndex(serialDesc);
                // -1 (DECODE_DONE) ends the loop, and elements may come in any order.
                if (index != -1) {
                    switch (index) {
                        case 0:
                            id = composite.decodeStringElement(serialDesc, 0);
                            bits |= 1;
                            break;
                        case 1:
                            label = composite.decodeStringElement(serialDesc, 1);
                            bits |= 2;
                            break;
                        case 2:
                            kind = composite.decodeStringElement(serialDesc, 2);
                            bits |= 4;
                            break;
                        default:
                            // An index outside 0 to 2 fails decoding rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                } else {
                    decoding = false;
                }
            }
            composite.endStructure(serialDesc);
            // The mask constructor throws unless bits is 7.
            return new CatalogEntryWire(bits, id, label, kind);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, CatalogEntryWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Always writes all three elements in index order, kind included, so the output
            // decodes back.
            output.encodeStringElement(serialDesc, 0, value.id);
            output.encodeStringElement(serialDesc, 1, value.label);
            output.encodeStringElement(serialDesc, 2, value.kind);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type throws
            // ClassCastException.
            serialize(encoder, (CatalogEntryWire) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
