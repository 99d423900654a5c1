/*
 * Holds one hint: a local id, its text, the local ids of the questions it targets and an
 * assistance level. It serializes through kotlinx.serialization as a four-element structure. The
 * nested $serializer writes the elements by index and reads them back in any order, taking the
 * list and AssistanceLevel serializers lazily from slots 2 and 3 of serializers. Decoding builds a
 * four-bit mask that the mask constructor requires to be 15, while the public constructor instead
 * rejects null for every argument.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


import app.learning.AssistanceLevel;

import app.pedagogy.core.SerializerFactory;

import java.util.List;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HintOutputV2 {
    /**
     * Slots 2 and 3 hold lazily created serializers for targetQuestionLocalIds and
     * assistanceLevel. Slots 0 and 1 stay null because localId and text use StringSerializer.
     */
    public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(18)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(19))};
    public final String localId;
    public final String text;
    public final List<String> targetQuestionLocalIds;
    public final AssistanceLevel assistanceLevel;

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
            // The element order is 0 localId, 1 text, 2 targetQuestionLocalIds and 3
            // assistanceLevel, and every index used below follows it.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2", serializer, 4);
            pluginDescriptor.addElement("localId", false);
            pluginDescriptor.addElement("text", false);
            pluginDescriptor.addElement("targetQuestionLocalIds", false);
            pluginDescriptor.addElement("assistanceLevel", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = HintOutputV2.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow the descriptor order, and the two lazy entries are resolved on each
            // call.
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public HintOutputV2 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = HintOutputV2.serializers;
            String localId = null;
            String text = null;
            List targetQuestionLocalIds = null;
            AssistanceLevel assistanceLevel = null;
            // Bits 1, 2, 4 and 8 mark the four elements, so a complete hint gives 15.
            int seen = 0;
            boolean reading = true;
            while(reading) {
                // The nested checks test for 0, then 1, then 2, then 3, and -1 ends the loop. A
                // repeated index overwrites the earlier value without changing the mask.
                int index = input.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                // Any index above 3, or any negative index other than -1, aborts
                                // decoding.
                                throw new UnknownFieldException(index);
                            }
                            else {
                                assistanceLevel = (AssistanceLevel) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), assistanceLevel);
                                seen |= 8;
                            }
                        }
                        else {
                            targetQuestionLocalIds = (List) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), targetQuestionLocalIds);
                            seen |= 4;
                        }
                    }
                    else {
                        text = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    }
                }
                else {
                    localId = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            }

            input.endStructure(descriptor);
            // The constructor, not this loop, decides whether an element was missing.
            return new HintOutputV2(seen, localId, text, targetQuestionLocalIds, assistanceLevel);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((HintOutputV2) value));
        }

        /**
         * All four elements are written in index order with no nullable wrappers, since each one
         * is required.
         */
        public void serialize(Encoder encoder, HintOutputV2 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = HintOutputV2.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.localId);
            output.encodeStringElement(descriptor, 1, value.text);
            Lazy[] serializers = HintOutputV2.serializers;
            output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.targetQuestionLocalIds);
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.assistanceLevel);
            output.endStructure(descriptor);
        }
    }

    public static final HintOutputV2Companion Companion = new HintOutputV2Companion();

    /**
     * Example: a hint without assistanceLevel gives mask 7. Since 7 & 0xF = 7, which is not 15,
     * construction throws a missing-field exception. Masking with 0xF ignores bits above the four
     * fields.
     */
    public HintOutputV2(int seenFields, String localId, String text, List targetQuestionLocalIds, AssistanceLevel assistanceLevel) {
        super();
        // 反序列化时要求所有字段都已出现
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            // Construction cannot continue past a failed mask check, even if the call above were
            // to return.
            throw null;
        }
        this.localId = localId;
        this.text = text;
        this.targetQuestionLocalIds = targetQuestionLocalIds;
        this.assistanceLevel = assistanceLevel;
    }

    /**
     * Every argument is null-checked up front, so objects built here never hold null fields.
     * hashCode needs this, because it dereferences localId and assistanceLevel directly.
     */
    public HintOutputV2(String localId, String text, List<String> targetQuestionLocalIds, AssistanceLevel assistanceLevel) {
        super();
        Intrinsics.checkNotNullParameter(localId, "localId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(targetQuestionLocalIds, "targetQuestionLocalIds");
        Intrinsics.checkNotNullParameter(assistanceLevel, "assistanceLevel");
        this.localId = localId;
        this.text = text;
        this.targetQuestionLocalIds = targetQuestionLocalIds;
        this.assistanceLevel = assistanceLevel;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof HintOutputV2)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.localId, ((HintOutputV2)other).localId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.text, ((HintOutputV2)other).text)) {
            return false;
        }

        // assistanceLevel is compared by reference, and the other three fields use null-safe
        // equality. The target id lists are compared element by element through List.equals.
        return Intrinsics.areEqual(this.targetQuestionLocalIds, ((HintOutputV2)other).targetQuestionLocalIds) && this.assistanceLevel == ((HintOutputV2)other).assistanceLevel;
    }

    @Override
    public int hashCode() {
        // localId is combined with text using multiplier 31, the target id list is folded in
        // through HashUtil, and the assistance level hash is added last.
        return this.assistanceLevel.hashCode() + HashUtil.combineList(this.targetQuestionLocalIds, HashUtil.combineString(this.localId.hashCode() * 0x1F, 0x1F, this.text), 0x1F);
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, and the target id list prints through its own
        // toString.
        StringBuilder builder = new StringBuilder("HintOutputV2(localId=");
        builder.append(this.localId);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", targetQuestionLocalIds=");
        builder.append(this.targetQuestionLocalIds);
        builder.append(", assistanceLevel=");
        builder.append(this.assistanceLevel);
        builder.append(')');
        return builder.toString();
    }
}
