/*
 * Holds a schema version, an introduction string, a list of HintOutputV2 hints and a list of
 * QuestionOutputV2 questions, and converts them to and from any kotlinx.serialization format. The
 * nested $serializer writes and reads the four fields as elements 0 to 3 in a fixed order. It
 * takes the serializers for the schema version and the two lists from the shared lazySerializers
 * array, using the same index. Decoding records each element it meets as a bit in a mask and hands
 * that mask to the first constructor, which rejects the object unless all four bits are set. Code
 * that builds the object directly uses the second constructor, which always sets the schema
 * version to PREPARE_V2.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


import app.pedagogy.core.SchemaVersion;
import app.pedagogy.core.SerializerProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PrepareOutputV2 {
    public static final PrepareOutputV2Companion Companion = new PrepareOutputV2Companion();
    /**
     * Indexed by descriptor element index. Slot 1 is null because introduction uses
     * StringSerializer directly, so only slots 0, 2 and 3 may ever be read.
     */
    public static final Lazy[] lazySerializers;
    public final SchemaVersion schemaVersion;
    public final String introduction;
    public final List<HintOutputV2> hints;
    public final List<QuestionOutputV2> questions;

    // Lazily created serializers per field; the string field needs none.
    static {
        // PUBLICATION mode takes no lock: several threads may run a provider at the same time, but
        // every thread then sees the first value stored.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Array positions must line up with elements 0 to 3 of the descriptor, or serialize and
        // deserialize would apply the wrong serializer to a field.
        lazySerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerProvider(9)), null, LazyKt.lazy(mode, new SerializerProvider(10)), LazyKt.lazy(mode, new SerializerProvider(11))};
    }

    /**
     * Used by deserialize. seen carries one bit per decoded element, from bit 0 for schemaVersion
     * to bit 3 for questions. For example, input lacking introduction gives seen = 1|4|8 = 13.
     * Since 13 & 15 != 15, the exception reports the absent element using the descriptor.
     */
    public PrepareOutputV2(int seen, SchemaVersion schemaVersion, String introduction, List hints, List questions) {
        // All four fields are required.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this statement is never reached; it
            // only lets the branch end without assigning the final fields.
            throw null;
        }
        this.schemaVersion = schemaVersion;
        this.introduction = introduction;
        this.hints = hints;
        this.questions = questions;
    }

    /**
     * schemaVersion is always PREPARE_V2 here, and only introduction is null-checked, so hints and
     * questions are stored as passed.
     */
    public PrepareOutputV2(String introduction, List<HintOutputV2> hints, List<QuestionOutputV2> questions) {
        SchemaVersion schemaVersion = SchemaVersion.PREPARE_V2;
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        this.schemaVersion = schemaVersion;
        this.introduction = introduction;
        this.hints = hints;
        this.questions = questions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrepareOutputV2)) {
            return false;
        }
        PrepareOutputV2 prepareOutputV2 = (PrepareOutputV2) obj;
        // schemaVersion is compared by reference. The other three fields use null-tolerant
        // equality, so the lists compare element by element.
        return this.schemaVersion == prepareOutputV2.schemaVersion && Intrinsics.areEqual(this.introduction, prepareOutputV2.introduction) && Intrinsics.areEqual(this.hints, prepareOutputV2.hints) && Intrinsics.areEqual(this.questions, prepareOutputV2.questions);
    }

    @Override
    public final int hashCode() {
        // Seeds with schemaVersion's hash times 31, lets HashUtil fold in introduction and then
        // hints with multiplier 31, and adds the hash of questions last. Every field compared in
        // equals feeds into this value.
        return this.questions.hashCode() + HashUtil.hashList(this.hints, HashUtil.hashString(this.schemaVersion.hashCode() * 31, 31, this.introduction), 31);
    }

    @Override
    public final String toString() {
        // Field order in the text matches the descriptor's element order.
        return "PrepareOutputV2(schemaVersion=" + this.schemaVersion + ", introduction=" + this.introduction + ", hints=" + this.hints + ", questions=" + this.questions + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Single shared instance; the static block below passes it into the descriptor, so the
         * descriptor and serializer refer to each other.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Element names and their order define the keys and indexes 0 to 3 used by serialize
            // and deserialize. addElement's false marks each element as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2", instance, 4);
            pluginGeneratedSerialDescriptor.addElement("schemaVersion", false);
            pluginGeneratedSerialDescriptor.addElement("introduction", false);
            pluginGeneratedSerialDescriptor.addElement("hints", false);
            pluginGeneratedSerialDescriptor.addElement("questions", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns the four element serializers in index order. Reading slots 0, 2 and 3
            // creates their serializers on first use; slot 1 is null and is replaced here by
            // StringSerializer.
            Lazy[] serializers = PrepareOutputV2.lazySerializers;
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue()};
        }

        @Override
        public final PrepareOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = PrepareOutputV2.lazySerializers;
            SchemaVersion schemaVersion = null;
            boolean running = true;
            // Bit mask of decoded elements, checked by the first constructor once the loop ends.
            int seen = 0;
            String introduction = null;
            List hints = null;
            List questions = null;
            while (running) {
                // Formats may deliver keys in any order, so the loop dispatches on the index
                // instead of reading elements in sequence.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 marks the end of the structure.
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The value decoded so far is passed as the previous value, so a repeated key
                    // reaches the decoder with it; the bit is set again either way.
                    schemaVersion = (SchemaVersion) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), schemaVersion);
                    seen |= 1;
                } else if (index == 1) {
                    introduction = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    hints = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), hints);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than -1 and 0 to 3 stops decoding with an exception
                        // instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                    questions = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), questions);
                    seen |= 8;
                }
            }
            // The structure is closed before the object is built, so the missing-field check runs
            // only after the whole input has been read.
            compositeDecoder.endStructure(serialDescriptor);
            return new PrepareOutputV2(seen, schemaVersion, introduction, hints, questions);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PrepareOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = PrepareOutputV2.lazySerializers;
            // All four elements are written in index order on every call, which matches the
            // all-required check on decode.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.schemaVersion);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.introduction);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), value.hints);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), value.questions);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; an argument of another type fails the cast
            // with ClassCastException.
            serialize(encoder, (PrepareOutputV2) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
