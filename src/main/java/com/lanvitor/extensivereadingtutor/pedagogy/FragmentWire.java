/*
 * Carries a text fragment with an id and a list of anchors, and serializes it through
 * kotlinx.serialization as a three-element structure. The nested $serializer writes and reads id,
 * text and anchors by index, taking the anchors serializer lazily from slot 2 of serializers.
 * Decoding records one bit per element, and the mask constructor insists on all three. The public
 * three-argument constructor requires only text to be non-null, and equals, hashCode and toString
 * all tolerate a null id or anchors.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;


import app.pedagogy.core.SerializerFactory;

import java.util.ArrayList;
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

public final class FragmentWire {
    /**
     * Only index 2 (anchors) needs a non-String serializer. Slots 0 and 1 stay null because id and
     * text use StringSerializer directly.
     */
    public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(17))};
    public final String id;
    public final String text;
    public final List anchors;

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
            // The indices are 0 for id, 1 for text and 2 for anchors, and serialize, deserialize
            // and childSerializers all depend on this order.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.FragmentWire", serializer, 3);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("text", false);
            pluginDescriptor.addElement("anchors", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = FragmentWire.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) serializers[2].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FragmentWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = FragmentWire.serializers;
            String id = null;
            String text = null;
            List anchors = null;
            // Bit 1 marks id, bit 2 marks text and bit 4 marks anchors, so a complete fragment
            // gives 7.
            int seen = 0;
            boolean reading = true;
            while(reading) {
                // Dispatch is by index: -1 stops the loop, 0 and 1 read strings, and 2 reads the
                // list. A repeated element overwrites the earlier value without changing the mask.
                int index = input.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index != 0) {
                    if(index != 1) {
                        switch(index) {
                            case 2: {
                                anchors = (List) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), anchors);
                                seen |= 4;
                                // continue goes straight back to the loop, while the other
                                // branches reach the same point by falling off the if chain.
                                continue;
                            }
                            default: {
                                // Indices other than -1, 0, 1 and 2 abort decoding.
                                throw new UnknownFieldException(index);
                            }
                        }
                    }
                    else {
                        text = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    }
                }
                else {
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            }

            input.endStructure(descriptor);
            return new FragmentWire(seen, id, text, anchors);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((FragmentWire) value));
        }

        public void serialize(Encoder encoder, FragmentWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = FragmentWire.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // id, text and anchors are written in index order, and the anchors element uses the
            // same lazy serializer as decoding.
            output.encodeStringElement(descriptor, 0, value.id);
            output.encodeStringElement(descriptor, 1, value.text);
            output.encodeSerializableElement(descriptor, 2, (KSerializer) FragmentWire.serializers[2].getValue(), value.anchors);
            output.endStructure(descriptor);
        }
    }

    public static final FragmentWireCompanion Companion = new FragmentWireCompanion();

    /**
     * Example: a payload with id and text but no anchors yields mask 3. Since 3 & 7 = 3, which is
     * not 7, construction fails with a missing-field exception.
     */
    public FragmentWire(int seenFields, String id, String text, List anchors) {
        super();
        // 反序列化时要求所有字段都已出现
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            // Construction stops here even if the call above were to return.
            throw null;
        }
        this.id = id;
        this.text = text;
        this.anchors = anchors;
    }

    /**
     * This is the direct construction path, and only text is checked. id and anchors may be null
     * here, whereas deserialization demands that all three elements were present.
     */
    public FragmentWire(String id, String text, List anchors) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.anchors = anchors;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FragmentWire)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id, ((FragmentWire)other).id)) {
            return false;
        }

        // All three fields are compared with null-safe equality, so two fragments with null ids or
        // null anchors can still be equal.
        return Intrinsics.areEqual(this.text, ((FragmentWire)other).text) && Intrinsics.areEqual(this.anchors, ((FragmentWire)other).anchors);
    }

    @Override
    public int hashCode() {
        // A null id and a null anchors list each contribute 0. The id hash times 31 is combined
        // with text, and the anchors hash is added last.
        return (this.anchors == null ? 0 : this.anchors.hashCode()) + HashUtil.combineString((this.id == null ? 0 : this.id.hashCode()) * 0x1F, 0x1F, this.text);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FragmentWire(id=");
        builder.append(this.id);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", anchors=");
        builder.append(this.anchors);
        builder.append(')');
        return builder.toString();
    }
}
