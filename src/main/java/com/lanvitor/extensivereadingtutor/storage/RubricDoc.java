/*
 * Holds a rubric made of one expected-meaning string and four lists, and uses the nested
 * $serializer to turn it into and out of any kotlinx.serialization format. The descriptor fixes
 * five required elements in this order: expectedMeaning, requiredPoints, acceptableAlternatives,
 * unsupportedInferences and evidenceQuotes. serialize writes the elements in that order.
 * deserialize accepts them in any order, sets a bit for each one it reads, and passes that mask to
 * the masked constructor, which refuses the object unless all five bits are set. The list
 * serializers sit in the static lazySerializers array, so each one is built only on first use.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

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

public final class RubricDoc {
    // Lazily created serializers for the list fields, indexed by element position.
    public static final Lazy[] lazySerializers;
    public static final RubricDocCompanion Companion = new RubricDocCompanion();
    /**
     * Every field is required when decoding, and hashCode dereferences each one without a null
     * check, so the plain constructor is expected to receive non-null values.
     */
    public final String expectedMeaning;
    public final List requiredPoints;
    public final List acceptableAlternatives;
    public final List unsupportedInferences;
    public final List evidenceQuotes;

    static {
        // PUBLICATION mode lets concurrent first callers each run the initializer, but all of them
        // then see the one value published first, and no lock is held while a serializer is built.
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // Slot 0 is null because expectedMeaning uses StringSerializer directly. Slots 1 to 4 line
        // up with descriptor indices 1 to 4, and every use casts getValue() to KSerializer.
        lazySerializers = new Lazy[]{null, LazyKt.lazy(publication, new DocSerializerSource(17)), LazyKt.lazy(publication, new DocSerializerSource(18)), LazyKt.lazy(publication, new DocSerializerSource(19)), LazyKt.lazy(publication, new app.session.DocSerializerSource(20))};
    }

    // Used by the generated serializer; i holds one bit per decoded element.
    public RubricDoc(int i, String expectedMeaning, List requiredPoints, List acceptableAlternatives, List unsupportedInferences, List evidenceQuotes) {
        // 31 is binary 11111, one bit per element. If requiredPoints (bit value 2) never appeared,
        // seen is 29, the test fails, and a missing-field error names the descriptor.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw only ends the path for Java, so
            // the final fields need no assignment on it.
            throw null;
        }
        this.expectedMeaning = expectedMeaning;
        this.requiredPoints = requiredPoints;
        this.acceptableAlternatives = acceptableAlternatives;
        this.unsupportedInferences = unsupportedInferences;
        this.evidenceQuotes = evidenceQuotes;
    }

    /**
     * Assigns the five values as given with no presence check; only the masked constructor above
     * enforces that every element was present.
     */
    public RubricDoc(String expectedMeaning, List requiredPoints, List acceptableAlternatives, List unsupportedInferences, List evidenceQuotes) {
        this.expectedMeaning = expectedMeaning;
        this.requiredPoints = requiredPoints;
        this.acceptableAlternatives = acceptableAlternatives;
        this.unsupportedInferences = unsupportedInferences;
        this.evidenceQuotes = evidenceQuotes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RubricDoc)) {
            return false;
        }
        RubricDoc rubricDoc = (RubricDoc) obj;
        if (!Intrinsics.areEqual(this.expectedMeaning, rubricDoc.expectedMeaning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requiredPoints, rubricDoc.requiredPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptableAlternatives, rubricDoc.acceptableAlternatives)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unsupportedInferences, rubricDoc.unsupportedInferences)) {
            return false;
        }
        return Intrinsics.areEqual(this.evidenceQuotes, rubricDoc.evidenceQuotes);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain ((((m*31 + r)*31 + a)*31 + u)*31 + e), so swapping
        // the contents of two lists changes the result.
        int hashCode = this.expectedMeaning.hashCode() * 31;
        int hashCode2 = this.requiredPoints.hashCode();
        int hashCode3 = this.acceptableAlternatives.hashCode();
        int hashCode4 = this.unsupportedInferences.hashCode();
        return ((((((hashCode + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + this.evidenceQuotes.hashCode();
    }

    @Override
    public final String toString() {
        return "RubricDoc(expectedMeaning=" + this.expectedMeaning + ", requiredPoints=" + this.requiredPoints + ", acceptableAlternatives=" + this.acceptableAlternatives + ", unsupportedInferences=" + this.unsupportedInferences + ", evidenceQuotes=" + this.evidenceQuotes + ")";
    }

    /**
     * Single shared instance whose descriptor is built once in its static block. The masked
     * constructor reads it through INSTANCE to name the type in missing-field errors.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RubricDoc.lazySerializers;
            // Returns serializers in descriptor index order. Calling this forces every lazy entry,
            // so all four list serializers exist afterwards.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue(), (KSerializer) serializers[4].getValue()};
        }

        @Override
        public final RubricDoc deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = RubricDoc.lazySerializers;
            String expectedMeaning = null;
            List requiredPoints = null;
            List acceptableAlternatives = null;
            List unsupportedInferences = null;
            List evidenceQuotes = null;
            // Each element read sets bit 1 << index. A key that appears twice sets the same bit
            // again and reassigns the variable.
            int seen = 0;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no more
                // elements.
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    expectedMeaning = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The list read so far is passed as the previous-value argument, so a repeated
                    // key reaches the element serializer with what was already decoded.
                    requiredPoints = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), requiredPoints);
                    seen |= 2;
                } else if (index == 2) {
                    acceptableAlternatives = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), acceptableAlternatives);
                    seen |= 4;
                } else if (index == 3) {
                    unsupportedInferences = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), unsupportedInferences);
                    seen |= 8;
                } else {
                    // An index outside 0 to 4 is an element this descriptor doesn't define, and it
                    // stops decoding with UnknownFieldException.
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    evidenceQuotes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), evidenceQuotes);
                    seen |= 16;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new RubricDoc(seen, expectedMeaning, requiredPoints, acceptableAlternatives, unsupportedInferences, evidenceQuotes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RubricDoc rubricDoc) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // All five elements are written unconditionally and in index order, since the
            // descriptor marks none of them optional.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, rubricDoc.expectedMeaning);
            Lazy[] serializers = RubricDoc.lazySerializers;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), rubricDoc.requiredPoints);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), rubricDoc.acceptableAlternatives);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), rubricDoc.unsupportedInferences);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), rubricDoc.evidenceQuotes);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RubricDoc) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // The order of the addElement calls fixes the indices 0 to 4 that every encode and
            // decode call uses; false marks each element as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.RubricDoc", serializer, 5);
            pluginDescriptor.addElement("expectedMeaning", false);
            pluginDescriptor.addElement("requiredPoints", false);
            pluginDescriptor.addElement("acceptableAlternatives", false);
            pluginDescriptor.addElement("unsupportedInferences", false);
            pluginDescriptor.addElement("evidenceQuotes", false);
            descriptor = pluginDescriptor;
        }
    }
}
