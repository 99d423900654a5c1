/*
 * Defines a serializable memory record for one learned item: an id, a label, a skill, a support
 * text, a count of independent successes, a stale flag, a sense scope and a limitation note. The
 * nested $serializer handles eight required elements. The skill element's serializer comes from a
 * lazily created entry in the shared lazySerializers array, and every other element uses a
 * built-in primitive serializer. Decoding fills locals and a seen bitmask, then calls a checking
 * constructor that throws unless all eight bits are set. Direct construction uses a seven-argument
 * constructor, which always sets limitation to a fixed text.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

import app.learning.SkillType;
import app.pedagogy.core.SerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable holder with public final fields; skill holds a SkillType value, and the other
 * reference fields are strings.
 */
public final class MemoryItemWire {
    public static final MemoryItemWireCompanion Companion = new MemoryItemWireCompanion();
    // per-element serializers that are created lazily; only the skill element has one
    public static final Lazy[] lazySerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(20)), null, null, null, null, null};
    public final String id;
    public final String label;
    public final String limitation;
    /**
     * Plain int with no range check here; the serializer writes and reads it as an int element at
     * index 4.
     */
    public final int independentSuccesses;
    public final boolean stale;
    public final SkillType skill;
    public final String senseScope;
    public final String support;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        /**
         * Descriptor built once in the static block and shared by every call; it defines eight
         * elements named after the fields.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indices follow the order of the addElement calls: id 0, label 1, skill 2,
            // support 3, independentSuccesses 4, stale 5, senseScope 6 and limitation 7.
            // deserialize, serialize, the seen bits and the lazySerializers slots all depend on
            // this numbering.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWire", serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("label", false);
            pluginGeneratedSerialDescriptor.addElement("skill", false);
            pluginGeneratedSerialDescriptor.addElement("support", false);
            pluginGeneratedSerialDescriptor.addElement("independentSuccesses", false);
            pluginGeneratedSerialDescriptor.addElement("stale", false);
            pluginGeneratedSerialDescriptor.addElement("senseScope", false);
            pluginGeneratedSerialDescriptor.addElement("limitation", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = MemoryItemWire.lazySerializers;
            // Reading slot 2 here forces the lazy skill serializer into existence, so asking for
            // the child serializers creates it if nothing has yet.
            KSerializer kSerializer = (KSerializer) lazies[2].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The array must stay aligned with the descriptor indices: the skill serializer at 2,
            // int at 4, boolean at 5, and non-null strings everywhere else.
            return new KSerializer[]{stringSerializer, stringSerializer, kSerializer, stringSerializer, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final MemoryItemWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // lazies is read once before the loop, so case 2 reuses the same array; its getValue
            // still returns the single shared serializer.
            Lazy[] lazies = MemoryItemWire.lazySerializers;
            String id = null;
            String label = null;
            SkillType skill = null;
            String support = null;
            String senseScope = null;
            String limitation = null;
            // one bit per element that was read
            int seen = 0;
            int independentSuccesses = 0;
            boolean stale = false;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order, and each case sets bit 1 << index; a repeated
                // element overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        label = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // Decodes the skill through the lazily created serializer and passes the
                        // current local as the previous value. The result is cast to SkillType.
                        skill = (SkillType) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazies[2].getValue(), skill);
                        seen |= 4;
                        continue;
                    case 3:
                        support = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        independentSuccesses = composite.decodeIntElement(serialDescriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        stale = composite.decodeBooleanElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        senseScope = composite.decodeStringElement(serialDescriptor, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        limitation = composite.decodeStringElement(serialDescriptor, 7);
                        seen |= 128;
                        continue;
                    default:
                        // Any index outside -1 and 0..7 ends decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // The mask and values go to the checking constructor in descriptor order; if, for
            // example, only senseScope (bit 64) is missing, seen is 191 and construction fails.
            return new MemoryItemWire(seen, id, label, skill, support, independentSuccesses, stale, senseScope, limitation);
        }

        /**
         * Writes the eight elements in index order; skill goes through the same lazy serializer
         * that decoding uses, so the two directions share one format for that value.
         */
        public final void serialize(Encoder encoder, MemoryItemWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            composite.encodeStringElement(serialDescriptor, 1, value.label);
            composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) MemoryItemWire.lazySerializers[2].getValue(), value.skill);
            composite.encodeStringElement(serialDescriptor, 3, value.support);
            composite.encodeIntElement(serialDescriptor, 4, value.independentSuccesses);
            composite.encodeBooleanElement(serialDescriptor, 5, value.stale);
            composite.encodeStringElement(serialDescriptor, 6, value.senseScope);
            composite.encodeStringElement(serialDescriptor, 7, value.limitation);
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the interface; it casts and delegates to the typed serialize.
            serialize(encoder, (MemoryItemWire) value);
        }
    }

    /**
     * Constructor for deserialize: bit i of seen must be set for each element i that was read.
     */
    public MemoryItemWire(int seen, String id, String label, SkillType skill, String support, int independentSuccesses, boolean stale, String senseScope, String limitation) {
        // every element is required, so all eight bits must be set
        if (255 != (seen & 255)) {
            // The helper throws an exception listing each element whose bit is clear, so no
            // instance is ever built from incomplete input; the throw null only ends this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.label = label;
        this.skill = skill;
        this.support = support;
        this.independentSuccesses = independentSuccesses;
        this.stale = stale;
        this.senseScope = senseScope;
        this.limitation = limitation;
    }

    /**
     * Direct constructor: it rejects null for id, label, skill and senseScope and takes support as
     * given. It has no limitation parameter.
     */
    public MemoryItemWire(String id, String label, SkillType skill, String support, int independentSuccesses, boolean stale, String senseScope) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(skill, "skill");
        Intrinsics.checkNotNullParameter(senseScope, "senseScope");
        this.id = id;
        this.label = label;
        this.skill = skill;
        this.support = support;
        this.independentSuccesses = independentSuccesses;
        this.stale = stale;
        this.senseScope = senseScope;
        // Every instance made through this constructor carries this same fixed text. Only
        // deserialized instances can hold a different limitation.
        this.limitation = "Только наблюдавшиеся употребления. Это не знание всех значений.";
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryItemWire)) {
            return false;
        }
        MemoryItemWire memoryItemWire = (MemoryItemWire) other;
        // All eight fields must match. skill is compared with ==, and the string fields use
        // null-tolerant equality.
        return Intrinsics.areEqual(this.id, memoryItemWire.id) && Intrinsics.areEqual(this.label, memoryItemWire.label) && this.skill == memoryItemWire.skill && Intrinsics.areEqual(this.support, memoryItemWire.support) && this.independentSuccesses == memoryItemWire.independentSuccesses && this.stale == memoryItemWire.stale && Intrinsics.areEqual(this.senseScope, memoryItemWire.senseScope) && Intrinsics.areEqual(this.limitation, memoryItemWire.limitation);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from id.hashCode() * 31, folds in label, then adds skill.hashCode() and
        // multiplies by 31. It folds support, independentSuccesses, stale and senseScope through
        // HashUtil with multiplier 31, and adds limitation.hashCode() last, giving descriptor
        // order throughout.
        return this.limitation.hashCode() + HashUtil.combine(HashUtil.combineBoolean(HashUtil.combineInt(this.independentSuccesses, HashUtil.combine((this.skill.hashCode() + HashUtil.combine(this.id.hashCode() * 31, 31, this.label)) * 31, 31, this.support), 31), 31, this.stale), 31, this.senseScope);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints MemoryItemWire(id=..., ...) with every field in descriptor order; the skill is
        // appended through its own toString.
        StringBuilder sb = new StringBuilder("MemoryItemWire(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", skill=");
        sb.append(this.skill);
        sb.append(", support=");
        sb.append(this.support);
        sb.append(", independentSuccesses=");
        sb.append(this.independentSuccesses);
        sb.append(", stale=");
        sb.append(this.stale);
        sb.append(", senseScope=");
        sb.append(this.senseScope);
        sb.append(", limitation=");
        // appendAndClose appends limitation and the closing parenthesis and returns the finished
        // text.
        return HashUtil.appendAndClose(sb, this.limitation, ")");
    }
}
