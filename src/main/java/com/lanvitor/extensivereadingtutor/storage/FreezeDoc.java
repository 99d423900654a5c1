/*
 * Holds a session id, a frozenAt time, three lists and a JSON string, and converts them to and
 * from a kotlinx.serialization structure of six elements through the nested $serializer. All six
 * elements are required. deserialize records each decoded index as a bit in seenMask, and the
 * mask-taking constructor throws unless all six bits are set. serialize always writes all six in
 * index order. The list elements at indices 2, 3 and 4 get their serializers from lazySerializers,
 * which the read path, the write path and childSerializers share.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

import java.util.ArrayList;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;

public final class FreezeDoc {
    public static final FreezeDocCompanion Companion = new FreezeDocCompanion();
    /**
     * Slots match element indices. Slots 2, 3 and 4 hold the serializers for selections,
     * explanations and assistance, each built separately on first use from DocSerializerSource
     * with argument 2, 3 or 4. PUBLICATION mode keeps the first stored value if several threads
     * initialize a slot at once. Slots 0 and 5 stay null because the string and long elements use
     * fixed serializers.
     */
    public static final Lazy[] lazySerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(2)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(3)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(4)), null};
    public final List assistance;
    public final List explanations;
    public final String evaluateInputJson;
    public final long frozenAt;
    public final String sessionId;
    public final List selections;

    // Used by the generated serializer; all six fields are required, so seenMask must have its low six bits set.
    public FreezeDoc(int seenMask, String sessionId, long frozenAt, List selections, List explanations, List assistance, String evaluateInputJson) {
        // 63 is 0x3f, bits 0 to 5, one for each element, so those six bits must all be set. For
        // example, input without evaluateInputJson yields 31 and fails. The helper throws; the
        // throw null after it only ends the branch.
        if (63 != (seenMask & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.frozenAt = frozenAt;
        this.selections = selections;
        this.explanations = explanations;
        this.assistance = assistance;
        this.evaluateInputJson = evaluateInputJson;
    }

    /**
     * Takes the three lists as ArrayList and stores those references in the List-typed fields;
     * only sessionId and evaluateInputJson go through checkNotNullParameter.
     */
    public FreezeDoc(String sessionId, long frozenAt, ArrayList selections, ArrayList explanations, ArrayList assistance, String evaluateInputJson) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(evaluateInputJson, "evaluateInputJson");
        this.sessionId = sessionId;
        this.frozenAt = frozenAt;
        this.selections = selections;
        this.explanations = explanations;
        this.assistance = assistance;
        this.evaluateInputJson = evaluateInputJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreezeDoc)) {
            return false;
        }
        FreezeDoc freezeDoc = (FreezeDoc)obj;
        return Intrinsics.areEqual(this.sessionId, freezeDoc.sessionId)
                && this.frozenAt == freezeDoc.frozenAt
                && Intrinsics.areEqual(this.selections, freezeDoc.selections)
                && Intrinsics.areEqual(this.explanations, freezeDoc.explanations)
                && Intrinsics.areEqual(this.assistance, freezeDoc.assistance)
                && Intrinsics.areEqual(this.evaluateInputJson, freezeDoc.evaluateInputJson);
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId.hashCode() * 31 and folds in frozenAt and the three lists in
        // equals order, passing 31 to each HashUtil step. evaluateInputJson's hash is then added
        // last without a further multiply, so every field equals compares takes part.
        int hash = HashUtil.combineLong(this.frozenAt, this.sessionId.hashCode() * 31, 31);
        return this.evaluateInputJson.hashCode() + HashUtil.combineObject(this.assistance, HashUtil.combineObject(this.explanations, HashUtil.combineObject(this.selections, hash, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints each list through its own toString, and the JSON string in full.
        return "FreezeDoc(sessionId=" + this.sessionId + ", frozenAt=" + this.frozenAt + ", selections=" + this.selections + ", explanations=" + this.explanations + ", assistance=" + this.assistance + ", evaluateInputJson=" + this.evaluateInputJson + ")";
    }

    /**
     * Singleton serializer whose INSTANCE and descriptor are set in the static block; the
     * constructor's missing-field path reaches the descriptor through INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<FreezeDoc> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // This order fixes indices 0 to 5 for the decode switch, the encode calls, the bits in
            // seenMask and the slots of lazySerializers. Every element is marked non-optional, so
            // none has a default and the mask must reach 63.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.FreezeDoc", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("frozenAt", false);
            pluginGeneratedSerialDescriptor.addElement("selections", false);
            pluginGeneratedSerialDescriptor.addElement("explanations", false);
            pluginGeneratedSerialDescriptor.addElement("assistance", false);
            pluginGeneratedSerialDescriptor.addElement("evaluateInputJson", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per index in descriptor order; reading the three lazy slots
            // forces their list serializers to be built.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer)FreezeDoc.lazySerializers[2].getValue(), (KSerializer)FreezeDoc.lazySerializers[3].getValue(), (KSerializer)FreezeDoc.lazySerializers[4].getValue(), StringSerializer.INSTANCE};
        }

        @Override
        public FreezeDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Each case decodes one element and sets bit 1 << index; break leaves only the switch,
            // and the loop ends once decodeElementIndex returns -1 and reading is cleared.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenMask = 0;
            String sessionId = null;
            long frozenAt = 0L;
            List selections = null;
            List explanations = null;
            List assistance = null;
            String evaluateInputJson = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        sessionId = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        frozenAt = input.decodeLongElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        // The lists are read with the same lazy serializer instances that
                        // serialize writes with, so both directions use one format per list.
                        selections = (List)input.decodeSerializableElement(descriptor, 2, (KSerializer)FreezeDoc.lazySerializers[2].getValue(), selections);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        explanations = (List)input.decodeSerializableElement(descriptor, 3, (KSerializer)FreezeDoc.lazySerializers[3].getValue(), explanations);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        assistance = (List)input.decodeSerializableElement(descriptor, 4, (KSerializer)FreezeDoc.lazySerializers[4].getValue(), assistance);
                        seenMask |= 16;
                        break;
                    }
                    case 5: {
                        evaluateInputJson = input.decodeStringElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    }
                    // Any index outside 0 to 5 throws UnknownFieldException instead of being
                    // skipped.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so missing elements are reported only
            // afterwards, by the mask check in the constructor.
            input.endStructure(descriptor);
            return new FreezeDoc(seenMask, sessionId, frozenAt, selections, explanations, assistance, evaluateInputJson);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all six elements unconditionally in index order; since none has a default,
         * shouldEncodeElementDefault is never consulted.
         */
        public void serialize(Encoder encoder, FreezeDoc freezeDoc) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(freezeDoc, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, freezeDoc.sessionId);
            output.encodeLongElement(descriptor, 1, freezeDoc.frozenAt);
            output.encodeSerializableElement(descriptor, 2, (KSerializer)FreezeDoc.lazySerializers[2].getValue(), freezeDoc.selections);
            output.encodeSerializableElement(descriptor, 3, (KSerializer)FreezeDoc.lazySerializers[3].getValue(), freezeDoc.explanations);
            output.encodeSerializableElement(descriptor, 4, (KSerializer)FreezeDoc.lazySerializers[4].getValue(), freezeDoc.assistance);
            output.encodeStringElement(descriptor, 5, freezeDoc.evaluateInputJson);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
