/*
 * Records a reported difficulty as a label, a scope, an uncertainty note and an optional session
 * id, and converts it to and from a four-element kotlinx.serialization structure. Instances built
 * through the three-argument constructor get a fixed uncertainty literal, while decoded instances
 * take uncertainty from the input. $serializer decodes keys into locals while setting one bit per
 * element and passes the mask to a constructor that rejects input missing any key. serialize
 * writes the four elements back in index order.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ReportedDifficultyWire {
    public static final ReportedDifficultyWireCompanion Companion;
    public final String label;
    public final String scope;
    public final String uncertainty;
    public final String sessionId;

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] {
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer)
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ReportedDifficultyWire deserialize(Decoder decoder) {
            int bits;
            boolean reading;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String sessionId0 = null;
            String label0 = null;
            bits = 0;
            reading = true;
            String scope0 = null;
            String uncertainty0 = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    switch (index) {
                        case 0:
                            label0 = composite.decodeStringElement(descriptor, 0);
                            bits |= 1;
                            break;

                        case 1:
                            scope0 = composite.decodeStringElement(descriptor, 1);
                            bits |= 2;
                            break;

                        case 2:
                            uncertainty0 = composite.decodeStringElement(descriptor, 2);
                            bits |= 4;
                            break;

                        case 3:
                            // sessionId is the only nullable element. A null value still sets bit
                            // 8, which the constructor requires.
                            sessionId0 = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, sessionId0);
                            bits |= 8;
                            break;

                        default:
                            throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            // Uses the mask-taking constructor, so uncertainty comes from the input rather than
            // from the fixed literal.
            return new ReportedDifficultyWire(bits, label0, scope0, uncertainty0, sessionId0);
        }

        /**
         * Writes all four elements in index order, including uncertainty, so a decoded copy
         * receives the same uncertainty text as the instance that was written.
         */
        public final void serialize(Encoder encoder, ReportedDifficultyWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite;
            CompositeEncoder composite1 = composite = encoder.beginStructure(descriptor);
            CompositeEncoder output = composite;
            output.encodeStringElement(descriptor, 0, value.label);
            output.encodeStringElement(descriptor, 1, value.scope);
            output.encodeStringElement(descriptor, 2, value.uncertainty);
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.sessionId);
            composite1.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ReportedDifficultyWire) o);
        }

        static {
            $stable = 8;
            // The count 4 must match the number of addElement calls. Each element is marked
            // non-optional, so sessionId must appear in the input even when it is null.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.ReportedDifficultyWire", INSTANCE, 4);
            serialDescriptor.addElement("label", false);
            serialDescriptor.addElement("scope", false);
            serialDescriptor.addElement("uncertainty", false);
            serialDescriptor.addElement("sessionId", false);
            descriptor = serialDescriptor;
        }
    }

    static {
        Companion = new ReportedDifficultyWireCompanion();
    }

    /**
     * uncertainty is not a parameter, so every instance made here carries the same literal.
     * Equality among these instances therefore depends only on label, scope and sessionId.
     */
    public ReportedDifficultyWire(String label, String scope, String sessionId) {
        this.label = label;
        this.scope = scope;
        this.uncertainty = "Прошлый самоотчёт, не доказанная ошибка и не постоянное незнание.";
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportedDifficultyWire)) {
            return false;
        }
        ReportedDifficultyWire wire = (ReportedDifficultyWire) o;
        String label = wire.label;
        if (!Intrinsics.areEqual(this.label, label)) {
            return false;
        }
        if (!Intrinsics.areEqual(scope, wire.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(uncertainty, wire.uncertainty)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, wire.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c1 = HashUtil.combineString(HashUtil.combineString(label.hashCode() * 31, 31, scope), 31, uncertainty);
        String sessionId = this.sessionId;
        return c1 + (sessionId == null ? 0 : sessionId.hashCode());
    }

    @Override
    public final String toString() {
        return HashUtil.appendTail(new StringBuilder("ReportedDifficultyWire(label=").append(label).append(", scope=").append(scope).append(", uncertainty=").append(uncertainty).append(", sessionId="), sessionId, ")");
    }

    /**
     * All of the low four bits of seen must be set. Input without a sessionId key leaves seen = 1
     * | 2 | 4 = 7, and 7 & 15 = 7 makes throwMissingFieldException throw before throw null is
     * reached.
     */
    public ReportedDifficultyWire(int seen, String label, String scope, String uncertainty, String sessionId) {
        // All four fields are required
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.scope = scope;
        this.uncertainty = uncertainty;
        this.sessionId = sessionId;
    }
}
