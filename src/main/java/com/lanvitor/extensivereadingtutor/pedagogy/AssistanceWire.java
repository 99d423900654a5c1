/*
 * Holds one assistance request as an immutable value and converts it to and from
 * kotlinx.serialization formats through the nested $serializer. The value has an AssistanceLevel,
 * the question ids it covers, the scopeAll and scopeUnknown flags, an optional selectionId and the
 * text. level and scopeQuestionIds use serializers from the static serializers array, each created
 * lazily on first use from a SerializerProvider; booleans and strings use fixed library
 * serializers. Decoding collects a bitmask of the elements read, and the mask constructor throws
 * unless all six were present. The plain constructor serves direct construction, and equals,
 * hashCode and toString cover all six fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.learning.AssistanceLevel;
import app.serializers.SerializerProvider;
import util.HashUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Deprecated;
import kotlin.Lazy;
import kotlin.LazyKt;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AssistanceWire {
    public static final AssistanceWireCompanion Companion = new AssistanceWireCompanion();
    /**
     * Indexed by element index: slots 0 and 1 hold the lazy serializers for level and
     * scopeQuestionIds. Slots 2 to 5 are null because those elements use fixed serializers.
     */
    public static final Lazy[] serializers;
    public final AssistanceLevel level;
    public final List scopeQuestionIds;
    public final boolean scopeAll;
    public final boolean scopeUnknown;
    public final String selectionId;
    public final String text;

    /** Deserialization constructor; [seen] flags the fields that were present. */
    public AssistanceWire(int seen, AssistanceLevel level, List scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, String text) {
        // One bit per element in index order: 1 level, 2 scopeQuestionIds, 4 scopeAll, 8
        // scopeUnknown, 16 selectionId, 32 text; 63 means all six were read. Example: input
        // omitting selectionId gives 47 and construction fails. This happens even though
        // selectionId may be null, because an explicit null still sets bit 16.
        if (63 != (seen & 0x3f)) {
            // The helper raises MissingFieldException naming the absent elements, so the throw
            // after it is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.text = text;
    }

    public AssistanceWire(AssistanceLevel level, ArrayList scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, String text) {
        // level and text must be non-null. scopeQuestionIds and selectionId are stored as passed,
        // and selectionId may be null.
        Intrinsics.checkNotNullParameter(level, "level");

        Intrinsics.checkNotNullParameter(text, "text");
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssistanceWire)) {
            return false;
        }
        AssistanceWire wire = (AssistanceWire) o;
        AssistanceLevel otherLevel = wire.level;
        // level is compared by reference; the other object fields go through areEqual, which
        // treats two nulls as equal.
        if (this.level != otherLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scopeQuestionIds, wire.scopeQuestionIds)) {
            return false;
        }
        if (this.scopeAll != wire.scopeAll) {
            return false;
        }
        if (this.scopeUnknown != wire.scopeUnknown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionId, wire.selectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, wire.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. A null selectionId
        // contributes 0 and text.hashCode() is added last, so equal values hash equally.
        int hashCode = this.level.hashCode();
        int result = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashList(this.scopeQuestionIds, hashCode * 31, 31), 31, this.scopeAll), 31,
                this.scopeUnknown);
        String str = this.selectionId;
        return this.text.hashCode() + (31 * (result + (str == null ? 0 : str.hashCode())));
    }

    @Override
    public final String toString() {
        return HashUtil.appendAndBuild(
                new StringBuilder("AssistanceWire(level=").append(this.level)
                        .append(", scopeQuestionIds=").append(this.scopeQuestionIds)
                        .append(", scopeAll=").append(this.scopeAll)
                        .append(", scopeUnknown=").append(this.scopeUnknown)
                        .append(", selectionId=").append(this.selectionId)
                        .append(", text="), this.text, ")");
    }

    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int STABLE = 8;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWire",
                            INSTANCE, 6);
            serialDescriptor.addElement("level", false);
            serialDescriptor.addElement("scopeQuestionIds", false);
            serialDescriptor.addElement("scopeAll", false);
            serialDescriptor.addElement("scopeUnknown", false);
            serialDescriptor.addElement("selectionId", false);
            serialDescriptor.addElement("text", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slots follow the element indices; resolving the two lazy serializers here creates
            // them if they do not exist yet.
            Object[] children = new KSerializer[6];
            children[0] = serializers[0].getValue();
            children[1] = serializers[1].getValue();
            children[2] = children[3] = BooleanSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // selectionId's serializer is wrapped as nullable so that null can be written and
            // read.
            children[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[5] = stringSerializer;
            return (KSerializer[]) children;
        }

        @Override
        public final AssistanceWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // Local reference to the static lazy array that the element cases below read.
            Lazy[] serializers = AssistanceWire.serializers;
            int bits = 0;
            boolean decoding = true;
            String selectionId = null, text = null;
            AssistanceLevel level = null;
            boolean scopeAll = false, scopeUnknown = false;
            List scopeQuestionIds = null;
            while (decoding) {
                int index = composite.decodeElementIndex(serialDesc);
                // -1 (DECODE_DONE) ends the loop. Elements may arrive in any order, and each case
                // sets its own mask bit.
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        level = (AssistanceLevel) composite.decodeSerializableElement(serialDesc, 0,
                                (KSerializer) serializers[0].getValue(), level);
                        bits |= 1;
                        break;
                    case 1:
                        scopeQuestionIds = (List) composite.decodeSerializableElement(serialDesc, 1,
                                (KSerializer) serializers[1].getValue(), scopeQuestionIds);
                        bits |= 2;
                        break;
                    case 2:
                        scopeAll = composite.decodeBooleanElement(serialDesc, 2);
                        bits |= 4;
                        break;
                    case 3:
                        scopeUnknown = composite.decodeBooleanElement(serialDesc, 3);
                        bits |= 8;
                        break;
                    case 4:
                        // An explicit null still counts as present and sets bit 16.
                        selectionId = (String) composite.decodeNullableSerializableElement(serialDesc, 4,
                                StringSerializer.INSTANCE, selectionId);
                        bits |= 16;
                        break;
                    case 5:
                        text = composite.decodeStringElement(serialDesc, 5);
                        bits |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 fails decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDesc);
            // The mask constructor throws unless bits is 63.
            return new AssistanceWire(bits, level, scopeQuestionIds, scopeAll, scopeUnknown, selectionId, text);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AssistanceWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] serializers = AssistanceWire.serializers;
            // Writes all six elements in index order, using for level and the id list the same
            // lazy serializers that decoding uses.
            output.encodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), value.level);
            output.encodeSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(),
                    value.scopeQuestionIds);
            output.encodeBooleanElement(serialDesc, 2, value.scopeAll);
            output.encodeBooleanElement(serialDesc, 3, value.scopeUnknown);
            // A null selectionId is written as an explicit null, so it decodes back with its mask
            // bit set.
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.selectionId);
            output.encodeStringElement(serialDesc, 5, value.text);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value that is not an AssistanceWire throws
            // ClassCastException.
            serialize(encoder, (AssistanceWire) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    static {
        // In PUBLICATION mode several threads may run an initializer at once, but only the first
        // published value is kept, so each slot settles on one serializer without locking.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{
                LazyKt.lazy(mode, new SerializerProvider(20)),
                LazyKt.lazy(mode, new SerializerProvider(21)), null, null, null, null
        };
    }
}
