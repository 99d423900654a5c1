package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.pedagogy.core.SerializerProvider;
import util.HashUtil;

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
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Input record bundling a fragment, optional preceding text, preferences, lesson policy, a learner
 * focus list and memory. Nested records are coded with their own $serializer instances, so their
 * element layouts are part of this structure too.
 */
public final class PrepareInputV2 {

    public static final PrepareInputV2Companion Companion = new PrepareInputV2Companion();

    // -- Fields --

    public final LessonPolicyWire lessonPolicy;
    public final FragmentWire fragment;
    public final PrepareMemoryWire memory;
    public final List learnerFocus;
    public final String precedingText;
    public final PreferencesWire preferences;

    // -- Constructors --

    public PrepareInputV2(FragmentWire fragment, String precedingText, PreferencesWire preferences, LessonPolicyWire lessonPolicy, ArrayList learnerFocus, PrepareMemoryWire memory) {
        this.fragment = fragment;
        this.precedingText = precedingText;
        this.preferences = preferences;
        this.lessonPolicy = lessonPolicy;
        this.learnerFocus = learnerFocus;
        this.memory = memory;
    }

    public PrepareInputV2(int seen0, FragmentWire fragment, String precedingText, PreferencesWire preferences, LessonPolicyWire lessonPolicy, List learnerFocus, PrepareMemoryWire memory) {
        // All six bits 0–5 must be set. precedingText counts as seen even when its decoded value
        // is null, so a null value passes this check but an absent element does not.
        if (63 != (seen0 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 63, PrepareInputV2.$serializer.INSTANCE.getDescriptor());
            // If the call above ever returns, this throws NullPointerException, so construction
            // never completes with an element missing.
            throw null;
        }
        this.fragment = fragment;
        this.precedingText = precedingText;
        this.preferences = preferences;
        this.lessonPolicy = lessonPolicy;
        this.learnerFocus = learnerFocus;
        this.memory = memory;
    }

    // -- Standard Methods --

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrepareInputV2)) return false;
        PrepareInputV2 o = (PrepareInputV2) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fragment, o.fragment)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.precedingText, o.precedingText)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.preferences, o.preferences)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lessonPolicy, o.lessonPolicy)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.learnerFocus, o.learnerFocus)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.memory, o.memory)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.fragment.hashCode() * 31;
        // precedingText is the one field hashed with a null guard: a null value contributes 0
        // instead of throwing.
        result = (result + (this.precedingText == null ? 0 : this.precedingText.hashCode())) * 31;
        result = (this.preferences.hashCode() + result) * 31;
        result = (this.lessonPolicy.hashCode() + result) * 31;
        result = HashUtil.hashList(this.learnerFocus, result, 31);
        return this.memory.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PrepareInputV2(" + "fragment=" + this.fragment + ", " + "precedingText=" + this.precedingText + ", " + "preferences=" + this.preferences + ", " + "lessonPolicy=" + this.lessonPolicy + ", " + "learnerFocus=" + this.learnerFocus + ", " + "memory=" + this.memory + ')';
    }

    // ============================================================
    // Type Member Serializer Providers
    // ============================================================

    static {
        // Only slot 4, for learnerFocus, is filled. The nested records use their own $serializer
        // instances and precedingText uses the string serializer, so slots 0–3 and 5 stay null.
        Lazy[] childSerializers = new Lazy[6];
        childSerializers[4] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(3));
        serializers = childSerializers;
    }

    public static final Lazy[] serializers;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {

        public static final PrepareInputV2.$serializer INSTANCE = new PrepareInputV2.$serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public final PrepareInputV2 deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = PrepareInputV2.$serializer.descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Lazy[] serializers = PrepareInputV2.serializers;
            int more = 1;
            int seen = 0;
            FragmentWire fragment = null;
            String precedingText = null;
            PreferencesWire preferences = null;
            LessonPolicyWire lessonPolicy = null;
            List learnerFocus = null;
            PrepareMemoryWire memory = null;
            // Reads element indices until -1. A repeated index overwrites the local and leaves
            // seen unchanged.
            while (more != 0) {
                int index = decoder2.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case 0:
                        fragment = (FragmentWire) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer) FragmentWire.$serializer.INSTANCE, fragment);
                        seen |= 1;
                        break;
                    case 1:
                        // precedingText is read with a different call from the other elements,
                        // using the string serializer directly. The result may be null.
                        precedingText = (String) decoder2.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, precedingText);
                        seen |= 2;
                        break;
                    case 2:
                        preferences = (PreferencesWire) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, (KSerializer) PreferencesWire.$serializer.INSTANCE, preferences);
                        seen |= 4;
                        break;
                    case 3:
                        lessonPolicy = (LessonPolicyWire) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, (KSerializer) LessonPolicyWire.$serializer.INSTANCE, lessonPolicy);
                        seen |= 8;
                        break;
                    case 4:
                        learnerFocus = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, (KSerializer) serializers[4].getValue(), learnerFocus);
                        seen |= 16;
                        break;
                    case 5:
                        seen |= 32;
                        memory = (PrepareMemoryWire) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, (KSerializer) PrepareMemoryWire.$serializer.INSTANCE, memory);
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
            return new PrepareInputV2(seen, fragment, precedingText, preferences, lessonPolicy, learnerFocus, memory);
        }

        public final void serialize(Encoder encoder, PrepareInputV2 value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = PrepareInputV2.$serializer.descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer fragmentSerializer = (KSerializer) FragmentWire.$serializer.INSTANCE;
            CompositeEncoder elementEncoder = encoder2;
            FragmentWire fragment = value.fragment;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, fragmentSerializer, fragment);
            // precedingText is written with r and the string serializer, the pairing that c reads
            // back in deserialize. The other elements go through x.
            elementEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, value.precedingText);
            KSerializer preferencesSerializer = (KSerializer) PreferencesWire.$serializer.INSTANCE;
            PreferencesWire preferences = value.preferences;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, preferencesSerializer, preferences);
            KSerializer lessonPolicySerializer = (KSerializer) LessonPolicyWire.$serializer.INSTANCE;
            LessonPolicyWire lessonPolicy = value.lessonPolicy;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, lessonPolicySerializer, lessonPolicy);
            KSerializer learnerFocusSerializer = (KSerializer) serializers[4].getValue();
            List learnerFocus = value.learnerFocus;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, learnerFocusSerializer, learnerFocus);
            KSerializer memorySerializer = (KSerializer) PrepareMemoryWire.$serializer.INSTANCE;
            PrepareMemoryWire memory = value.memory;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, memorySerializer, memory);
            encoder2.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PrepareInputV2) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] children = new KSerializer[6];
            KSerializer fragmentSerializer = (KSerializer) FragmentWire.$serializer.INSTANCE;
            children[0] = fragmentSerializer;
            // Element 1 uses the string serializer wrapped by getNullable, unlike the other five
            // slots. It must stay in step with the separate write and read calls used for
            // precedingText.
            children[1] = (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer preferencesSerializer = (KSerializer) PreferencesWire.$serializer.INSTANCE;
            children[2] = preferencesSerializer;
            KSerializer lessonPolicySerializer = (KSerializer) LessonPolicyWire.$serializer.INSTANCE;
            children[3] = lessonPolicySerializer;
            children[4] = (KSerializer) serializers[4].getValue();
            KSerializer memorySerializer = (KSerializer) PrepareMemoryWire.$serializer.INSTANCE;
            children[5] = memorySerializer;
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
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2", INSTANCE, 6);
            // Registration order fixes indices 0–5. The case labels, seen bits, serializers slots
            // and children slots all rely on it.
            pluginGeneratedSerialDescriptor.addElement("fragment", false);
            pluginGeneratedSerialDescriptor.addElement("precedingText", false);
            pluginGeneratedSerialDescriptor.addElement("preferences", false);
            pluginGeneratedSerialDescriptor.addElement("lessonPolicy", false);
            pluginGeneratedSerialDescriptor.addElement("learnerFocus", false);
            pluginGeneratedSerialDescriptor.addElement("memory", false);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }
    }
}
