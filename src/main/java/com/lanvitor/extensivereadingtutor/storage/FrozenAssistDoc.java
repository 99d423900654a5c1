package com.lanvitor.extensivereadingtutor.storage;

import util.HashUtil;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.session.DocSerializerSource;

import java.util.ArrayList;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Immutable value with eight serialized properties. Equality, hashing and the text form cover all
 * eight.
 */
public final class FrozenAssistDoc {
    public static final FrozenAssistDocCompanion Companion = new FrozenAssistDocCompanion();
    /**
     * Slots follow property indices. Only slot 2, the scope id list, is filled and read; the other
     * slots stay null.
     */
    public static final Lazy[] lazySerializers;
    public final String id;
    public final String level;
    public final List scopeQuestionIds;
    public final boolean scopeAll;
    public final boolean scopeUnknown;
    public final String selectionId;
    public final String text;
    public final long shownAt;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // This order fixes the indices 0 to 7 used by childSerializers, deserialize, serialize
            // and the mask bits, so reordering one without the others mislabels data. The true
            // flag marks selectionId as the one property that may be absent.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.FrozenAssistDoc", serializer, 8);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("level", false);
            generatedDescriptor.addElement("scopeQuestionIds", false);
            generatedDescriptor.addElement("scopeAll", false);
            generatedDescriptor.addElement("scopeUnknown", false);
            generatedDescriptor.addElement("selectionId", true);
            generatedDescriptor.addElement("text", false);
            generatedDescriptor.addElement("shownAt", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = FrozenAssistDoc.lazySerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries must stay in descriptor order, one per index from 0 to 7.
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) serializers[2].getValue(), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, LongSerializer.INSTANCE};
        }

        @Override
        public final FrozenAssistDoc deserialize(Decoder decoder) {
            int updatedMask;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = FrozenAssistDoc.lazySerializers;
            String id = null;
            String level = null;
            List scopeQuestionIds = null;
            String selectionId = null;
            String text = null;
            // These starting values reach a finished object only for selectionId. The constructor
            // rejects a mask missing any other property.
            long shownAt = 0;
            int seenMask = 0;
            boolean scopeAll = false;
            boolean scopeUnknown = false;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = structure.decodeStringElement(serialDescriptor, 0);
                        updatedMask = seenMask | 1;
                        seenMask = updatedMask;
                        break;
                    case 1:
                        level = structure.decodeStringElement(serialDescriptor, 1);
                        updatedMask = seenMask | 2;
                        seenMask = updatedMask;
                        break;
                    case 2:
                        scopeQuestionIds = (List) structure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), scopeQuestionIds);
                        updatedMask = seenMask | 4;
                        seenMask = updatedMask;
                        break;
                    case 3:
                        scopeAll = structure.decodeBooleanElement(serialDescriptor, 3);
                        updatedMask = seenMask | 8;
                        seenMask = updatedMask;
                        break;
                    case 4:
                        scopeUnknown = structure.decodeBooleanElement(serialDescriptor, 4);
                        updatedMask = seenMask | 16;
                        seenMask = updatedMask;
                        break;
                    case 5:
                        selectionId = (String) structure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, selectionId);
                        updatedMask = seenMask | 32;
                        seenMask = updatedMask;
                        break;
                    case 6:
                        text = structure.decodeStringElement(serialDescriptor, 6);
                        updatedMask = seenMask | 64;
                        seenMask = updatedMask;
                        break;
                    case 7:
                        shownAt = structure.decodeLongElement(serialDescriptor, 7);
                        updatedMask = seenMask | 128;
                        seenMask = updatedMask;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(serialDescriptor);
            return new FrozenAssistDoc(seenMask, id, level, scopeQuestionIds, scopeAll, scopeUnknown, selectionId, text, shownAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FrozenAssistDoc) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        /**
         * Inverse of deserialize. Required properties are always written. A null selectionId may
         * be left out, and it decodes back to null either way, so a round trip keeps equality.
         */
        public final void serialize(Encoder encoder, FrozenAssistDoc frozenAssistDoc) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frozenAssistDoc, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            CompositeEncoder compositeEncoder = structure;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, frozenAssistDoc.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, frozenAssistDoc.level);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) FrozenAssistDoc.lazySerializers[2].getValue(), frozenAssistDoc.scopeQuestionIds);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 3, frozenAssistDoc.scopeAll);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 4, frozenAssistDoc.scopeUnknown);
            boolean encodeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5);
            String selectionId = frozenAssistDoc.selectionId;
            // The optional selection id is written only when set or when defaults are encoded
            if (encodeDefault || selectionId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, selectionId);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 6, frozenAssistDoc.text);
            compositeEncoder.encodeLongElement(serialDescriptor, 7, frozenAssistDoc.shownAt);
            structure.endStructure(serialDescriptor);
        }
    }

    static {
        // Lazily created serializer for the scope question id list
        DocSerializerSource scopeIdsSerializer = new DocSerializerSource(5);
        lazySerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, scopeIdsSerializer), null, null, null, null, null};
    }

    /**
     * Used by deserialization. Bit i of seenMask is set when property i was read. The required
     * mask is 223 = 1+2+4+8+16+64+128, which is every index except 5 (bit value 32).
     */
    public FrozenAssistDoc(int seenMask, String id, String level, List scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, String text, long shownAt) {
        // 223 marks the required properties; only selectionId is optional
        if (223 != (seenMask & 223)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 223, $serializer.INSTANCE.getDescriptor());
            // Construction never continues past a failed presence check.
            throw null;
        }
        this.id = id;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        // An absent selectionId always becomes null, whatever value the caller passed. This
        // matches the serializer, which may skip a null selectionId.
        if ((seenMask & 32) == 0) {
            this.selectionId = null;
        } else {
            this.selectionId = selectionId;
        }
        this.text = text;
        this.shownAt = shownAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenAssistDoc)) {
            return false;
        }
        FrozenAssistDoc frozenAssistDoc = (FrozenAssistDoc) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, frozenAssistDoc.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.level, frozenAssistDoc.level)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scopeQuestionIds, frozenAssistDoc.scopeQuestionIds)) {
            return false;
        }
        if (this.scopeAll != frozenAssistDoc.scopeAll) {
            return false;
        }
        if (this.scopeUnknown != frozenAssistDoc.scopeUnknown) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectionId, frozenAssistDoc.selectionId)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.text, frozenAssistDoc.text)) {
            return this.shownAt == frozenAssistDoc.shownAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in the same order equals compares them, to stay consistent with it. A null
        // selectionId contributes 0 before the next multiply by 31.
        int partial = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashObject(this.scopeQuestionIds, HashUtil.hashString(this.id.hashCode() * 31, 31, this.level), 31), 31, this.scopeAll), 31, this.scopeUnknown);
        String selection = this.selectionId;
        return Long.hashCode(this.shownAt) + HashUtil.hashString((partial + (selection == null ? 0 : selection.hashCode())) * 31, 31, this.text);
    }

    @Override
    public final String toString() {
        return "FrozenAssistDoc(id=" + this.id + ", level=" + this.level + ", scopeQuestionIds=" + this.scopeQuestionIds + ", scopeAll=" + this.scopeAll + ", scopeUnknown=" + this.scopeUnknown + ", selectionId=" + this.selectionId + ", text=" + this.text + ", shownAt=" + this.shownAt + ")";
    }

    /**
     * Direct constructor with no presence mask. selectionId is stored as given and may be null.
     */
    public FrozenAssistDoc(String id, String level, ArrayList scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, String text, long shownAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(level, "level");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.text = text;
        this.shownAt = shownAt;
    }
}
