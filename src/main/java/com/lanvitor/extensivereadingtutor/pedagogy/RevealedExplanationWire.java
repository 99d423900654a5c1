/*
 * Holds a selection id, its revision number and an explanation text as an immutable value, and
 * converts it to and from any kotlinx.serialization format through the nested $serializer.
 * Encoding writes the three properties as elements 0, 1 and 2 of one structure. Decoding reads
 * them in whatever order the format yields, records each in a bit mask, and passes the mask and
 * values to the four-argument constructor, which rejects the object unless all three were seen.
 * Equality, hashing and toString all use the same three properties.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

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

public final class RevealedExplanationWire {
    public static final RevealedExplanationWireCompanion Companion = new RevealedExplanationWireCompanion();
    public final String selectionId;
    public final int selectionRevision;
    public final String text;

    /**
     * Both strings must be non-null or the checks below throw; the revision accepts any int,
     * including zero and negative values.
     */
    public RevealedExplanationWire(String selectionId, int selectionRevision, String text) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.text = text;
    }

    // Used by the serializer; seenFields has one bit per decoded property.
    public RevealedExplanationWire(int seenFields, int selectionRevision, String selectionId, String text) {
        // For example, a payload without text yields seenFields 3, and 3 & 7 = 3 differs from 7,
        // so construction stops with a missing-field error naming this descriptor before any field
        // is assigned.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, RevealedExplanationWire.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws
            throw null;
        } else {
            // No null checks are needed on this path, because all three bits mean
            // decodeStringElement supplied both strings.
            this.selectionId = selectionId;
            this.selectionRevision = selectionRevision;
            this.text = text;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof RevealedExplanationWire) {
            RevealedExplanationWire that = (RevealedExplanationWire)other;
            // Fields are compared in declaration order and the method returns at the first
            // difference; the revision is compared as a primitive.
            if (!Intrinsics.areEqual(this.selectionId, that.selectionId)) {
                return false;
            } else if (this.selectionRevision != that.selectionRevision) {
                return false;
            } else {
                return Intrinsics.areEqual(this.text, that.text);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Reads the same three properties that equals compares, so equal objects get equal hashes:
        // selectionId first, then the revision through HashUtil.combineInt, then the text hash
        // added last.
        int selectionIdHash = this.selectionId.hashCode();
        int revision = this.selectionRevision;
        return HashUtil.combineInt(revision, selectionIdHash * 31, 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "RevealedExplanationWire(selectionId=" + this.selectionId + ", selectionRevision=" + this.selectionRevision + ", text=" + this.text + ")";
    }

    /**
     * Singleton serializer; INSTANCE is the only instance because the constructor is private.
     */
    public static final class $serializer implements GeneratedSerializer<RevealedExplanationWire> {
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;
        public static final RevealedExplanationWire.$serializer INSTANCE = new RevealedExplanationWire.$serializer();

        static {
            // Static initializers run in textual order, so INSTANCE is already assigned when this
            // block hands it to the descriptor. None of the three elements is optional, and their
            // order fixes the indices used by deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor elements;
            (elements = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.RevealedExplanationWire", (GeneratedSerializer)INSTANCE, 3)).addElement("selectionId", false);
            elements.addElement("selectionRevision", false);
            elements.addElement("text", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public RevealedExplanationWire deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // These defaults stand until the matching element is read. The mask, not these values,
            // decides presence, since 0 is also a valid revision.
            String selectionId = null;
            int selectionRevision = 0;
            String text = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order, and an index reported twice overwrites the
                // earlier value. -1 ends the loop and any index above 2 throws
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        // no more elements
                        reading = false;
                        break;
                    case 0:
                        selectionId = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        selectionRevision = composite.decodeIntElement(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        text = composite.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The decoder must finish the structure it opened before the object is built from the
            // collected values.
            composite.endStructure(descriptor);
            // The argument order differs from the public constructor: the mask comes first, then
            // the revision before the two strings.
            return new RevealedExplanationWire(seenFields, selectionRevision, selectionId, text);
        }

        @Override
        public void serialize(Encoder encoder, RevealedExplanationWire value) {
            // All three elements are written unconditionally in index order, so a revision of 0 is
            // still emitted.
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, value.selectionId);
            composite.encodeIntElement(descriptor, 1, value.selectionRevision);
            composite.encodeStringElement(descriptor, 2, value.text);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per descriptor element, in index order: string, int, string.
            return new KSerializer[] {StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
