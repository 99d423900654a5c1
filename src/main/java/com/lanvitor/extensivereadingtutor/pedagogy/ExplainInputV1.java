/*
 * Holds the explain-selection-v1 user message and converts it with kotlinx.serialization. The
 * six-argument constructor null-checks every element. deserialize accepts elements in any order,
 * builds a bitmask, and the seven-argument constructor checks that mask against 63 before storing
 * the values. serialize writes the six elements in index order. selection uses SelectionWire's
 * serializer, the three strings use the built-in string serializer, and hintDepth and questions
 * come from lazySerializers slots 4 and 5.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.learning.Depth;
import app.pedagogy.core.SerializerFactory;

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

/**
 * User message of the explain-selection-v1 request: the selection, its surrounding text, the
 * languages, the hint depth and the lesson's question scopes. Six required elements.
 */
public final class ExplainInputV1 {
    public static final ExplainInputV1Companion Companion = new ExplainInputV1Companion();
    // Serializers for hintDepth and questions, created on first use
    public static final Lazy[] lazySerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(11)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12))};
    public final SelectionWire selection;
    public final String context;
    public final String explanationLanguage;
    public final String studyLanguage;
    public final Depth hintDepth;
    public final List questions;

    /**
     * Used by deserialize. seen carries bit 1 << i for each element index i that was decoded.
     */
    public ExplainInputV1(int seen, SelectionWire selection, String context, String explanationLanguage, String studyLanguage, Depth hintDepth, List questions) {
        // 63 is the six low bits. Example: input without hintDepth gives seen = 47, and 47 & 63 =
        // 47, which is not 63, so MissingFieldException is raised for the absent key.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Not reached, because the helper above always throws.
            throw null;
        }
        // Values are stored as decoded, with no further null checks after the mask test.
        this.selection = selection;
        this.context = context;
        this.explanationLanguage = explanationLanguage;
        this.studyLanguage = studyLanguage;
        this.hintDepth = hintDepth;
        this.questions = questions;
    }

    /**
     * Every argument is required. The checks run before any assignment, so a null argument throws
     * before a field is set.
     */
    public ExplainInputV1(SelectionWire selection, String context, String explanationLanguage, String studyLanguage, Depth hintDepth, List questions) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(explanationLanguage, "explanationLanguage");
        Intrinsics.checkNotNullParameter(studyLanguage, "studyLanguage");
        Intrinsics.checkNotNullParameter(hintDepth, "hintDepth");
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.selection = selection;
        this.context = context;
        this.explanationLanguage = explanationLanguage;
        this.studyLanguage = studyLanguage;
        this.hintDepth = hintDepth;
        this.questions = questions;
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
            // Six elements. The order of the addElement calls fixes indices 0 to 5 for every
            // switch case and encode call.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ExplainInputV1", instance, 6);
            // The false argument marks each element as required. No element here is nullable, so
            // none is ever written as null.
            serialDescriptor.addElement("selection", false);
            serialDescriptor.addElement("context", false);
            serialDescriptor.addElement("explanationLanguage", false);
            serialDescriptor.addElement("studyLanguage", false);
            serialDescriptor.addElement("hintDepth", false);
            serialDescriptor.addElement("questions", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = ExplainInputV1.lazySerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow index order. Indices 4 and 5 force the lazy slots, which builds those
            // serializers the first time they are asked for.
            return new KSerializer[]{SelectionWire.$serializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, (KSerializer) serializers[4].getValue(), (KSerializer) serializers[5].getValue()};
        }

        @Override
        public final ExplainInputV1 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Every beginStructure must be matched by the endStructure call after the loop.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ExplainInputV1.lazySerializers;
            SelectionWire selection = null;
            String context = null;
            String explanationLanguage = null;
            String studyLanguage = null;
            Depth hintDepth = null;
            List questions = null;
            // Bit i is set once element i has been decoded.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // Returns -1 at the end of the structure, and otherwise the next index in whatever
                // order the input holds.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier value is passed back in. A repeated selection key overwrites
                        // it without changing the mask.
                        selection = (SelectionWire) composite.decodeSerializableElement(serialDescriptor, 0, SelectionWire.$serializer.INSTANCE, selection);
                        seen |= 1;
                        break;
                    case 1:
                        // Uses the non-null string decoder, because context has no null state in
                        // this type.
                        context = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        explanationLanguage = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        studyLanguage = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // Slot 4's serializer turns the encoded value into a Depth.
                        hintDepth = (Depth) composite.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), hintDepth);
                        seen |= 16;
                        break;
                    case 5:
                        questions = (List) composite.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), questions);
                        seen |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs its mask check.
            composite.endStructure(serialDescriptor);
            // The 63 mask check happens inside this constructor.
            return new ExplainInputV1(seen, selection, context, explanationLanguage, studyLanguage, hintDepth, questions);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ExplainInputV1 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ExplainInputV1.lazySerializers;
            // Elements are written in index order 0 to 5, matching the descriptor.
            output.encodeSerializableElement(serialDescriptor, 0, SelectionWire.$serializer.INSTANCE, value.selection);
            output.encodeStringElement(serialDescriptor, 1, value.context);
            output.encodeStringElement(serialDescriptor, 2, value.explanationLanguage);
            output.encodeStringElement(serialDescriptor, 3, value.studyLanguage);
            // Slots 4 and 5 are the same lazy serializers that deserialize uses, which keeps both
            // directions consistent.
            output.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), value.hintDepth);
            output.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), value.questions);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Entry point for the generic interface: the cast throws ClassCastException for an
            // argument that is not an ExplainInputV1.
            serialize(encoder, (ExplainInputV1) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
