package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.pedagogy.core.SerializerProvider;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.learning.AssistanceLevel;

import util.HashUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Wire form of a hint shown to the reader, with four serial elements at indices 0 to 3. The mask
 * bits, descriptor order and encode/decode indices must all agree.
 */
public final class ShownHintWire {
    public final String text;
    public final AssistanceLevel assistanceLevel;
    public final List scopeQuestionIds;
    public final boolean scopeAll;
    public static final ShownHintWireCompanion Companion = new ShownHintWireCompanion();
    public static final Lazy[] lazySerializers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Only slots 1 (assistanceLevel) and 2 (scopeQuestionIds) are filled and read. Slots 0 and
        // 3 stay null because text and scopeAll use fixed serializers.
        lazySerializers = new Lazy[]{null, LazyKt.lazy(mode, new SerializerProvider(28)), LazyKt.lazy(mode, new SerializerProvider(29)), null};
    }

    /**
     * 15 is bits 0 to 3, one per element. Without a "scopeAll" key the mask is 15 - 8 = 7 and is
     * rejected, so the false default of the decoder's local never reaches a built object.
     */
    public ShownHintWire(int mask, String text, AssistanceLevel assistanceLevel, List scopeQuestionIds, boolean scopeAll) {
        // every field is required: each missing bit in the mask is a field absent from the input
        if ((mask & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.assistanceLevel = assistanceLevel;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
    }

    /**
     * scopeQuestionIds is not passed to the per-argument calls, and equals compares it through
     * Intrinsics.areEqual, not by reference.
     */
    public ShownHintWire(String text, AssistanceLevel assistanceLevel, ArrayList scopeQuestionIds, boolean scopeAll) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assistanceLevel, "assistanceLevel");
        this.text = text;
        this.assistanceLevel = assistanceLevel;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShownHintWire)) {
            return false;
        }
        ShownHintWire that = (ShownHintWire) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text) || this.assistanceLevel != that.assistanceLevel || !kotlin.jvm.internal.Intrinsics.areEqual(this.scopeQuestionIds, that.scopeQuestionIds) || this.scopeAll != that.scopeAll) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // ((text hash * 31) + level hash) * 31 is mixed with the list. Then Boolean.hashCode adds
        // 1231 for true or 1237 for false, so two hints that differ only in scopeAll hash 6 apart.
        return Boolean.hashCode(this.scopeAll) + HashUtil.mixObject(this.scopeQuestionIds, (this.assistanceLevel.hashCode() + (this.text.hashCode() * 31)) * 31, 31);
    }

    public final String toString() {
        return "ShownHintWire(text=" + this.text + ", assistanceLevel=" + this.assistanceLevel + ", scopeQuestionIds=" + this.scopeQuestionIds + ", scopeAll=" + this.scopeAll + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer obj = new $serializer();
            INSTANCE = obj;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire", obj, 4);
            serialDesc.addElement("text", false);
            serialDesc.addElement("assistanceLevel", false);
            serialDesc.addElement("scopeQuestionIds", false);
            serialDesc.addElement("scopeAll", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = ShownHintWire.lazySerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue(), BooleanSerializer.INSTANCE};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final ShownHintWire deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] lazySerializers = ShownHintWire.lazySerializers;
            int mask = 0;
            String text = null;
            AssistanceLevel assistanceLevel = null;
            List scopeQuestionIds = null;
            boolean scopeAll = false;
            boolean running = true;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 ends the loop. Any index other than 0 to 3 throws UnknownFieldException before a
                // ShownHintWire is built.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        text = beginStructure.decodeStringElement(desc, 0);
                        mask |= 1;
                    } else if (decodeElementIndex == 1) {
                        assistanceLevel = (AssistanceLevel) beginStructure.decodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(), assistanceLevel);
                        mask |= 2;
                    } else if (decodeElementIndex == 2) {
                        scopeQuestionIds = (List) beginStructure.decodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), scopeQuestionIds);
                        mask |= 4;
                    } else if (decodeElementIndex == 3) {
                        scopeAll = beginStructure.decodeBooleanElement(desc, 3);
                        mask |= 8;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    running = false;
                }
            }
            beginStructure.endStructure(desc);
            return new ShownHintWire(mask, text, assistanceLevel, scopeQuestionIds, scopeAll);
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, ShownHintWire value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            CompositeEncoder compositeEncoder = beginStructure;
            compositeEncoder.encodeStringElement(desc, 0, value.text);
            Lazy[] lazySerializers = ShownHintWire.lazySerializers;
            compositeEncoder.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(), value.assistanceLevel);
            compositeEncoder.encodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), value.scopeQuestionIds);
            compositeEncoder.encodeBooleanElement(desc, 3, value.scopeAll);
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ShownHintWire) o);
        }
    }
}
