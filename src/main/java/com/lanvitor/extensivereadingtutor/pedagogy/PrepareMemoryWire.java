package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.pedagogy.core.SerializerProvider;
import util.HashUtil;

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
 * Seven-element memory record. revisitCandidateId is the one element written and read as possibly
 * null. The rest are lists plus the supportProfile string, and all seven must be present on
 * decode.
 */
public final class PrepareMemoryWire {

    public static final PrepareMemoryWireCompanion Companion = new PrepareMemoryWireCompanion();

    // -- Fields --

    public final List relevantDifficulties;
    public final String supportProfile;
    public final List recentQuestionTypes;
    public final List tendencies;
    public final List familiarChecks;
    public final String revisitCandidateId;
    public final List reportedDifficulties;

    // -- Constructors --

    public PrepareMemoryWire(List relevantDifficulties, List familiarChecks, String revisitCandidateId, List tendencies, List recentQuestionTypes, String supportProfile, List reportedDifficulties) {
        // Only supportProfile goes through Intrinsics.checkNotNullParameter here. The list arguments and
        // revisitCandidateId are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportProfile, "supportProfile");
        this.relevantDifficulties = relevantDifficulties;
        this.familiarChecks = familiarChecks;
        this.revisitCandidateId = revisitCandidateId;
        this.tendencies = tendencies;
        this.recentQuestionTypes = recentQuestionTypes;
        this.supportProfile = supportProfile;
        this.reportedDifficulties = reportedDifficulties;
    }

    public PrepareMemoryWire(int seen0, List relevantDifficulties, List familiarChecks, String revisitCandidateId, List tendencies, List recentQuestionTypes, String supportProfile, List reportedDifficulties) {
        // 127 sets bits 0–6, one per element. For example, a missing reportedDifficulties gives
        // seen0 = 63, and 63 & 127 = 63, which is not 127. Bits above 127 are ignored.
        if (127 != (seen0 & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 127, PrepareMemoryWire.$serializer.INSTANCE.getDescriptor());
            // If the call above ever returns, this throws NullPointerException, so no partially
            // filled instance is built.
            throw null;
        }
        this.relevantDifficulties = relevantDifficulties;
        this.familiarChecks = familiarChecks;
        this.revisitCandidateId = revisitCandidateId;
        this.tendencies = tendencies;
        this.recentQuestionTypes = recentQuestionTypes;
        this.supportProfile = supportProfile;
        this.reportedDifficulties = reportedDifficulties;
    }

    // -- Standard Methods --

    // Each set bit of mask replaces the matching argument with this wire's current value.
    public static PrepareMemoryWire copy(PrepareMemoryWire prepareMemoryWire, List relevantDifficulties, List familiarChecks, List tendencies, String supportProfile, List reportedDifficulties, int mask) {
        // Mask bits follow element indices: 1, 2, 8, 32 and 64 for indices 0, 1, 3, 5 and 6. Bits
        // 4 and 16 have no argument, so revisitCandidateId and recentQuestionTypes are always
        // carried over from the source. For example, mask 9 (1 + 8) keeps the source's
        // relevantDifficulties and tendencies and uses the passed familiarChecks, supportProfile
        // and reportedDifficulties.
        if ((mask & 1) != 0) {
            relevantDifficulties = prepareMemoryWire.relevantDifficulties;
        }
        if ((mask & 2) != 0) {
            familiarChecks = prepareMemoryWire.familiarChecks;
        }
        if ((mask & 8) != 0) {
            tendencies = prepareMemoryWire.tendencies;
        }
        if ((mask & 32) != 0) {
            supportProfile = prepareMemoryWire.supportProfile;
        }
        if ((mask & 64) != 0) {
            reportedDifficulties = prepareMemoryWire.reportedDifficulties;
        }
        // Runs after the mask substitution, so these calls see the final values rather than the
        // raw arguments. revisitCandidateId is not among them.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relevantDifficulties, "relevantDifficulties");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familiarChecks, "familiarChecks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tendencies, "tendencies");
        List recentQuestionTypes = prepareMemoryWire.recentQuestionTypes;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentQuestionTypes, "recentQuestionTypes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportProfile, "supportProfile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportedDifficulties, "reportedDifficulties");
        // Constructor arguments follow element index order, not field declaration order.
        // revisitCandidateId comes third, after familiarChecks.
        return new PrepareMemoryWire(relevantDifficulties, familiarChecks, prepareMemoryWire.revisitCandidateId, tendencies, recentQuestionTypes, supportProfile, reportedDifficulties);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrepareMemoryWire)) return false;
        PrepareMemoryWire o = (PrepareMemoryWire) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.relevantDifficulties, o.relevantDifficulties)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.familiarChecks, o.familiarChecks)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.revisitCandidateId, o.revisitCandidateId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tendencies, o.tendencies)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recentQuestionTypes, o.recentQuestionTypes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.supportProfile, o.supportProfile)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reportedDifficulties, o.reportedDifficulties)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.relevantDifficulties.hashCode() * 31;
        result = HashUtil.hashList(this.familiarChecks, result, 31);
        // A null revisitCandidateId contributes 0. relevantDifficulties and reportedDifficulties
        // are dereferenced directly and throw if null.
        result = (result + (this.revisitCandidateId == null ? 0 : this.revisitCandidateId.hashCode())) * 31;
        result = HashUtil.hashList(this.tendencies, result, 31);
        result = HashUtil.hashString(HashUtil.hashList(this.recentQuestionTypes, result, 31), 31, this.supportProfile);
        return this.reportedDifficulties.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PrepareMemoryWire(" + "relevantDifficulties=" + this.relevantDifficulties + ", " + "familiarChecks=" + this.familiarChecks + ", " + "revisitCandidateId=" + this.revisitCandidateId + ", " + "tendencies=" + this.tendencies + ", " + "recentQuestionTypes=" + this.recentQuestionTypes + ", " + "supportProfile=" + this.supportProfile + ", " + "reportedDifficulties=" + this.reportedDifficulties + ')';
    }

    // ============================================================
    // Type Member Serializer Providers
    // ============================================================

    static {
        // Slots 0, 1, 3, 4 and 6 hold the list serializers. Slots 2 and 5 stay null because those
        // string elements use the fixed string serializer, so reading them from this array throws.
        Lazy[] childSerializers = new Lazy[7];
        childSerializers[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4));
        childSerializers[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(5));
        childSerializers[3] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(6));
        childSerializers[4] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
        childSerializers[6] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(8));
        serializers = childSerializers;
    }

    public static final Lazy[] serializers;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {

        public static final PrepareMemoryWire.$serializer INSTANCE = new PrepareMemoryWire.$serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public final PrepareMemoryWire deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = PrepareMemoryWire.$serializer.descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Lazy[] serializers = PrepareMemoryWire.serializers;
            int more = 1;
            int seen = 0;
            List relevantDifficulties = null;
            List familiarChecks = null;
            String revisitCandidateId = null;
            List tendencies = null;
            List recentQuestionTypes = null;
            String supportProfile = null;
            List reportedDifficulties = null;
            // Reads element indices until -1. A repeated index overwrites the local and leaves
            // seen unchanged.
            while (more != 0) {
                int index = decoder2.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case 0:
                        relevantDifficulties = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer) serializers[0].getValue(), relevantDifficulties);
                        seen |= 1;
                        break;
                    case 1:
                        familiarChecks = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, (KSerializer) serializers[1].getValue(), familiarChecks);
                        seen |= 2;
                        break;
                    case 2:
                        revisitCandidateId = (String) decoder2.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, revisitCandidateId);
                        seen |= 4;
                        break;
                    case 3:
                        tendencies = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, (KSerializer) serializers[3].getValue(), tendencies);
                        seen |= 8;
                        break;
                    case 4:
                        recentQuestionTypes = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, (KSerializer) serializers[4].getValue(), recentQuestionTypes);
                        seen |= 16;
                        break;
                    case 5:
                        // Setting the bit before the read does no harm: a failing read throws, and
                        // seen is never used.
                        seen |= 32;
                        supportProfile = decoder2.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                        break;
                    case 6:
                        seen |= 64;
                        reportedDifficulties = (List) decoder2.decodeSerializableElement(pluginGeneratedSerialDescriptor, 6, (KSerializer) serializers[6].getValue(), reportedDifficulties);
                        break;
                    case -1:
                        more = 0;
                        break;
                    default:
                        // Any index other than 0–6 or -1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            decoder2.endStructure(pluginGeneratedSerialDescriptor);
            return new PrepareMemoryWire(seen, relevantDifficulties, familiarChecks, revisitCandidateId, tendencies, recentQuestionTypes, supportProfile, reportedDifficulties);
        }

        public final void serialize(Encoder encoder, PrepareMemoryWire value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = PrepareMemoryWire.$serializer.descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer relevantDifficultiesSerializer = (KSerializer) serializers[0].getValue();
            CompositeEncoder elementEncoder = encoder2;
            List relevantDifficulties = value.relevantDifficulties;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, relevantDifficultiesSerializer, relevantDifficulties);
            KSerializer familiarChecksSerializer = (KSerializer) serializers[1].getValue();
            List familiarChecks = value.familiarChecks;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, familiarChecksSerializer, familiarChecks);
            // revisitCandidateId is written with r and the string serializer, matching the c call
            // that reads it back. The other elements use x or y.
            elementEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, value.revisitCandidateId);
            KSerializer tendenciesSerializer = (KSerializer) serializers[3].getValue();
            List tendencies = value.tendencies;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, tendenciesSerializer, tendencies);
            KSerializer recentQuestionTypesSerializer = (KSerializer) serializers[4].getValue();
            List recentQuestionTypes = value.recentQuestionTypes;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, recentQuestionTypesSerializer, recentQuestionTypes);
            elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.supportProfile);
            KSerializer reportedDifficultiesSerializer = (KSerializer) serializers[6].getValue();
            List reportedDifficulties = value.reportedDifficulties;
            elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 6, reportedDifficultiesSerializer, reportedDifficulties);
            encoder2.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PrepareMemoryWire) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] children = new KSerializer[7];
            // Slot i must serve element i. Element 2 gets the string serializer wrapped by
            // getNullable and element 5 gets the plain one, matching how each is written and read.
            children[0] = (KSerializer) PrepareMemoryWire.serializers[0].getValue();
            children[1] = (KSerializer) PrepareMemoryWire.serializers[1].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[2] = (KSerializer) BuiltinSerializersKt.getNullable(stringSerializer);
            children[3] = (KSerializer) PrepareMemoryWire.serializers[3].getValue();
            children[4] = (KSerializer) PrepareMemoryWire.serializers[4].getValue();
            children[5] = (KSerializer) stringSerializer;
            children[6] = (KSerializer) PrepareMemoryWire.serializers[6].getValue();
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
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire", INSTANCE, 7);
            // Registration order fixes indices 0–6. The case labels, seen bits, copy mask bits and
            // serializers slots all rely on it.
            pluginGeneratedSerialDescriptor.addElement("relevantDifficulties", false);
            pluginGeneratedSerialDescriptor.addElement("familiarChecks", false);
            pluginGeneratedSerialDescriptor.addElement("revisitCandidateId", false);
            pluginGeneratedSerialDescriptor.addElement("tendencies", false);
            pluginGeneratedSerialDescriptor.addElement("recentQuestionTypes", false);
            pluginGeneratedSerialDescriptor.addElement("supportProfile", false);
            pluginGeneratedSerialDescriptor.addElement("reportedDifficulties", false);
            descriptor = (SerialDescriptor) pluginGeneratedSerialDescriptor;
        }
    }
}
