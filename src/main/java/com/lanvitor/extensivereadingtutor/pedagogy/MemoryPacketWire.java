/*
 * Holds three lists (concepts, tendencies and recent question prompts) as an immutable value that
 * kotlinx.serialization writes and reads through the nested $serializer. The shared
 * $childSerializers array supplies list serializers lazily, one per element index, and both
 * serialize and deserialize index into it by field position. Decoding accepts fields in any order
 * and records each one in a bit mask. It then hands the mask to the four-argument constructor,
 * which rejects input that lacks any field. equals, hashCode and toString each work over the three
 * lists in declaration order.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class MemoryPacketWire {
    public static final MemoryPacketWireCompanion Companion = new MemoryPacketWireCompanion();
    /**
     * Each entry uses PUBLICATION mode, so threads racing on first access may each build a
     * serializer, but all of them see the single stored value. The array position equals the
     * descriptor element index, which is how serialize, deserialize and childSerializers() find
     * them.
     */
    public static final Lazy<KSerializer<Object>>[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
        public final KSerializer<Object> invoke() {
            // Element 0 (concepts) is a list whose items are written and read one by one with
            // WireConcept's own serializer.
            return new ArrayListSerializer(WireConcept.$serializer.INSTANCE);
        }
    })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
        public final KSerializer<Object> invoke() {
            // Elements 1 and 2 are both plain string lists; the two entries are separate Lazy
            // instances that build equivalent serializers.
            return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    })), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0)(new Function0<KSerializer<Object>>() {
        public final KSerializer<Object> invoke() {
            return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }))};
    /**
     * Neither constructor checks these lists for null, but hashCode calls hashCode on each one, so
     * a null list makes hashCode throw.
     */
    public final List concepts;
    public final List tendencies;
    public final List recentQuestionPrompts;

    // Used by the serializer; seen0 has one bit per decoded field and all three are required.
    public MemoryPacketWire(int seen0, List concepts, List tendencies, List recentQuestionPrompts) {
        // 7 is binary 111, one bit each for concepts (1), tendencies (2) and recentQuestionPrompts
        // (4). For input carrying only concepts and prompts, seen0 = 5 and 5 & 7 = 5, which is not
        // 7, so the library throws MissingFieldException for the unset bit.
        if ((seen0 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, MemoryPacketWire.$serializer.INSTANCE.getDescriptor());
        }

        this.concepts = concepts;
        this.tendencies = tendencies;
        this.recentQuestionPrompts = recentQuestionPrompts;
    }

    /**
     * Direct construction skips the mask check entirely; concepts must be passed as an ArrayList
     * here, while the other two lists may be any List.
     */
    public MemoryPacketWire(ArrayList concepts, List tendencies, List recentQuestionPrompts) {
        this.concepts = concepts;
        this.tendencies = tendencies;
        this.recentQuestionPrompts = recentQuestionPrompts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MemoryPacketWire)) {
            return false;
        } else {
            MemoryPacketWire wire = (MemoryPacketWire)other;
            if (!Intrinsics.areEqual(this.concepts, wire.concepts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tendencies, wire.tendencies)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.recentQuestionPrompts, wire.recentQuestionPrompts);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the three list hashes with multiplier 31 in the same order that equals compares
        // them, so equal instances hash equally.
        return (this.concepts.hashCode() * 31 + this.tendencies.hashCode()) * 31 + this.recentQuestionPrompts.hashCode();
    }

    @Override
    public String toString() {
        return "MemoryPacketWire(concepts=" + this.concepts + ", tendencies=" + this.tendencies + ", recentQuestionPrompts=" + this.recentQuestionPrompts + ')';
    }

    public static final class $serializer implements GeneratedSerializer<MemoryPacketWire> {
        public static final int $stable = 8;
        public static final MemoryPacketWire.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Writes elements 0, 1 and 2 in index order inside one structure; endStructure must follow
         * the last element so the format can close the object.
         */
        public void serialize(Encoder encoder, MemoryPacketWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] childSerializers = MemoryPacketWire.$childSerializers;
            output.encodeSerializableElement(serialDesc, 0, (KSerializer)childSerializers[0].getValue(), value.concepts);
            output.encodeSerializableElement(serialDesc, 1, (KSerializer)childSerializers[1].getValue(), value.tendencies);
            output.encodeSerializableElement(serialDesc, 2, (KSerializer)childSerializers[2].getValue(), value.recentQuestionPrompts);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            Lazy[] childSerializers = MemoryPacketWire.$childSerializers;
            // Calling getValue here forces any serializer not yet built; the returned order must
            // match the descriptor's element order.
            return new KSerializer[]{(KSerializer)childSerializers[0].getValue(), (KSerializer)childSerializers[1].getValue(), (KSerializer)childSerializers[2].getValue()};
        }

        @Override
        public MemoryPacketWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] childSerializers = MemoryPacketWire.$childSerializers;
            List concepts = null;
            List tendencies = null;
            List recentQuestionPrompts = null;
            boolean reading = true;
            int seen = 0;

            while (reading) {
                // decodeElementIndex returns -1 when the structure is exhausted; otherwise it
                // returns an element index in whatever order the input holds the keys. The current
                // value is passed back as the previous value, so a repeated key hands the decoder
                // what was read before.
                int index = input.decodeElementIndex(serialDesc);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        concepts = (List)input.decodeSerializableElement(serialDesc, 0, (KSerializer)childSerializers[0].getValue(), concepts);
                        seen |= 1;
                        break;
                    case 1:
                        tendencies = (List)input.decodeSerializableElement(serialDesc, 1, (KSerializer)childSerializers[1].getValue(), tendencies);
                        seen |= 2;
                        break;
                    case 2:
                        recentQuestionPrompts = (List)input.decodeSerializableElement(serialDesc, 2, (KSerializer)childSerializers[2].getValue(), recentQuestionPrompts);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0..2 that the decoder reports aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the mask is checked, so a missing field is reported
            // by the constructor only after the whole input has been consumed.
            input.endStructure(serialDesc);
            return new MemoryPacketWire(seen, concepts, tendencies, recentQuestionPrompts);
        }

        private $serializer() {
        }

        static {
            MemoryPacketWire.$serializer serializer = new MemoryPacketWire.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name and the descriptor declares three
            // elements. Each addElement passes false (not optional), which is why the constructor
            // insists on all three bits.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.MemoryPacketWire", (GeneratedSerializer)serializer, 3);
            serialDescriptor.addElement("concepts", false);
            serialDescriptor.addElement("tendencies", false);
            serialDescriptor.addElement("recentQuestionPrompts", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
