/*
 * Holds an explanation tied to a selection: a schema version, the selection id and revision, a
 * review status, the main explanation text, three optional text parts and a list of source quotes.
 * It converts to and from any kotlinx.serialization format. The nested $serializer describes nine
 * elements in a fixed order, and its serialize and deserialize methods walk them by index. The
 * lazily built entries of serializers supply the element serializers for the three non-primitive
 * fields. Deserialization collects one bit per field read and passes that mask to the constructor,
 * which rejects the object unless all nine bits are set.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


import app.learning.ReviewStatus;

import app.pedagogy.core.ExplainSchemaVersion;
import app.pedagogy.core.SerializerFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ExplainOutputV1 {
    /**
     * There is one slot per element index, and only indices 0 (schemaVersion), 3 (status) and 8
     * (sourceQuotes) are filled, because the other fields use the fixed String and Int
     * serializers. In PUBLICATION mode, concurrent first reads may each run the factory, but every
     * reader then sees the one value that was stored.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15))};
    public final ExplainSchemaVersion schemaVersion;
    public final String selectionId;
    public final int selectionRevision;
    public final ReviewStatus status;
    public final String explanation;
    /**
     * contextualMeaning, nuance and example are the only fields encoded and decoded as nullable,
     * so these three may legitimately be null after a round trip.
     */
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    public final List sourceQuotes;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of the addElement calls fixes indices 0 to 8, and serialize, deserialize
            // and childSerializers all use those indices, so reordering one place without the
            // others would attach values to the wrong field. The false flag marks every element as
            // not optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ExplainOutputV1", serializer, 9);
            pluginDescriptor.addElement("schemaVersion", false);
            pluginDescriptor.addElement("selectionId", false);
            pluginDescriptor.addElement("selectionRevision", false);
            pluginDescriptor.addElement("status", false);
            pluginDescriptor.addElement("explanation", false);
            pluginDescriptor.addElement("contextualMeaning", false);
            pluginDescriptor.addElement("nuance", false);
            pluginDescriptor.addElement("example", false);
            pluginDescriptor.addElement("sourceQuotes", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = ExplainOutputV1.serializers;
            // Entries must follow the descriptor order. Positions 5 to 7 are nullable String
            // serializers, matching the nullable decode and encode calls for contextualMeaning,
            // nuance and example.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) serializers[8].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ExplainOutputV1 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = ExplainOutputV1.serializers;
            List sourceQuotes = null;
            ExplainSchemaVersion schemaVersion = null;
            String selectionId = null;
            ReviewStatus status = null;
            String explanation = null;
            String contextualMeaning = null;
            String nuance = null;
            String example = null;
            boolean reading = true;
            // Bit n is set when element n is decoded, so reading all nine fields gives 0x1FF
            // (511).
            int seen = 0;
            // This stays 0 if the revision never arrives, but the constructor's mask check then
            // throws before the value can be used.
            int selectionRevision = 0;
            while(reading) {
                // The format reports elements by index in whatever order they appear in the input,
                // and -1 signals that the structure is finished.
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        // The previous value is passed in, so a repeated element replaces it.
                        // OR-ing the same bit again leaves the mask unchanged, so a duplicate is
                        // not counted twice.
                        schemaVersion = (ExplainSchemaVersion) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), schemaVersion);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        selectionId = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        selectionRevision = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        status = (ReviewStatus) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), status);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        explanation = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        contextualMeaning = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, contextualMeaning);
                        seen |= 0x20;
                        break;
                    }
                    case 6: {
                        nuance = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, nuance);
                        seen |= 0x40;
                        break;
                    }
                    case 7: {
                        example = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, example);
                        seen |= 0x80;
                        break;
                    }
                    case 8: {
                        sourceQuotes = (List) input.decodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), sourceQuotes);
                        seen |= 0x100;
                        break;
                    }
                    default: {
                        // Any index outside -1 and 0..8 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed only after the loop ends normally. Whether a field was
            // missing is decided afterwards, in the constructor.
            input.endStructure(descriptor);
            return new ExplainOutputV1(seen, schemaVersion, selectionId, selectionRevision, status, explanation, contextualMeaning, nuance, example, sourceQuotes);
        }

        /**
         * ExplainOutputV1 has no type parameters, so no type-parameter serializers exist.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * This is the untyped entry point. The cast throws ClassCastException if it is given any
         * other type.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((ExplainOutputV1) value));
        }

        public void serialize(Encoder encoder, ExplainOutputV1 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // All nine elements are written in index order with nothing skipped, and null optional
            // strings are handed to the format as nulls through the nullable encode calls.
            SerialDescriptor descriptor = ExplainOutputV1.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = ExplainOutputV1.serializers;
            output.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.schemaVersion);
            output.encodeStringElement(descriptor, 1, value.selectionId);
            output.encodeIntElement(descriptor, 2, value.selectionRevision);
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.status);
            output.encodeStringElement(descriptor, 4, value.explanation);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.contextualMeaning);
            output.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.nuance);
            output.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.example);
            output.encodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), value.sourceQuotes);
            output.endStructure(descriptor);
        }
    }

    public static final ExplainOutputV1Companion Companion = new ExplainOutputV1Companion();

    /**
     * deserialize calls this with the collected mask. Example: if nuance (bit 0x40) was absent,
     * the mask is 511 - 64 = 447, and 447 & 0x1FF = 447, which is not 511, so construction throws
     * a missing-field exception. Masking with 0x1FF ignores any bits above the nine fields. The
     * field values themselves are not null-checked here.
     */
    public ExplainOutputV1(int seenFields, ExplainSchemaVersion schemaVersion, String selectionId, int selectionRevision,
            ReviewStatus status, String explanation, String contextualMeaning, String nuance,
            String example, List sourceQuotes) {
        super();
        // 反序列化时要求所有字段都已出现
        if (511 != (seenFields & 0x1ff)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 511, $serializer.INSTANCE.getDescriptor());
            // Construction cannot continue past a failed mask check, even if the call above were
            // to return.
            throw null;
        }
        this.schemaVersion = schemaVersion;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.status = status;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
    }

    /**
     * schemaVersion and status are compared by reference, and the other seven fields use null-safe
     * equality. Two objects are equal only when all nine fields match.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ExplainOutputV1)) {
            return false;
        }

        if(this.schemaVersion != ((ExplainOutputV1)other).schemaVersion) {
            return false;
        }

        if(!Intrinsics.areEqual(this.selectionId, ((ExplainOutputV1)other).selectionId)) {
            return false;
        }

        if(this.selectionRevision != ((ExplainOutputV1)other).selectionRevision) {
            return false;
        }

        if(this.status != ((ExplainOutputV1)other).status) {
            return false;
        }

        if(!Intrinsics.areEqual(this.explanation, ((ExplainOutputV1)other).explanation)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.contextualMeaning, ((ExplainOutputV1)other).contextualMeaning)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.nuance, ((ExplainOutputV1)other).nuance)) {
            return false;
        }

        return Intrinsics.areEqual(this.example, ((ExplainOutputV1)other).example) && Intrinsics.areEqual(this.sourceQuotes, ((ExplainOutputV1)other).sourceQuotes);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31 (0x1F), covering the same nine
        // fields that equals compares. schemaVersion, status and sourceQuotes are dereferenced
        // directly, while the three optional strings contribute 0 when null.
        int hash = HashUtil.combineString(this.schemaVersion.hashCode() * 0x1F, 0x1F, this.selectionId);
        hash = HashUtil.combineInt(this.selectionRevision, hash, 0x1F);
        hash = HashUtil.combineString((this.status.hashCode() + hash) * 0x1F, 0x1F, this.explanation);
        hash = (hash + (this.contextualMeaning == null ? 0 : this.contextualMeaning.hashCode())) * 0x1F;
        hash = (hash + (this.nuance == null ? 0 : this.nuance.hashCode())) * 0x1F;
        hash = (hash + (this.example == null ? 0 : this.example.hashCode())) * 0x1F;
        return this.sourceQuotes.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order. A null optional string appears as null
        // through StringBuilder.append.
        StringBuilder builder = new StringBuilder("ExplainOutputV1(schemaVersion=");
        builder.append(this.schemaVersion);
        builder.append(", selectionId=");
        builder.append(this.selectionId);
        builder.append(", selectionRevision=");
        builder.append(this.selectionRevision);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", explanation=");
        builder.append(this.explanation);
        builder.append(", contextualMeaning=");
        builder.append(this.contextualMeaning);
        builder.append(", nuance=");
        builder.append(this.nuance);
        builder.append(", example=");
        builder.append(this.example);
        builder.append(", sourceQuotes=");
        builder.append(this.sourceQuotes);
        builder.append(')');
        return builder.toString();
    }
}
