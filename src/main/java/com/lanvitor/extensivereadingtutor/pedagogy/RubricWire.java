/*
 * Carries a grading rubric, made of one string, expectedMeaning, and four lists, and serializes it
 * with kotlinx.serialization through the nested $serializer. The string uses StringSerializer
 * directly. Each list at element indices 1 to 4 takes its serializer from the shared lazy
 * serializers array at that same index, in deserialize, serialize and childSerializers alike,
 * which is why slot 0 of the array is null and never read. Decoding collects values in any order,
 * sets one mask bit per element, and passes everything to the mask-checking constructor, which
 * refuses input lacking any of the five. equals, hashCode and toString each use all five
 * properties.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

import app.pedagogy.core.SerializerProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class RubricWire {
    public static final RubricWireCompanion Companion = new RubricWireCompanion();
    // Lazily created serializers of the list properties, by element index.
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(20)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(21)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(22)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(23))};
    public final String expectedMeaning;
    /**
     * The constructors store the list references they are given without copying them.
     */
    public final List<String> requiredPoints;
    public final List<String> acceptableAlternatives;
    public final List<String> unsupportedInferences;
    public final List<String> evidenceQuotes;

    /**
     * All five arguments must be non-null; empty lists are accepted.
     */
    public RubricWire(String expectedMeaning, List<String> requiredPoints, List<String> acceptableAlternatives, List<String> unsupportedInferences, List<String> evidenceQuotes) {
        Intrinsics.checkNotNullParameter(expectedMeaning, "expectedMeaning");
        Intrinsics.checkNotNullParameter(requiredPoints, "requiredPoints");
        Intrinsics.checkNotNullParameter(acceptableAlternatives, "acceptableAlternatives");
        Intrinsics.checkNotNullParameter(unsupportedInferences, "unsupportedInferences");
        Intrinsics.checkNotNullParameter(evidenceQuotes, "evidenceQuotes");
        this.expectedMeaning = expectedMeaning;
        this.requiredPoints = requiredPoints;
        this.acceptableAlternatives = acceptableAlternatives;
        this.unsupportedInferences = unsupportedInferences;
        this.evidenceQuotes = evidenceQuotes;
    }

    // Used by the serializer; seenFields has one bit per decoded property.
    public RubricWire(int seenFields, String expectedMeaning, List requiredPoints, List acceptableAlternatives, List unsupportedInferences, List evidenceQuotes) {
        // 31 covers the low five bits, one per element. For example, input lacking evidenceQuotes
        // leaves seenFields at 15, and 15 & 31 = 15 differs from 31, so the missing-field error is
        // raised before any field is assigned.
        if (31 != (seenFields & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, RubricWire.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws
            throw null;
        } else {
            this.expectedMeaning = expectedMeaning;
            this.requiredPoints = requiredPoints;
            this.acceptableAlternatives = acceptableAlternatives;
            this.unsupportedInferences = unsupportedInferences;
            this.evidenceQuotes = evidenceQuotes;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof RubricWire) {
            RubricWire that = (RubricWire)other;
            // Lists are compared with their own equals, so both element order and every element
            // count toward equality.
            if (!Intrinsics.areEqual(this.expectedMeaning, that.expectedMeaning)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requiredPoints, that.requiredPoints)) {
                return false;
            } else if (!Intrinsics.areEqual(this.acceptableAlternatives, that.acceptableAlternatives)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unsupportedInferences, that.unsupportedInferences)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.evidenceQuotes, that.evidenceQuotes);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Reads the same five properties as equals. It starts from expectedMeaning, passes the
        // running value through HashUtil.combineObject once for each of the next three lists in
        // declaration order, and adds the evidenceQuotes hash last.
        int expectedMeaningHash = this.expectedMeaning.hashCode();
        return this.evidenceQuotes.hashCode() + HashUtil.combineObject(this.unsupportedInferences, HashUtil.combineObject(this.acceptableAlternatives, HashUtil.combineObject(this.requiredPoints, expectedMeaningHash * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        return "RubricWire(expectedMeaning=" + this.expectedMeaning + ", requiredPoints=" + this.requiredPoints + ", acceptableAlternatives=" + this.acceptableAlternatives + ", unsupportedInferences=" + this.unsupportedInferences + ", evidenceQuotes=" + this.evidenceQuotes + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RubricWire> {
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;
        public static final RubricWire.$serializer INSTANCE = new RubricWire.$serializer();

        static {
            // Static initializers run in textual order, so INSTANCE exists by the time it is
            // passed here. The five elements are all required, and their order fixes the indices 0
            // to 4 that the serializers array is indexed by.
            PluginGeneratedSerialDescriptor elements;
            (elements = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.RubricWire", (GeneratedSerializer)INSTANCE, 5)).addElement("expectedMeaning", false);
            elements.addElement("requiredPoints", false);
            elements.addElement("acceptableAlternatives", false);
            elements.addElement("unsupportedInferences", false);
            elements.addElement("evidenceQuotes", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public RubricWire deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // One bit per element index, from 1 for expectedMeaning up to 0x10 for evidenceQuotes.
            int seenFields = 0;
            String expectedMeaning = null;
            List requiredPoints = null;
            List acceptableAlternatives = null;
            List unsupportedInferences = null;
            List evidenceQuotes = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop; indices 0 to 4 map to the cases below, and any other index
                // throws UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        // no more elements
                        reading = false;
                        break;
                    case 0:
                        expectedMeaning = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The serializer comes from slot 1 of the lazy array. With
                        // LazyThreadSafetyMode.PUBLICATION the provider may run more than once on
                        // concurrent first access, but every caller then sees the first stored
                        // value. The value read so far is passed along as the previous value.
                        requiredPoints = (List) composite.decodeSerializableElement(descriptor, 1, (KSerializer) RubricWire.serializers[1].getValue(), requiredPoints);
                        seenFields |= 2;
                        break;
                    case 2:
                        // Slot and element index must stay equal: slot 2 serves element 2.
                        acceptableAlternatives = (List) composite.decodeSerializableElement(descriptor, 2, (KSerializer) RubricWire.serializers[2].getValue(), acceptableAlternatives);
                        seenFields |= 4;
                        break;
                    case 3:
                        unsupportedInferences = (List) composite.decodeSerializableElement(descriptor, 3, (KSerializer) RubricWire.serializers[3].getValue(), unsupportedInferences);
                        seenFields |= 8;
                        break;
                    case 4:
                        // 0x10 is bit 4, the last of the five bits the constructor requires.
                        evidenceQuotes = (List) composite.decodeSerializableElement(descriptor, 4, (KSerializer) RubricWire.serializers[4].getValue(), evidenceQuotes);
                        seenFields |= 0x10;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so a payload with missing elements
            // still finishes decoding and only then fails in the constructor.
            composite.endStructure(descriptor);
            return new RubricWire(seenFields, expectedMeaning, requiredPoints, acceptableAlternatives, unsupportedInferences, evidenceQuotes);
        }

        @Override
        public void serialize(Encoder encoder, RubricWire value) {
            // Every element is written in index order, including empty lists, so the output always
            // carries all five keys the decoder requires.
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, value.expectedMeaning);
            // Uses the same lazy slots as deserialize, so both directions share one list
            // serializer per property.
            composite.encodeSerializableElement(descriptor, 1, (KSerializer) RubricWire.serializers[1].getValue(), value.requiredPoints);
            composite.encodeSerializableElement(descriptor, 2, (KSerializer) RubricWire.serializers[2].getValue(), value.acceptableAlternatives);
            composite.encodeSerializableElement(descriptor, 3, (KSerializer) RubricWire.serializers[3].getValue(), value.unsupportedInferences);
            composite.encodeSerializableElement(descriptor, 4, (KSerializer) RubricWire.serializers[4].getValue(), value.evidenceQuotes);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The entries follow descriptor order. Calling this forces all four lazy slots to
            // initialize.
            return new KSerializer[] {StringSerializer.INSTANCE, (KSerializer)RubricWire.serializers[1].getValue(), (KSerializer)RubricWire.serializers[2].getValue(), (KSerializer)RubricWire.serializers[3].getValue(), (KSerializer)RubricWire.serializers[4].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
