package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.learning.Depth;
import app.learning.PreferredDifficulty;
import app.pedagogy.core.SerializerProvider;
import util.HashUtil;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Six-field preferences record, read and written through the nested $serializer. Every field is
 * required on decode and none has a default.
 */
public final class PreferencesWire {

    public static final PreferencesWireCompanion Companion = new PreferencesWireCompanion();

    // -- Fields --

    public final Depth explanationDepth;
    public final String explanationLanguage;
    public final String studyLanguage;
    public final PreferredDifficulty difficulty;
    public final boolean declaredLevelIsMeasured;
    public final String declaredLevel;

    // -- Constructors --

    public PreferencesWire(String studyLanguage, String explanationLanguage, String declaredLevel, PreferredDifficulty difficulty, Depth explanationDepth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studyLanguage, "studyLanguage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(explanationLanguage, "explanationLanguage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(declaredLevel, "declaredLevel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(explanationDepth, "explanationDepth");
        this.studyLanguage = studyLanguage;
        this.explanationLanguage = explanationLanguage;
        this.declaredLevel = declaredLevel;
        // This constructor has no parameter for this field, so instances built here always report
        // false. Only the decoding constructor can carry true.
        this.declaredLevelIsMeasured = false;
        this.difficulty = difficulty;
        this.explanationDepth = explanationDepth;
    }

    public PreferencesWire(int seen0, String studyLanguage, String explanationLanguage, String declaredLevel, boolean declaredLevelIsMeasured, PreferredDifficulty difficulty, Depth explanationDepth) {
        // 63 sets bits 0–5, one per element index, so every field must have been read. For
        // example, a missing difficulty gives seen0 = 47, and 47 & 63 = 47, which is not 63. Bits
        // above 63 are ignored.
        if (63 != (seen0 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 63, PreferencesWire.$serializer.INSTANCE.getDescriptor());
            // If the call above ever returns, this throws NullPointerException, so a partially
            // filled instance is never built.
            throw null;
        }
        this.studyLanguage = studyLanguage;
        this.explanationLanguage = explanationLanguage;
        this.declaredLevel = declaredLevel;
        this.declaredLevelIsMeasured = declaredLevelIsMeasured;
        this.difficulty = difficulty;
        this.explanationDepth = explanationDepth;
    }

    // -- Standard Methods --

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreferencesWire)) return false;
        PreferencesWire o = (PreferencesWire) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.studyLanguage, o.studyLanguage)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.explanationLanguage, o.explanationLanguage)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.declaredLevel, o.declaredLevel)) return false;
        if (this.declaredLevelIsMeasured != o.declaredLevelIsMeasured) return false;
        // These two are compared by reference. hashCode uses their own hashCode(), so objects that
        // are equal here still hash alike.
        if (this.difficulty != o.difficulty) return false;
        if (this.explanationDepth != o.explanationDepth) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences studyLanguage, difficulty and explanationDepth directly, so a null in any
        // of them throws here. Fields are combined in the same order equals checks them.
        int result = HashUtil.hashBoolean(HashUtil.hashString(HashUtil.hashString(this.studyLanguage.hashCode() * 31, 31, this.explanationLanguage), 31, this.declaredLevel), 31, this.declaredLevelIsMeasured);
        result = (this.difficulty.hashCode() + result) * 31;
        return this.explanationDepth.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PreferencesWire(" + "studyLanguage=" + this.studyLanguage + ", " + "explanationLanguage=" + this.explanationLanguage + ", " + "declaredLevel=" + this.declaredLevel + ", " + "declaredLevelIsMeasured=" + this.declaredLevelIsMeasured + ", " + "difficulty=" + this.difficulty + ", " + "explanationDepth=" + this.explanationDepth + ')';
    }

    // ============================================================
    // Type Member Serializer Providers
    // ============================================================

    static {
        // Only slots 4 and 5 are filled, for difficulty and explanationDepth. Slots 0–3 stay null
        // because the strings and the boolean use fixed serializers, so reading them from this
        // array throws.
        Lazy[] childSerializers = new Lazy[6];
        childSerializers[4] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1));
        childSerializers[5] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(2));
        serializers = childSerializers;
    }

    public static final Lazy[] serializers;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {

        public static final PreferencesWire.$serializer INSTANCE = new PreferencesWire.$serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public final PreferencesWire deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = PreferencesWire.$serializer.descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Lazy[] serializers = PreferencesWire.serializers;
            int more = 1;
            int seen = 0;
            String studyLanguage = null;
            String explanationLanguage = null;
            String declaredLevel = null;
            boolean declaredLevelIsMeasured = false;
            PreferredDifficulty difficulty = null;
            Depth explanationDepth = null;
            // Reads element indices until -1. A repeated index overwrites the local and leaves
            // seen unchanged, since OR-ing the same bit again has no effect. Fields never seen
            // stay null or false and are rejected by the mask check in the constructor.
            while (more != 0) {
                int index = decoder2.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case 0:
                        studyLanguage = decoder2.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        // Each case sets bit 1 << index. These bits must match the 63 mask and the
                        // element order in the descriptor.
                        seen |= 1;
                        break;
                    case 1:
                        explanationLanguage = decoder2.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        declaredLevel = decoder2.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        declaredLevelIsMeasured = decoder2.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        difficulty = (PreferredDifficulty) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, (KSerializer) serializers[4].getValue(), difficulty);
                        seen |= 16;
                        break;
                    case 5:
                        seen |= 32;
                        explanationDepth = (Depth) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, (KSerializer) serializers[5].getValue(), explanationDepth);
                        break;
                    case -1:
                        more = 0;
                        break;
                    default:
                        // Any index other than 0–5 or -1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            decoder2.endStructure(pluginGeneratedSerialDescriptor);
            return new PreferencesWire(seen, studyLanguage, explanationLanguage, declaredLevel, declaredLevelIsMeasured, difficulty, explanationDepth);
        }

        public final void serialize(Encoder encoder, PreferencesWire value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = PreferencesWire.$serializer.descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            CompositeEncoder elementEncoder = encoder2;
            // Writes all six elements in index order 0–5, matching the descriptor and the decode
            // switch.
            elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.studyLanguage);
            elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.explanationLanguage);
            elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.declaredLevel);
            elementEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 3, value.declaredLevelIsMeasured);
            KSerializer difficultySerializer = (KSerializer) serializers[4].getValue();
            PreferredDifficulty difficulty = value.difficulty;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, difficultySerializer, difficulty);
            KSerializer depthSerializer = (KSerializer) serializers[5].getValue();
            Depth explanationDepth = value.explanationDepth;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, depthSerializer, explanationDepth);
            encoder2.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PreferencesWire) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot i must hold the serializer for descriptor element i.
            KSerializer[] children = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = (KSerializer) stringSerializer;
            children[1] = (KSerializer) stringSerializer;
            children[2] = (KSerializer) stringSerializer;
            children[3] = (KSerializer) BooleanSerializer.INSTANCE;
            children[4] = (KSerializer) serializers[4].getValue();
            children[5] = (KSerializer) serializers[5].getValue();
            return children;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire", INSTANCE, 6);
            // Registration order fixes element indices 0–5. Reordering these lines shifts every
            // case label, seen bit, serializers slot and children slot.
            pluginGeneratedSerialDescriptor.addElement("studyLanguage", false);
            pluginGeneratedSerialDescriptor.addElement("explanationLanguage", false);
            pluginGeneratedSerialDescriptor.addElement("declaredLevel", false);
            pluginGeneratedSerialDescriptor.addElement("declaredLevelIsMeasured", false);
            pluginGeneratedSerialDescriptor.addElement("difficulty", false);
            pluginGeneratedSerialDescriptor.addElement("explanationDepth", false);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }
    }
}
