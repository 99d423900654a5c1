package com.lanvitor.extensivereadingtutor.storage;

import util.HashUtil;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.session.DocSerializerSource;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Immutable value with eight serialized properties, three of them optional strings. Equality,
 * hashing and the text form cover all eight.
 */
public final class FrozenExplDoc {
    public static final FrozenExplDocCompanion Companion = new FrozenExplDocCompanion();
    /**
     * Slots follow property indices. Only slot 6, the source quote list, is filled and read; the
     * other slots stay null.
     */
    public static final Lazy[] lazySerializers;
    public final String selectionId;
    public final int revision;
    public final String explanation;
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    public final List sourceQuotes;
    public final long revealedAt;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // This order fixes the indices 0 to 7 shared by childSerializers, deserialize,
            // serialize and the mask bits. The true flag marks contextualMeaning, nuance and
            // example as the properties that may be absent.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.FrozenExplDoc", serializer, 8);
            generatedDescriptor.addElement("selectionId", false);
            generatedDescriptor.addElement("revision", false);
            generatedDescriptor.addElement("explanation", false);
            generatedDescriptor.addElement("contextualMeaning", true);
            generatedDescriptor.addElement("nuance", true);
            generatedDescriptor.addElement("example", true);
            generatedDescriptor.addElement("sourceQuotes", false);
            generatedDescriptor.addElement("revealedAt", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries must stay in descriptor order. Indices 3 to 5 are the three optional
            // strings.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) FrozenExplDoc.lazySerializers[6].getValue(), LongSerializer.INSTANCE};
        }

        @Override
        public final FrozenExplDoc deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            List sourceQuotes = null;
            String explanation = null;
            String selectionId = null;
            String contextualMeaning = null;
            String nuance = null;
            String example = null;
            // The zero and null starting values never reach a finished object for required
            // properties, because the constructor rejects a mask that lacks their bits. Only the
            // three optional strings can stay null.
            long revealedAt = 0;
            int seenMask = 0;
            boolean reading = true;
            int revision = 0;
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        selectionId = structure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        revision = structure.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        explanation = structure.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        contextualMeaning = (String) structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, contextualMeaning);
                        seenMask |= 8;
                        break;
                    case 4:
                        nuance = (String) structure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, nuance);
                        seenMask |= 16;
                        break;
                    case 5:
                        example = (String) structure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, example);
                        seenMask |= 32;
                        break;
                    case 6:
                        sourceQuotes = (List) structure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) FrozenExplDoc.lazySerializers[6].getValue(), sourceQuotes);
                        seenMask |= 64;
                        break;
                    case 7:
                        revealedAt = structure.decodeLongElement(serialDescriptor, 7);
                        seenMask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(serialDescriptor);
            return new FrozenExplDoc(seenMask, selectionId, revision, explanation, contextualMeaning, nuance, example, sourceQuotes, revealedAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FrozenExplDoc) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        /**
         * Inverse of deserialize. Required properties are always written. A null optional string
         * may be left out, and it decodes back to null either way, so a round trip keeps equality.
         */
        public final void serialize(Encoder encoder, FrozenExplDoc frozenExplDoc) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frozenExplDoc, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            CompositeEncoder compositeEncoder = structure;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, frozenExplDoc.selectionId);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, frozenExplDoc.revision);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, frozenExplDoc.explanation);
            // Optional properties are written only when set or when defaults are encoded
            boolean encodeMeaning = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
            String contextualMeaning = frozenExplDoc.contextualMeaning;
            if (encodeMeaning || contextualMeaning != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, contextualMeaning);
            }
            boolean encodeNuance = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4);
            String nuance = frozenExplDoc.nuance;
            if (encodeNuance || nuance != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, nuance);
            }
            boolean encodeExample = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5);
            String example = frozenExplDoc.example;
            if (encodeExample || example != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, example);
            }
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) FrozenExplDoc.lazySerializers[6].getValue(), frozenExplDoc.sourceQuotes);
            compositeEncoder.encodeLongElement(serialDescriptor, 7, frozenExplDoc.revealedAt);
            structure.endStructure(serialDescriptor);
        }
    }

    static {
        // Lazily created serializer for the source quote list
        DocSerializerSource sourceQuotesSerializer = new DocSerializerSource(6);
        lazySerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, sourceQuotesSerializer), null};
    }

    /**
     * Bit values are: selectionId 1, revision 2, explanation 4, contextualMeaning 8, nuance 16,
     * example 32, sourceQuotes 64, revealedAt 128. The required mask is 199 = 1+2+4+64+128.
     */
    public FrozenExplDoc(int seenMask, String selectionId, int revision, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, long revealedAt) {
        // 199 marks the required properties; meaning, nuance and example are optional
        if (199 != (seenMask & 199)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 199, $serializer.INSTANCE.getDescriptor());
            // Construction never continues past a failed presence check.
            throw null;
        }
        this.selectionId = selectionId;
        this.revision = revision;
        this.explanation = explanation;
        // Each optional string whose bit is clear becomes null, whatever value was passed for it.
        if ((seenMask & 8) == 0) {
            this.contextualMeaning = null;
        } else {
            this.contextualMeaning = contextualMeaning;
        }
        if ((seenMask & 16) == 0) {
            this.nuance = null;
        } else {
            this.nuance = nuance;
        }
        if ((seenMask & 32) == 0) {
            this.example = null;
        } else {
            this.example = example;
        }
        this.sourceQuotes = sourceQuotes;
        this.revealedAt = revealedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenExplDoc)) {
            return false;
        }
        FrozenExplDoc frozenExplDoc = (FrozenExplDoc) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectionId, frozenExplDoc.selectionId)) {
            return false;
        }
        if (this.revision != frozenExplDoc.revision) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.explanation, frozenExplDoc.explanation)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contextualMeaning, frozenExplDoc.contextualMeaning)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nuance, frozenExplDoc.nuance)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.example, frozenExplDoc.example)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.sourceQuotes, frozenExplDoc.sourceQuotes)) {
            return this.revealedAt == frozenExplDoc.revealedAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in the order equals compares them, to stay consistent with it. Each null
        // optional string contributes 0 before the next multiply by 31. For example, with nuance
        // null, withNuance is withMeaning * 31.
        int partial = HashUtil.hashString(HashUtil.hashInt(this.revision, this.selectionId.hashCode() * 31, 31), 31, this.explanation);
        String meaning = this.contextualMeaning;
        int withMeaning = (partial + (meaning == null ? 0 : meaning.hashCode())) * 31;
        String nuanceText = this.nuance;
        int withNuance = (withMeaning + (nuanceText == null ? 0 : nuanceText.hashCode())) * 31;
        String exampleText = this.example;
        int withExample = (withNuance + (exampleText != null ? exampleText.hashCode() : 0)) * 31;
        return Long.hashCode(this.revealedAt) + HashUtil.hashObject(this.sourceQuotes, withExample, 31);
    }

    @Override
    public final String toString() {
        return "FrozenExplDoc(selectionId=" + this.selectionId + ", revision=" + this.revision + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ", revealedAt=" + this.revealedAt + ")";
    }

    /**
     * Direct constructor with no presence mask. The three optional strings are stored as given and
     * may be null.
     */
    public FrozenExplDoc(String selectionId, int revision, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, long revealedAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(explanation, "explanation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceQuotes, "sourceQuotes");
        this.selectionId = selectionId;
        this.revision = revision;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
        this.revealedAt = revealedAt;
    }
}
