/*
 * Holds one explanation record tied to a session, a selection and its revision, and converts it to
 * and from a kotlinx.serialization structure of twenty named elements. The nested $serializer
 * fixes the element indices. It reads elements in any order, records each one seen as a bit in
 * seenMask, and hands that mask to the mask-taking constructor. That constructor rejects input
 * lacking a required element and fills absent optional ones with null or an empty list. Writing
 * goes the other way, in index order, and skips optional elements that still hold their default
 * unless the format asks for defaults. The list element at index 11 gets its serializer from
 * lazySerializers, which the read path, the write path and childSerializers share.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;

public final class ExplainDoc {
    public static final ExplainDocCompanion Companion = new ExplainDocCompanion();
    /**
     * One slot per element index, twenty in all; only index 11 (sourceQuotes) holds a serializer,
     * built on first use from DocSerializerSource(1). PUBLICATION mode lets concurrent first
     * callers each run the initializer, but all of them then get the one value that was stored
     * first. The array position must match the element index used in childSerializers, deserialize
     * and serialize.
     */
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(1)), null, null, null, null, null, null, null, null};
    public final String contextualMeaning;
    public final long createdAt;
    public final boolean countsTowardAttempt;
    public final String error;
    public final String example;
    public final String explanation;
    public final String id;
    public final String idempotencyKey;
    public final String model;
    public final String nuance;
    public final String promptVersion;
    public final String providerKind;
    /**
     * Boxed so that an absent reveal time can be null, unlike createdAt, which is a required
     * primitive element.
     */
    public final Long revealedAt;
    public final String reviewStatus;
    public final String responseJson;
    public final String selectionId;
    public final int selectionRevision;
    public final String sessionId;
    /**
     * Never null through either constructor: the mask constructor substitutes EmptyList when index
     * 11 was absent, and the plain constructor checks it with checkNotNullParameter.
     */
    public final List sourceQuotes;
    public final String status;

    // Used by the generated serializer; each bit of seenMask marks a field that was present in the input.
    public ExplainDoc(int seenMask, String id, String sessionId, String selectionId, int selectionRevision, String idempotencyKey, String status, String responseJson, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, String reviewStatus, Long revealedAt, long createdAt, String providerKind, String model, String promptVersion, String error, boolean countsTowardAttempt) {
        // 770111 is 0xbc03f, the bits of the eleven required elements: indices 0 to 5 (0x3f), 14
        // and 15 (0xc000), and 16, 17 and 19 (0xb0000). Masking first ignores the optional bits,
        // so only the required ones decide; input lacking createdAt (bit 14, value 16384) fails
        // the comparison. The helper throws, so the throw null after it only ends the branch.
        if (770111 != (seenMask & 0xbc03f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 770111, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required elements are stored without further checks, because the mask test above has
        // already proved each was present in the input.
        this.id = id;
        this.sessionId = sessionId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.idempotencyKey = idempotencyKey;
        this.status = status;
        // Each optional element is taken from its argument only when its bit is set; otherwise it
        // gets its default. For example, input without responseJson leaves bit 0x40 clear, and the
        // field becomes null whatever was passed.
        if ((seenMask & 0x40) == 0) {
            this.responseJson = null;
        } else {
            this.responseJson = responseJson;
        }
        if ((seenMask & 0x80) == 0) {
            this.explanation = null;
        } else {
            this.explanation = explanation;
        }
        if ((seenMask & 0x100) == 0) {
            this.contextualMeaning = null;
        } else {
            this.contextualMeaning = contextualMeaning;
        }
        if ((seenMask & 0x200) == 0) {
            this.nuance = null;
        } else {
            this.nuance = nuance;
        }
        if ((seenMask & 0x400) == 0) {
            this.example = null;
        } else {
            this.example = example;
        }
        // The default for sourceQuotes is EmptyList rather than null, the same default serialize
        // compares against when deciding to omit the element.
        this.sourceQuotes = (seenMask & 0x800) == 0 ? EmptyList.INSTANCE : sourceQuotes;
        if ((seenMask & 0x1000) == 0) {
            this.reviewStatus = null;
        } else {
            this.reviewStatus = reviewStatus;
        }
        if ((seenMask & 0x2000) == 0) {
            this.revealedAt = null;
        } else {
            this.revealedAt = revealedAt;
        }
        this.createdAt = createdAt;
        this.providerKind = providerKind;
        this.model = model;
        this.promptVersion = promptVersion;
        // Bit 0x40000 (262144) is index 18, the last optional element; index 19 is required and is
        // covered by the mask test.
        if ((seenMask & 0x40000) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        this.countsTowardAttempt = countsTowardAttempt;
    }

    /**
     * Used for direct construction: every non-nullable reference argument is checked with
     * checkNotNullParameter, which throws on null, while the nullable optional ones such as error
     * or revealedAt are stored unchecked. No defaults are applied here, so callers supply every
     * value.
     */
    public ExplainDoc(String id, String sessionId, String selectionId, int selectionRevision, String idempotencyKey, String status, String responseJson, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, String reviewStatus, Long revealedAt, long createdAt, String providerKind, String model, String promptVersion, String error, boolean countsTowardAttempt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(idempotencyKey, "idempotencyKey");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(sourceQuotes, "sourceQuotes");
        Intrinsics.checkNotNullParameter(providerKind, "providerKind");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(promptVersion, "promptVersion");
        this.id = id;
        this.sessionId = sessionId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.idempotencyKey = idempotencyKey;
        this.status = status;
        this.responseJson = responseJson;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
        this.reviewStatus = reviewStatus;
        this.revealedAt = revealedAt;
        this.createdAt = createdAt;
        this.providerKind = providerKind;
        this.model = model;
        this.promptVersion = promptVersion;
        this.error = error;
        this.countsTowardAttempt = countsTowardAttempt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExplainDoc)) {
            return false;
        }
        ExplainDoc explainDoc = (ExplainDoc)obj;
        return Intrinsics.areEqual(this.id, explainDoc.id)
                && Intrinsics.areEqual(this.sessionId, explainDoc.sessionId)
                && Intrinsics.areEqual(this.selectionId, explainDoc.selectionId)
                && this.selectionRevision == explainDoc.selectionRevision
                && Intrinsics.areEqual(this.idempotencyKey, explainDoc.idempotencyKey)
                && Intrinsics.areEqual(this.status, explainDoc.status)
                && Intrinsics.areEqual(this.responseJson, explainDoc.responseJson)
                && Intrinsics.areEqual(this.explanation, explainDoc.explanation)
                && Intrinsics.areEqual(this.contextualMeaning, explainDoc.contextualMeaning)
                && Intrinsics.areEqual(this.nuance, explainDoc.nuance)
                && Intrinsics.areEqual(this.example, explainDoc.example)
                && Intrinsics.areEqual(this.sourceQuotes, explainDoc.sourceQuotes)
                && Intrinsics.areEqual(this.reviewStatus, explainDoc.reviewStatus)
                && Intrinsics.areEqual(this.revealedAt, explainDoc.revealedAt)
                && this.createdAt == explainDoc.createdAt
                && Intrinsics.areEqual(this.providerKind, explainDoc.providerKind)
                && Intrinsics.areEqual(this.model, explainDoc.model)
                && Intrinsics.areEqual(this.promptVersion, explainDoc.promptVersion)
                && Intrinsics.areEqual(this.error, explainDoc.error)
                && this.countsTowardAttempt == explainDoc.countsTowardAttempt;
    }

    @Override
    public final int hashCode() {
        // Folds in every field that equals compares, in the same order, starting from
        // id.hashCode() * 31 and passing 31 to each HashUtil step, so equal objects hash equally.
        // Int overflow simply wraps.
        int hash = HashUtil.combineString(HashUtil.combineString(this.id.hashCode() * 31, 31, this.sessionId), 31, this.selectionId);
        hash = HashUtil.combineInt(this.selectionRevision, hash, 31);
        hash = HashUtil.combineString(HashUtil.combineString(hash, 31, this.idempotencyKey), 31, this.status);
        // A null nullable field adds 0 before the multiply, so a null responseJson turns hash h
        // into (h + 0) * 31, that is h * 31.
        hash = (hash + (this.responseJson == null ? 0 : this.responseJson.hashCode())) * 31;
        hash = (hash + (this.explanation == null ? 0 : this.explanation.hashCode())) * 31;
        hash = (hash + (this.contextualMeaning == null ? 0 : this.contextualMeaning.hashCode())) * 31;
        hash = (hash + (this.nuance == null ? 0 : this.nuance.hashCode())) * 31;
        hash = (hash + (this.example == null ? 0 : this.example.hashCode())) * 31;
        hash = HashUtil.combineObject(this.sourceQuotes, hash, 31);
        hash = (hash + (this.reviewStatus == null ? 0 : this.reviewStatus.hashCode())) * 31;
        hash = (hash + (this.revealedAt == null ? 0 : this.revealedAt.hashCode())) * 31;
        hash = HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineLong(this.createdAt, hash, 31), 31, this.providerKind), 31, this.model), 31, this.promptVersion);
        hash = (hash + (this.error == null ? 0 : this.error.hashCode())) * 31;
        // The Boolean hash is added last, with no further multiply by 31.
        return java.lang.Boolean.hashCode(this.countsTowardAttempt) + hash;
    }

    @Override
    public final String toString() {
        // Lists every field by name, including the full responseJson and error strings, and
        // sourceQuotes through the list's own toString.
        return "ExplainDoc(id=" + this.id + ", sessionId=" + this.sessionId + ", selectionId=" + this.selectionId + ", selectionRevision=" + this.selectionRevision + ", idempotencyKey=" + this.idempotencyKey + ", status=" + this.status + ", responseJson=" + this.responseJson + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ", reviewStatus=" + this.reviewStatus + ", revealedAt=" + this.revealedAt + ", createdAt=" + this.createdAt + ", providerKind=" + this.providerKind + ", model=" + this.model + ", promptVersion=" + this.promptVersion + ", error=" + this.error + ", countsTowardAttempt=" + this.countsTowardAttempt + ")";
    }

    /**
     * Singleton serializer whose INSTANCE and descriptor are set in the static block; the mask
     * constructor's failure path reaches the descriptor through INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<ExplainDoc> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // This element order fixes indices 0 to 19 for the switch in deserialize, the encode
            // calls in serialize, the bits in seenMask, the required mask 770111 and the slots of
            // lazySerializers, so reordering or inserting an element means updating all of them.
            // The second argument of addElement marks an element optional; exactly the elements
            // marked true (indices 6 to 13 and 18) get defaults in the mask constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.ExplainDoc", serializer, 20);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("selectionId", false);
            pluginGeneratedSerialDescriptor.addElement("selectionRevision", false);
            pluginGeneratedSerialDescriptor.addElement("idempotencyKey", false);
            pluginGeneratedSerialDescriptor.addElement("status", false);
            pluginGeneratedSerialDescriptor.addElement("responseJson", true);
            pluginGeneratedSerialDescriptor.addElement("explanation", true);
            pluginGeneratedSerialDescriptor.addElement("contextualMeaning", true);
            pluginGeneratedSerialDescriptor.addElement("nuance", true);
            pluginGeneratedSerialDescriptor.addElement("example", true);
            pluginGeneratedSerialDescriptor.addElement("sourceQuotes", true);
            pluginGeneratedSerialDescriptor.addElement("reviewStatus", true);
            pluginGeneratedSerialDescriptor.addElement("revealedAt", true);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("providerKind", false);
            pluginGeneratedSerialDescriptor.addElement("model", false);
            pluginGeneratedSerialDescriptor.addElement("promptVersion", false);
            pluginGeneratedSerialDescriptor.addElement("error", true);
            pluginGeneratedSerialDescriptor.addElement("countsTowardAttempt", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element index, in descriptor order. These are nullable
            // wrappers for the optional strings and revealedAt, the lazily built list serializer
            // at index 11, and plain serializers for the required elements. Calling this forces
            // the list serializer to be built.
            Lazy lazy = ExplainDoc.lazySerializers[11];
            StringSerializer string = StringSerializer.INSTANCE;
            return new KSerializer[]{string, string, string, IntSerializer.INSTANCE, string, string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), (KSerializer<? extends Object>)lazy.getValue(), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE, string, string, string, BuiltinSerializersKt.getNullable(string), BooleanSerializer.INSTANCE};
        }

        @Override
        public ExplainDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Elements arrive in whatever order decodeElementIndex reports. Each case decodes one
            // element and sets bit 1 << index in seenMask. The locals start at null, 0 or false so
            // that missing elements still have a value to pass, and the constructor then decides
            // whether that absence is allowed.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean countsTowardAttempt = false;
            int seenMask = 0;
            String id = null;
            String sessionId = null;
            String selectionId = null;
            int selectionRevision = 0;
            String idempotencyKey = null;
            String status = null;
            String responseJson = null;
            String explanation = null;
            String contextualMeaning = null;
            String nuance = null;
            String example = null;
            List sourceQuotes = null;
            String reviewStatus = null;
            Long revealedAt = null;
            long createdAt = 0L;
            String providerKind = null;
            String model = null;
            String promptVersion = null;
            String error = null;
            boolean reading = true;
            while (reading) {
                // -1 marks the end of the structure; the continue after clearing reading returns
                // to the loop test, which then exits.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        id = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    }
                    case 1: {
                        sessionId = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    }
                    case 2: {
                        selectionId = input.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    }
                    case 3: {
                        selectionRevision = input.decodeIntElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    }
                    case 4: {
                        idempotencyKey = input.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        continue;
                    }
                    case 5: {
                        status = input.decodeStringElement(descriptor, 5);
                        seenMask |= 32;
                        continue;
                    }
                    case 6: {
                        // Optional strings go through the nullable element decode, so an explicit
                        // null in the input is accepted. The bit is still set, and the constructor
                        // keeps that null.
                        responseJson = (String)input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, responseJson);
                        seenMask |= 64;
                        continue;
                    }
                    case 7: {
                        explanation = (String)input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, explanation);
                        seenMask |= 128;
                        continue;
                    }
                    case 8: {
                        contextualMeaning = (String)input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, contextualMeaning);
                        seenMask |= 256;
                        continue;
                    }
                    case 9: {
                        nuance = (String)input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, nuance);
                        seenMask |= 512;
                        continue;
                    }
                    case 10: {
                        example = (String)input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, example);
                        seenMask |= 1024;
                        continue;
                    }
                    case 11: {
                        // Uses the lazily built serializer from slot 11, the same instance that
                        // serialize and childSerializers use, so reading and writing the list stay
                        // in step.
                        sourceQuotes = (List)input.decodeSerializableElement(descriptor, 11, (KSerializer)ExplainDoc.lazySerializers[11].getValue(), sourceQuotes);
                        seenMask |= 2048;
                        continue;
                    }
                    case 12: {
                        reviewStatus = (String)input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, reviewStatus);
                        seenMask |= 4096;
                        continue;
                    }
                    case 13: {
                        revealedAt = (Long)input.decodeNullableSerializableElement(descriptor, 13, LongSerializer.INSTANCE, revealedAt);
                        seenMask |= 8192;
                        continue;
                    }
                    case 14: {
                        createdAt = input.decodeLongElement(descriptor, 14);
                        seenMask |= 16384;
                        continue;
                    }
                    case 15: {
                        providerKind = input.decodeStringElement(descriptor, 15);
                        seenMask |= 32768;
                        continue;
                    }
                    case 16: {
                        model = input.decodeStringElement(descriptor, 16);
                        seenMask |= 65536;
                        continue;
                    }
                    case 17: {
                        promptVersion = input.decodeStringElement(descriptor, 17);
                        seenMask |= 131072;
                        continue;
                    }
                    case 18: {
                        error = (String)input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, error);
                        seenMask |= 262144;
                        continue;
                    }
                    case 19: {
                        countsTowardAttempt = input.decodeBooleanElement(descriptor, 19);
                        seenMask |= 524288;
                        continue;
                    }
                    // Any index outside 0 to 19 throws UnknownFieldException rather than being
                    // skipped.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing required element is
            // reported only afterwards, by the mask check in the constructor.
            input.endStructure(descriptor);
            return new ExplainDoc(seenMask, id, sessionId, selectionId, selectionRevision, idempotencyKey, status, responseJson, explanation, contextualMeaning, nuance, example, sourceQuotes, reviewStatus, revealedAt, createdAt, providerKind, model, promptVersion, error, countsTowardAttempt);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order. Required ones are always written. Each optional one is
         * written only when shouldEncodeElementDefault says the format wants defaults or when the
         * value differs from its default: null for the strings and revealedAt, an empty list for
         * sourceQuotes. Omitted elements come back as those same defaults through the mask
         * constructor, so a round trip yields an equal object.
         */
        public void serialize(Encoder encoder, ExplainDoc explainDoc) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(explainDoc, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, explainDoc.id);
            output.encodeStringElement(descriptor, 1, explainDoc.sessionId);
            output.encodeStringElement(descriptor, 2, explainDoc.selectionId);
            output.encodeIntElement(descriptor, 3, explainDoc.selectionRevision);
            output.encodeStringElement(descriptor, 4, explainDoc.idempotencyKey);
            output.encodeStringElement(descriptor, 5, explainDoc.status);
            if(output.shouldEncodeElementDefault(descriptor, 6) || explainDoc.responseJson != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, explainDoc.responseJson);
            }
            if(output.shouldEncodeElementDefault(descriptor, 7) || explainDoc.explanation != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, explainDoc.explanation);
            }
            if(output.shouldEncodeElementDefault(descriptor, 8) || explainDoc.contextualMeaning != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, explainDoc.contextualMeaning);
            }
            if(output.shouldEncodeElementDefault(descriptor, 9) || explainDoc.nuance != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, explainDoc.nuance);
            }
            if(output.shouldEncodeElementDefault(descriptor, 10) || explainDoc.example != null) {
                output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, explainDoc.example);
            }
            // The comparison uses List equality, so any empty list, not only EmptyList, counts as
            // the default and is skipped; it decodes back as EmptyList, which still equals it.
            if(output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(explainDoc.sourceQuotes, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 11, (KSerializer)ExplainDoc.lazySerializers[11].getValue(), explainDoc.sourceQuotes);
            }
            if(output.shouldEncodeElementDefault(descriptor, 12) || explainDoc.reviewStatus != null) {
                output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, explainDoc.reviewStatus);
            }
            if(output.shouldEncodeElementDefault(descriptor, 13) || explainDoc.revealedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 13, LongSerializer.INSTANCE, explainDoc.revealedAt);
            }
            output.encodeLongElement(descriptor, 14, explainDoc.createdAt);
            output.encodeStringElement(descriptor, 15, explainDoc.providerKind);
            output.encodeStringElement(descriptor, 16, explainDoc.model);
            output.encodeStringElement(descriptor, 17, explainDoc.promptVersion);
            if(output.shouldEncodeElementDefault(descriptor, 18) || explainDoc.error != null) {
                output.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, explainDoc.error);
            }
            output.encodeBooleanElement(descriptor, 19, explainDoc.countsTowardAttempt);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
