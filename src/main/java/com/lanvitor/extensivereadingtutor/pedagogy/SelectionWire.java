package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.pedagogy.core.SerializerProvider;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.learning.RequestType;

import util.HashUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Wire form of one text selection, kept as nine serial elements at fixed indices 0 to 8. The
 * descriptor order, childSerializers, the deserialize switch, the serialize calls and the mask
 * bits all rely on the same index for each field, so a field added, removed or moved must change
 * all of them together.
 */
public final class SelectionWire {
    public final String id;
    public final int revision;
    public final String quotedText;
    public final List anchors;
    public final RequestType requestType;
    public final String comment;
    public final String contextBefore;
    public final String contextAfter;
    public final String helpTiming;
    public static final SelectionWireCompanion Companion = new SelectionWireCompanion();
    public static final Lazy[] lazySerializers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slots line up with element indices. Only 3 (anchors) and 4 (requestType) are filled, and
        // only those two slots are ever read. A new field that needs its serializer from this
        // table needs a slot at its own index.
        lazySerializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, new SerializerProvider(26)), LazyKt.lazy(mode, new SerializerProvider(27)), null, null, null, null};
    }

    /**
     * Bit i of mask stands for element i, so 511 is bits 0 to 8. For example, input without a
     * "comment" key gives 511 - 32 = 479 and is rejected. This holds even though comment may be
     * null: the key must still be present.
     */
    public SelectionWire(int mask, String id, int revision, String quotedText, List anchors, RequestType requestType, String comment, String contextBefore, String contextAfter, String helpTiming) {
        // every field is required: each missing bit in the mask is a field absent from the input
        if ((mask & 511) != 511) {
            PluginExceptionsKt.throwMissingFieldException(mask, 511, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.revision = revision;
        this.quotedText = quotedText;
        this.anchors = anchors;
        this.requestType = requestType;
        this.comment = comment;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.helpTiming = helpTiming;
    }

    /**
     * Unlike the decoding constructor, this one takes an ArrayList for anchors. anchors and
     * comment are not passed to the per-argument calls.
     */
    public SelectionWire(String id, int revision, String quotedText, ArrayList anchors, RequestType requestType, String comment, String contextBefore, String contextAfter, String helpTiming) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quotedText, "quotedText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestType, "requestType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextBefore, "contextBefore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextAfter, "contextAfter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helpTiming, "helpTiming");
        this.id = id;
        this.revision = revision;
        this.quotedText = quotedText;
        this.anchors = anchors;
        this.requestType = requestType;
        this.comment = comment;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.helpTiming = helpTiming;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionWire)) {
            return false;
        }
        SelectionWire that = (SelectionWire) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id) || this.revision != that.revision || !kotlin.jvm.internal.Intrinsics.areEqual(this.quotedText, that.quotedText) || !kotlin.jvm.internal.Intrinsics.areEqual(this.anchors, that.anchors) || this.requestType != that.requestType || !kotlin.jvm.internal.Intrinsics.areEqual(this.comment, that.comment) || !kotlin.jvm.internal.Intrinsics.areEqual(this.contextBefore, that.contextBefore) || !kotlin.jvm.internal.Intrinsics.areEqual(this.contextAfter, that.contextAfter) || !kotlin.jvm.internal.Intrinsics.areEqual(this.helpTiming, that.helpTiming)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int resultHashCode = this.id.hashCode() * 31;
        int quotedTextHash = HashUtil.mixString(HashUtil.mixInt(this.revision, resultHashCode, 31), 31, this.quotedText);
        int anchorsHash = HashUtil.mixObject(this.anchors, quotedTextHash, 31);
        int requestTypeHash = (this.requestType.hashCode() + anchorsHash) * 31;
        String comment = this.comment;
        // A null comment adds 0 before the multiply. The fields are folded in the same order that
        // equals compares them.
        int contextHash = HashUtil.mixString(HashUtil.mixString((requestTypeHash + (comment == null ? 0 : comment.hashCode())) * 31, 31, this.contextBefore), 31, this.contextAfter);
        return this.helpTiming.hashCode() + contextHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionWire(id=");
        sb.append(this.id);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", quotedText=");
        sb.append(this.quotedText);
        sb.append(", anchors=");
        sb.append(this.anchors);
        sb.append(", requestType=");
        sb.append(this.requestType);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", contextBefore=");
        sb.append(this.contextBefore);
        sb.append(", contextAfter=");
        sb.append(this.contextAfter);
        sb.append(", helpTiming=");
        return HashUtil.appendAndToString(sb, this.helpTiming, ")");
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer obj = new $serializer();
            INSTANCE = obj;
            // The serial name is a string literal, so moving or renaming the class leaves it
            // unchanged unless this string is edited too.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.SelectionWire", obj, 9);
            serialDesc.addElement("id", false);
            serialDesc.addElement("revision", false);
            serialDesc.addElement("quotedText", false);
            serialDesc.addElement("anchors", false);
            serialDesc.addElement("requestType", false);
            serialDesc.addElement("comment", false);
            serialDesc.addElement("contextBefore", false);
            serialDesc.addElement("contextAfter", false);
            serialDesc.addElement("helpTiming", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SelectionWire.lazySerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazySerializers[3].getValue(), (KSerializer) lazySerializers[4].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final SelectionWire deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] lazySerializers = SelectionWire.lazySerializers;
            int revision = 0;
            String id = null;
            String quotedText = null;
            List anchors = null;
            RequestType requestType = null;
            String comment = null;
            String contextBefore = null;
            String contextAfter = null;
            String helpTiming = null;
            int mask = 0;
            boolean running = true;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // Cases 0 to 4 end in continue and cases 5 to 8 end in break. Nothing follows the
                // switch inside the loop, so both go on to the next element. A repeated key sets
                // its bit again, and the later value replaces the earlier one.
                switch (decodeElementIndex) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        id = beginStructure.decodeStringElement(desc, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        revision = beginStructure.decodeIntElement(desc, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        quotedText = beginStructure.decodeStringElement(desc, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        anchors = (List) beginStructure.decodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), anchors);
                        mask |= 8;
                        continue;
                    case 4:
                        requestType = (RequestType) beginStructure.decodeSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), requestType);
                        mask |= 16;
                        continue;
                    case 5:
                        // comment is read with a different call than the other strings, matching
                        // the wrapped serializer at index 5 in childSerializers and the r call in
                        // serialize. These three must stay in step.
                        comment = (String) beginStructure.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, comment);
                        mask |= 32;
                        break;
                    case 6:
                        contextBefore = beginStructure.decodeStringElement(desc, 6);
                        mask |= 64;
                        break;
                    case 7:
                        contextAfter = beginStructure.decodeStringElement(desc, 7);
                        mask |= 128;
                        break;
                    case 8:
                        helpTiming = beginStructure.decodeStringElement(desc, 8);
                        mask |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            return new SelectionWire(mask, id, revision, quotedText, anchors, requestType, comment, contextBefore, contextAfter, helpTiming);
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, SelectionWire value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            CompositeEncoder compositeEncoder = beginStructure;
            compositeEncoder.encodeStringElement(desc, 0, value.id);
            compositeEncoder.encodeIntElement(desc, 1, value.revision);
            compositeEncoder.encodeStringElement(desc, 2, value.quotedText);
            Lazy[] lazySerializers = SelectionWire.lazySerializers;
            compositeEncoder.encodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), value.anchors);
            compositeEncoder.encodeSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), value.requestType);
            // Index 5 is written even when comment is null, so the decoding side always finds the
            // key and sets bit 32.
            compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.comment);
            compositeEncoder.encodeStringElement(desc, 6, value.contextBefore);
            compositeEncoder.encodeStringElement(desc, 7, value.contextAfter);
            compositeEncoder.encodeStringElement(desc, 8, value.helpTiming);
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SelectionWire) o);
        }
    }
}
