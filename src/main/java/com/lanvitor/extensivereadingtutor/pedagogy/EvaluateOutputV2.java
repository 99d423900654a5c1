/*
 * Holds the model's evaluate-v2 reply and converts it to and from a serial format with
 * kotlinx.serialization. The nested $serializer describes seven required elements. deserialize
 * reads them in whatever order the decoder yields, records each one in a bitmask, and passes that
 * mask to the eight-argument constructor, which throws if any bit is missing. serialize writes all
 * seven elements back in index order. Both directions take element serializers from the shared
 * lazySerializers array, whose slot numbers must match the descriptor's element indices.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.pedagogy.core.SchemaVersion2;
import app.pedagogy.core.SerializerFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The evaluate-v2 reply: seven required elements in this order. Only feedbackResponse may be null,
 * and its key must still be present.
 */
public final class EvaluateOutputV2 {
    public static final EvaluateOutputV2Companion Companion = new EvaluateOutputV2Companion();
    /**
     * Slots follow the element indices; slot 6 (feedbackResponse) uses the string serializer
     * directly.
     */
    public static final Lazy[] lazySerializers;
    public final SchemaVersion2 schemaVersion;
    public final List questionReviews;
    public final List selectionReviews;
    public final List observations;
    public final List nextRecommendations;
    public final List continuityNotes;
    public final String feedbackResponse;

    static {
        // With PUBLICATION, threads racing on first access may each run a factory, but all of them
        // then see the one stored serializer.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 0 to 5 wrap SerializerFactory with arguments 3 to 8 in order. Slot 6 stays null,
        // and calling getValue on it would throw, which is why every use of element 6 builds the
        // string serializer inline.
        lazySerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerFactory(3)), LazyKt.lazy(mode, new SerializerFactory(4)), LazyKt.lazy(mode, new SerializerFactory(5)), LazyKt.lazy(mode, new SerializerFactory(6)), LazyKt.lazy(mode, new SerializerFactory(7)), LazyKt.lazy(mode, new SerializerFactory(8)), null};
    }

    /**
     * Used by deserialize. seen carries bit 1 << i for each element index i that was decoded.
     */
    public EvaluateOutputV2(int seen, SchemaVersion2 schemaVersion, List questionReviews, List selectionReviews, List observations, List nextRecommendations, List continuityNotes, String feedbackResponse) {
        // All seven elements are required.
        if (127 != (seen & 127)) {
            // 127 is the seven low bits. Example: a reply without the feedbackResponse key leaves
            // seen = 63, and 63 & 127 = 63, which is not 127, so MissingFieldException is raised
            // with the absent key worked out from the mask.
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            // Not reached, because the helper above always throws.
            throw null;
        }
        // Once the mask check passes, values are stored as received, with no further null checks.
        this.schemaVersion = schemaVersion;
        this.questionReviews = questionReviews;
        this.selectionReviews = selectionReviews;
        this.observations = observations;
        this.nextRecommendations = nextRecommendations;
        this.continuityNotes = continuityNotes;
        this.feedbackResponse = feedbackResponse;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // The serial name is the fully qualified class name. The order of the addElement calls
            // fixes indices 0 to 6, and every switch case and encode call relies on those indices.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.EvaluateOutputV2", instance, 7);
            // The false argument marks each element as not optional, so its key must appear in the
            // input.
            serialDescriptor.addElement("schemaVersion", false);
            serialDescriptor.addElement("questionReviews", false);
            serialDescriptor.addElement("selectionReviews", false);
            serialDescriptor.addElement("observations", false);
            serialDescriptor.addElement("nextRecommendations", false);
            serialDescriptor.addElement("continuityNotes", false);
            serialDescriptor.addElement("feedbackResponse", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = EvaluateOutputV2.lazySerializers;
            // There must be one serializer per index in descriptor order. Index 6 is wrapped with
            // getNullable so the descriptor reports that null is allowed there.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue(), (KSerializer) serializers[4].getValue(), (KSerializer) serializers[5].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final EvaluateOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Every beginStructure must be matched by the endStructure call after the loop.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = EvaluateOutputV2.lazySerializers;
            SchemaVersion2 schemaVersion = null;
            List questionReviews = null;
            List selectionReviews = null;
            List observations = null;
            List nextRecommendations = null;
            List continuityNotes = null;
            String feedbackResponse = null;
            // Bit i is set once element i has been read, and the constructor checks this mask.
            int seen = 0;
            boolean running = true;
            while (running) {
                // Returns the next element's index, or -1 when the structure ends. Keys can
                // therefore arrive in any order.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The earlier value is passed back in. A repeated key replaces the local
                        // and ORs the same bit again, so a duplicate never stands in for a
                        // different missing element.
                        schemaVersion = (SchemaVersion2) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), schemaVersion);
                        seen |= 1;
                        break;
                    case 1:
                        questionReviews = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), questionReviews);
                        seen |= 2;
                        break;
                    case 2:
                        selectionReviews = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), selectionReviews);
                        seen |= 4;
                        break;
                    case 3:
                        observations = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), observations);
                        seen |= 8;
                        break;
                    case 4:
                        nextRecommendations = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), nextRecommendations);
                        seen |= 16;
                        break;
                    case 5:
                        continuityNotes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), continuityNotes);
                        seen |= 32;
                        break;
                    case 6:
                        // Accepts an explicit null and still sets bit 64. A null value therefore
                        // passes the required-key check, while an absent key does not.
                        feedbackResponse = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, feedbackResponse);
                        seen |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so the missing-field check runs only
            // after the whole input has been read.
            compositeDecoder.endStructure(serialDescriptor);
            // The 127 mask check happens inside this constructor.
            return new EvaluateOutputV2(seen, schemaVersion, questionReviews, selectionReviews, observations, nextRecommendations, continuityNotes, feedbackResponse);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all seven elements unconditionally, in index order. A null feedbackResponse is
         * written as an explicit null, so output read back always carries bit 64.
         */
        public final void serialize(Encoder encoder, EvaluateOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = EvaluateOutputV2.lazySerializers;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), value.schemaVersion);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), value.questionReviews);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), value.selectionReviews);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), value.observations);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), value.nextRecommendations);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), value.continuityNotes);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.feedbackResponse);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Entry point for the generic interface: it casts, so an argument that is not an
            // EvaluateOutputV2 throws ClassCastException.
            serialize(encoder, (EvaluateOutputV2) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
