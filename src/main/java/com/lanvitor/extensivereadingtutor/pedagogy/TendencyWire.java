package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import util.HashUtil;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Wire form of one observed tendency, with eight serial elements at indices 0 to 7. The mask bits,
 * descriptor order, childSerializers and encode/decode indices must match. No serializer table is
 * kept here because every element uses a fixed serializer.
 */
public final class TendencyWire {
    public final String key;
    public final String statement;
    /**
     * Nothing here bounds supportCount, counterCount or sessionCount, and nothing ties established
     * to them. Values are stored, compared and encoded exactly as given, negatives included.
     */
    public final int supportCount;
    public final int counterCount;
    public final int sessionCount;
    public final boolean established;
    public final String limitation;
    public final String example;
    public static final TendencyWireSerializerAccessor Companion = new TendencyWireSerializerAccessor();

    /**
     * 255 is bits 0 to 7. Without an "example" key the mask is 255 - 128 = 127 and is rejected,
     * even though example may be null.
     */
    public TendencyWire(int mask, String key, String statement, int supportCount, int counterCount, int sessionCount, boolean established, String limitation, String example) {
        // every field is required: each missing bit in the mask is a field absent from the input
        if ((mask & 255) != 255) {
            PluginExceptionsKt.throwMissingFieldException(mask, 255, TendencyWire.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.statement = statement;
        this.supportCount = supportCount;
        this.counterCount = counterCount;
        this.sessionCount = sessionCount;
        this.established = established;
        this.limitation = limitation;
        this.example = example;
    }

    /**
     * Parameters come in a different order from the fields: the three counts first, then the
     * strings, with established last. Swapping two int arguments still compiles. example is always
     * null from this constructor.
     */
    public TendencyWire(int supportCount, int counterCount, int sessionCount, String key, String statement, String limitation, boolean established) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(limitation, "limitation");
        this.key = key;
        this.statement = statement;
        this.supportCount = supportCount;
        this.counterCount = counterCount;
        this.sessionCount = sessionCount;
        this.established = established;
        this.limitation = limitation;
        this.example = null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TendencyWire)) {
            return false;
        }
        TendencyWire that = (TendencyWire) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key) || !kotlin.jvm.internal.Intrinsics.areEqual(this.statement, that.statement) || this.supportCount != that.supportCount || this.counterCount != that.counterCount || this.sessionCount != that.sessionCount || this.established != that.established || !kotlin.jvm.internal.Intrinsics.areEqual(this.limitation, that.limitation) || !kotlin.jvm.internal.Intrinsics.areEqual(this.example, that.example)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int resultHashCode2 = HashUtil.mixInt(this.counterCount, HashUtil.mixInt(this.supportCount, HashUtil.mixString(this.key.hashCode() * 31, 31, this.statement), 31), 31);
        int resultHashCode = HashUtil.mixString(HashUtil.mixBoolean(HashUtil.mixInt(this.sessionCount, resultHashCode2, 31), 31, this.established), 31, this.limitation);
        String str = this.example;
        // A null example adds 0. This is the last step, so its hash is not multiplied by 31.
        return resultHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TendencyWire(key=");
        sb.append(this.key);
        sb.append(", statement=");
        sb.append(this.statement);
        sb.append(", supportCount=");
        sb.append(this.supportCount);
        sb.append(", counterCount=");
        sb.append(this.counterCount);
        sb.append(", sessionCount=");
        sb.append(this.sessionCount);
        sb.append(", established=");
        sb.append(this.established);
        sb.append(", limitation=");
        sb.append(this.limitation);
        sb.append(", example=");
        return HashUtil.appendAndToString(sb, this.example, ")");
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final TendencyWire.$serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            TendencyWire.$serializer obj = new TendencyWire.$serializer();
            INSTANCE = obj;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.TendencyWire", obj, 8);
            serialDesc.addElement("key", false);
            serialDesc.addElement("statement", false);
            serialDesc.addElement("supportCount", false);
            serialDesc.addElement("counterCount", false);
            serialDesc.addElement("sessionCount", false);
            serialDesc.addElement("established", false);
            serialDesc.addElement("limitation", false);
            serialDesc.addElement("example", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            KSerializer stringSer = StringSerializer.INSTANCE;
            KSerializer nullableStringSer = BuiltinSerializersKt.getNullable(stringSer);
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = stringSer;
            serializers[1] = stringSer;
            serializers[2] = IntSerializer.INSTANCE;
            serializers[3] = IntSerializer.INSTANCE;
            serializers[4] = IntSerializer.INSTANCE;
            serializers[5] = BooleanSerializer.INSTANCE;
            serializers[6] = stringSer;
            serializers[7] = nullableStringSer;
            return serializers;
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final TendencyWire deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            boolean established = false;
            int mask = 0;
            String key = null;
            String statement = null;
            String limitation = null;
            String example = null;
            int supportCount = 0;
            int counterCount = 0;
            int sessionCount = 0;
            boolean running = true;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // Cases 0 to 2 end in continue and cases 3 to 7 in break. Nothing follows the
                // switch in the loop, so both read the next element. A duplicate key only sets its
                // bit again, and the last value read is kept.
                switch (decodeElementIndex) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        key = beginStructure.decodeStringElement(desc, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        statement = beginStructure.decodeStringElement(desc, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        supportCount = beginStructure.decodeIntElement(desc, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        counterCount = beginStructure.decodeIntElement(desc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        sessionCount = beginStructure.decodeIntElement(desc, 4);
                        mask |= 16;
                        break;
                    case 5:
                        established = beginStructure.decodeBooleanElement(desc, 5);
                        mask |= 32;
                        break;
                    case 6:
                        limitation = beginStructure.decodeStringElement(desc, 6);
                        mask |= 64;
                        break;
                    case 7:
                        // example is the only element read with c and the previous value. It
                        // matches the wrapped serializer at index 7 and the r call in serialize,
                        // which writes the key even when example is null.
                        example = (String) beginStructure.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, example);
                        mask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            return new TendencyWire(mask, key, statement, supportCount, counterCount, sessionCount, established, limitation, example);
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, TendencyWire value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            CompositeEncoder compositeEncoder = beginStructure;
            compositeEncoder.encodeStringElement(desc, 0, value.key);
            compositeEncoder.encodeStringElement(desc, 1, value.statement);
            compositeEncoder.encodeIntElement(desc, 2, value.supportCount);
            compositeEncoder.encodeIntElement(desc, 3, value.counterCount);
            compositeEncoder.encodeIntElement(desc, 4, value.sessionCount);
            compositeEncoder.encodeBooleanElement(desc, 5, value.established);
            compositeEncoder.encodeStringElement(desc, 6, value.limitation);
            compositeEncoder.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.example);
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TendencyWire) o);
        }
    }
}
