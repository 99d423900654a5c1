/*
 * Holds an immutable record for one concept: five strings and two int counts, which
 * kotlinx.serialization can write and read. Callers build it with the public constructor, which
 * rejects null strings. The nested $serializer reads elements in whatever order the input gives
 * them and records each one as a bit in a mask. It then passes that mask to the other constructor,
 * which refuses the object unless all seven elements arrived. Encoding writes the same seven
 * elements in a fixed index order. equals, hashCode and toString cover every field, so two records
 * with identical contents compare equal.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class WireConcept {
    public final String conceptId;
    public final String evidenceStrength;
    public final int errorCount;
    public final String label;
    public final String skill;
    public final String status;
    public final int successCount;

    // Used by the serializer; seenMask has one bit per decoded property and all seven are required.
    public WireConcept(int seenMask, int successCount, int errorCount, String conceptId, String label, String skill, String status, String evidenceStrength) {
        // 127 is the low seven bits, one for each element index 0 to 6. For example, if label
        // (index 1, bit 2) never arrived, the mask is 125, and 125 & 127 = 125 ≠ 127, so this
        // branch reports the missing field.
        if (127 != (seenMask & 127)) {
            SerialDescriptor descriptor = WireConcept.$serializer.INSTANCE.getDescriptor();
            // Throws for the missing properties.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, descriptor);
            // Never reached, because the call above does not return. The throw ends the branch, so
            // the final fields need no assignment on this path.
            throw null;
        } else {
            this.conceptId = conceptId;
            this.label = label;
            this.skill = skill;
            this.status = status;
            this.successCount = successCount;
            this.errorCount = errorCount;
            this.evidenceStrength = evidenceStrength;
        }
    }


    /**
     * Shared static accessor instance, following the same Companion pattern as the other wire
     * types in this package.
     */
    public static final WireConceptSerializerAccessor Companion = new WireConceptSerializerAccessor();

    /**
     * Throws on any null string argument before a field is set. The two counts are not
     * range-checked, so zero and negative values are both accepted.
     */
    public WireConcept(String conceptId, String label, String skill, String status, int successCount, int errorCount, String evidenceStrength) {
        Intrinsics.checkNotNullParameter(conceptId, "conceptId");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(skill, "skill");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(evidenceStrength, "evidenceStrength");
        this.conceptId = conceptId;
        this.label = label;
        this.skill = skill;
        this.status = status;
        this.successCount = successCount;
        this.errorCount = errorCount;
        this.evidenceStrength = evidenceStrength;
    }

    /**
     * Returns true at once for the same reference. Otherwise it compares fields in declaration
     * order and stops at the first mismatch. Strings are compared with the null-safe
     * Intrinsics.areEqual and counts with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean instanceOf = obj instanceof WireConcept;
            if (instanceOf) {
                WireConcept other = (WireConcept) obj;
                if (Intrinsics.areEqual(conceptId, other.conceptId)) {
                    if (Intrinsics.areEqual(label, other.label)) {
                        if (Intrinsics.areEqual(skill, other.skill)) {
                            if (Intrinsics.areEqual(status, other.status)) {
                                if (successCount == other.successCount) {
                                    if (errorCount == other.errorCount) {
                                        if (Intrinsics.areEqual(evidenceStrength, other.evidenceStrength)) {
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds the fields with multiplier 31 in the same order that equals checks them. Int
        // overflow wraps silently, which is harmless for a hash. Keep this order consistent with
        // equals if fields change.
        result = (((((conceptId.hashCode() * 31) + label.hashCode()) * 31) + skill.hashCode()) * 31) + status.hashCode();
        result = (result * 31) + successCount;
        result = (result * 31) + errorCount;
        return (result * 31) + evidenceStrength.hashCode();
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, for example
        // WireConcept(conceptId=..., ..., successCount=2, errorCount=0, evidenceStrength=...).
        return "WireConcept(conceptId=" + conceptId + ", label=" + label + ", skill=" + skill + ", status=" + status + ", successCount=" + successCount + ", errorCount=" + errorCount + ", evidenceStrength=" + evidenceStrength + ")";
    }


    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The serial name is the fully qualified class name, and the descriptor declares seven
            // elements. Each element's index here fixes its bit in the decode mask and its
            // position in encoding, so reordering these lines changes both.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.WireConcept", INSTANCE, 7);
            // Passing false marks the element as not optional, so every one of the seven is
            // required on input. This matches the 127 check in the mask constructor.
            serialDescriptor.addElement("conceptId", false);
            serialDescriptor.addElement("label", false);
            serialDescriptor.addElement("skill", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("successCount", false);
            serialDescriptor.addElement("errorCount", false);
            serialDescriptor.addElement("evidenceStrength", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final WireConcept deserialize(Decoder decoder) {
            String conceptId = null;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            String evidenceStrength = null;
            String label = null;
            String skill = null;
            int decoding = 1;
            String status = null;
            int seenMask = 0;
            int successCount = 0;
            int errorCount = 0;
            while (decoding != 0) {
                int element = decoder2.decodeElementIndex(descriptor);
                switch (element) {
                    // -1 is the CompositeDecoder end-of-structure value, which stops the loop.
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        conceptId = decoder2.decodeStringElement(descriptor, 0);
                        // Each case sets bit 1 << index. For example, successCount at index 4 sets
                        // 16, and evidenceStrength at index 6 sets 64.
                        seenMask |= 1;
                        break;
                    case 1:
                        label = decoder2.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        skill = decoder2.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        status = decoder2.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        successCount = decoder2.decodeIntElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        errorCount = decoder2.decodeIntElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        evidenceStrength = decoder2.decodeStringElement(descriptor, 6);
                        seenMask |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(element);
                }
            }
            // The structure is closed before the object is built, so a missing-field error is
            // raised only after all input for this object has been consumed.
            decoder2.endStructure(descriptor);
            // The argument order differs from the public constructor: the mask comes first, then
            // the two counts, then the strings. Keep this call in step if parameters change.
            return new WireConcept(seenMask, successCount, errorCount, conceptId, label, skill, status, evidenceStrength);
        }

        /**
         * Always writes all seven elements in index order 0 to 6 and never skips any, so the
         * output always satisfies the decoder's required-field check.
         */
        public final void serialize(Encoder encoder, WireConcept value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.conceptId);
            output.encodeStringElement(descriptor, 1, value.label);
            output.encodeStringElement(descriptor, 2, value.skill);
            output.encodeStringElement(descriptor, 3, value.status);
            output.encodeIntElement(descriptor, 4, value.successCount);
            output.encodeIntElement(descriptor, 5, value.errorCount);
            output.encodeStringElement(descriptor, 6, value.evidenceStrength);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WireConcept) o);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions match the element indexes: strings at 0 to 3, ints at 4 and 5, and a
            // string at 6.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
