/*
 * Carries a question's identifier, prompt, optional target expression and list of source quotes,
 * and converts it to and from a four-element kotlinx.serialization structure. $serializer reads
 * keys into locals while setting one bit per element, and the mask-taking constructor then rejects
 * input lacking any key. serialize writes the four elements back in the same index order. A second
 * constructor builds instances directly from code and checks that questionId and prompt are
 * non-null.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;


import app.pedagogy.core.SerializerProvider;

import java.util.ArrayList;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QuestionScopeWire {
    public static final QuestionScopeWireCompanion Companion = new QuestionScopeWireCompanion();
    // Serializer for the sourceQuotes field, created on first use
    public static final Lazy[] fieldSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(19))};
    public final String questionId;
    public final String prompt;
    public final String targetExpression;
    public final List sourceQuotes;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.QuestionScopeWire", INSTANCE, 4);
            // false marks each element as non-optional, so even the nullable targetExpression key
            // must be present in the input.
            serialDescriptor.addElement("questionId", false);
            serialDescriptor.addElement("prompt", false);
            serialDescriptor.addElement("targetExpression", false);
            serialDescriptor.addElement("sourceQuotes", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final QuestionScopeWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = QuestionScopeWire.fieldSerializers;
            int bits = 0;
            boolean reading = true;
            String questionId =  null;
            String prompt = null;
            String targetExpression = null;
            List sourceQuotes = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    switch (index) {
                        case 0:
                            questionId = composite.decodeStringElement(descriptor, 0);
                            bits |= 1;
                            break;

                        case 1:
                            prompt = composite.decodeStringElement(descriptor, 1);
                            bits |= 2;
                            break;

                        case 2:
                            // targetExpression is the only nullable element; it is decoded so that
                            // an explicit null still sets bit 4.
                            targetExpression = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, targetExpression);
                            bits |= 4;
                            break;

                        case 3:
                            sourceQuotes = (List) composite.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), sourceQuotes);
                            bits |= 8;
                            break;

                        default:
                            throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            // Null locals are passed as they are, and the mask check in the constructor is what
            // catches absent keys.
            return new QuestionScopeWire(bits, questionId, prompt, targetExpression, sourceQuotes);
        }

        /**
         * Writes every element in index order. targetExpression goes through the nullable path so
         * a null value is accepted.
         */
        public final void serialize(Encoder encoder, QuestionScopeWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite;
            CompositeEncoder composite1 = composite = encoder.beginStructure(descriptor);
            CompositeEncoder output = composite;
            output.encodeStringElement(descriptor, 0, value.questionId);
            output.encodeStringElement(descriptor, 1, value.prompt);
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.targetExpression);
            output.encodeSerializableElement(descriptor, 3, (KSerializer) QuestionScopeWire.fieldSerializers[3].getValue(), value.sourceQuotes);
            composite1.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (QuestionScopeWire) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = QuestionScopeWire.fieldSerializers;

            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    (KSerializer) serializers[3].getValue()
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }
    }

    /**
     * Requires the low four bits of seen, since 15 is binary 1111. Input missing sourceQuotes
     * gives seen = 7, and 7 & 15 = 7 makes throwMissingFieldException throw before throw null is
     * reached.
     */
    public QuestionScopeWire(int seen, String questionId, String prompt, String targetExpression, List sourceQuotes) {
        // All four fields are required
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.questionId = questionId;
        this.prompt = prompt;
        this.targetExpression = targetExpression;
        this.sourceQuotes = sourceQuotes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionScopeWire)) {
            return false;
        }
        QuestionScopeWire wire = (QuestionScopeWire) o;
        String questionId = wire.questionId;
        if (!Intrinsics.areEqual(this.questionId, questionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(prompt, wire.prompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(targetExpression, wire.targetExpression)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceQuotes, wire.sourceQuotes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c1 = HashUtil.combineString(questionId.hashCode() * 31, 31, prompt);
        String targetExpression = this.targetExpression;
        int i = (c1 + (targetExpression == null ? 0 : targetExpression.hashCode())) * 31;
        return sourceQuotes.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "QuestionScopeWire(questionId=" + this.questionId + ", prompt=" + this.prompt + ", targetExpression=" + this.targetExpression + ", sourceQuotes=" + this.sourceQuotes + ")";
    }

    /**
     * Builds an instance from code without a mask. questionId and prompt fail fast on null, while
     * targetExpression may be null.
     */
    public QuestionScopeWire(String questionId, String prompt, String targetExpression, ArrayList sourceQuotes) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.questionId = questionId;
        this.prompt = prompt;
        this.targetExpression = targetExpression;
        this.sourceQuotes = sourceQuotes;
    }
}
