/*
 * Defines a serializable lesson policy: a version string, question and hint limits, a
 * revisit-question limit, and three boolean switches. The nested $serializer encodes and decodes
 * exactly eight required elements, using an index order that differs from the order in which the
 * fields are declared. Decoding gathers the values and a bitmask of seen indices, then passes both
 * to a checking constructor. That constructor throws unless all eight bits are set. A second
 * constructor takes only maxQuestions and fills every other field with fixed defaults, while
 * equals, hashCode and toString cover all eight fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import util.HashUtil;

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
 * Immutable policy holder; every field is public and final, so a policy cannot be altered after
 * construction.
 */
public final class LessonPolicyWire {
    public static final LessonPolicyWireCompanion Companion = new LessonPolicyWireCompanion();
    public final boolean allowActiveProduction;
    public final boolean answerBeforeHintsMayRevealMeaning;
    public final boolean continuityNotesEnabled;
    /**
     * maxHints, maxQuestions, maxRevisitQuestions and minQuestions are plain ints. Nothing in this
     * class checks their ranges or their relation to each other.
     */
    public final int maxHints;
    public final int maxQuestions;
    public final int maxRevisitQuestions;
    public final int minQuestions;
    public final String version;

    /**
     * Single shared serializer built in the static block; its descriptor defines the wire names
     * and the index of each field.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Indices come from the order of the calls below: version 0, minQuestions 1,
            // maxQuestions 2, maxHints 3, allowActiveProduction 4, maxRevisitQuestions 5,
            // continuityNotesEnabled 6 and answerBeforeHintsMayRevealMeaning 7. This differs from
            // the declaration order of the fields, so any change here must also be made in
            // deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.LessonPolicyWire", serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("version", false);
            pluginGeneratedSerialDescriptor.addElement("minQuestions", false);
            pluginGeneratedSerialDescriptor.addElement("maxQuestions", false);
            pluginGeneratedSerialDescriptor.addElement("maxHints", false);
            pluginGeneratedSerialDescriptor.addElement("allowActiveProduction", false);
            pluginGeneratedSerialDescriptor.addElement("maxRevisitQuestions", false);
            pluginGeneratedSerialDescriptor.addElement("continuityNotesEnabled", false);
            pluginGeneratedSerialDescriptor.addElement("answerBeforeHintsMayRevealMeaning", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Serializer per index, matching the descriptor: a string at 0, ints at 1, 2, 3 and 5,
            // and booleans at 4, 6 and 7. None of them is nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final LessonPolicyWire deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // one bit per element that was read
            int seen = 0;
            // The primitive locals start at 0 or false, but those defaults never reach a caller,
            // because the constructor rejects any mask that lacks the element's bit.
            int minQuestions = 0;
            int maxQuestions = 0;
            int maxHints = 0;
            boolean allowActiveProduction = false;
            int maxRevisitQuestions = 0;
            boolean continuityNotesEnabled = false;
            boolean answerBeforeHintsMayRevealMeaning = false;
            String version = null;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order, and each case sets the bit 1 << index. If an
                // element is repeated, the last value read wins.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 means the input has no more elements for this structure.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        version = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        minQuestions = composite.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        maxQuestions = composite.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        maxHints = composite.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        allowActiveProduction = composite.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        maxRevisitQuestions = composite.decodeIntElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        continuityNotesEnabled = composite.decodeBooleanElement(serialDescriptor, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        answerBeforeHintsMayRevealMeaning = composite.decodeBooleanElement(serialDescriptor, 7);
                        seen |= 128;
                        continue;
                    default:
                        // An index beyond 7 (or any other value the decoder returns) stops
                        // decoding with an exception instead of being ignored.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Forwards the mask together with the values in descriptor order, which matches the
            // parameter order of the checking constructor.
            return new LessonPolicyWire(seen, version, minQuestions, maxQuestions, maxHints, allowActiveProduction, maxRevisitQuestions, continuityNotesEnabled, answerBeforeHintsMayRevealMeaning);
        }

        /**
         * Writes the eight elements strictly in index order 0 to 7, which also gives the order of
         * keys in formats that keep order.
         */
        public final void serialize(Encoder encoder, LessonPolicyWire value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.version);
            composite.encodeIntElement(serialDescriptor, 1, value.minQuestions);
            composite.encodeIntElement(serialDescriptor, 2, value.maxQuestions);
            composite.encodeIntElement(serialDescriptor, 3, value.maxHints);
            composite.encodeBooleanElement(serialDescriptor, 4, value.allowActiveProduction);
            composite.encodeIntElement(serialDescriptor, 5, value.maxRevisitQuestions);
            composite.encodeBooleanElement(serialDescriptor, 6, value.continuityNotesEnabled);
            composite.encodeBooleanElement(serialDescriptor, 7, value.answerBeforeHintsMayRevealMeaning);
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast.
            serialize(encoder, (LessonPolicyWire) value);
        }
    }

    /**
     * Constructor used by deserialize. It takes the bitmask first, then the values in descriptor
     * order.
     */
    public LessonPolicyWire(int seen, String version, int minQuestions, int maxQuestions, int maxHints, boolean allowActiveProduction, int maxRevisitQuestions, boolean continuityNotesEnabled, boolean answerBeforeHintsMayRevealMeaning) {
        // every element is required, so all eight bits must be set
        if (255 != (seen & 255)) {
            // The helper throws a missing-field exception that lists the absent elements; the
            // throw null keeps the fields from being assigned. For example, an input lacking only
            // maxHints gives seen = 255 - 8 = 247, and 247 & 255 is not 255, so decoding fails and
            // names maxHints.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.minQuestions = minQuestions;
        this.maxQuestions = maxQuestions;
        this.maxHints = maxHints;
        this.allowActiveProduction = allowActiveProduction;
        this.maxRevisitQuestions = maxRevisitQuestions;
        this.continuityNotesEnabled = continuityNotesEnabled;
        this.answerBeforeHintsMayRevealMeaning = answerBeforeHintsMayRevealMeaning;
    }

    /**
     * Convenience constructor: only maxQuestions varies, and the others are fixed. The version is
     * the literal below, minQuestions is 1, maxHints is 2 and maxRevisitQuestions is 1, while all
     * three switches are false. For example, new LessonPolicyWire(5) allows 1 to 5 questions and 2
     * hints. maxQuestions is stored as given, even if it is below 1.
     */
    public LessonPolicyWire(int maxQuestions) {
        this.version = "policy-v2";
        this.minQuestions = 1;
        this.maxQuestions = maxQuestions;
        this.maxHints = 2;
        this.allowActiveProduction = false;
        this.maxRevisitQuestions = 1;
        this.continuityNotesEnabled = false;
        this.answerBeforeHintsMayRevealMeaning = false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonPolicyWire)) {
            return false;
        }
        LessonPolicyWire lessonPolicyWire = (LessonPolicyWire) other;
        return Intrinsics.areEqual(this.version, lessonPolicyWire.version) && this.minQuestions == lessonPolicyWire.minQuestions && this.maxQuestions == lessonPolicyWire.maxQuestions && this.maxHints == lessonPolicyWire.maxHints && this.allowActiveProduction == lessonPolicyWire.allowActiveProduction && this.maxRevisitQuestions == lessonPolicyWire.maxRevisitQuestions && this.continuityNotesEnabled == lessonPolicyWire.continuityNotesEnabled && this.answerBeforeHintsMayRevealMeaning == lessonPolicyWire.answerBeforeHintsMayRevealMeaning;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from version.hashCode() * 31 and then, working outward, folds in minQuestions,
        // maxQuestions, maxHints, allowActiveProduction, maxRevisitQuestions and
        // continuityNotesEnabled through HashUtil with multiplier 31. It adds
        // answerBeforeHintsMayRevealMeaning last, so the eight fields are folded in descriptor
        // order.
        return Boolean.hashCode(this.answerBeforeHintsMayRevealMeaning) + HashUtil.combineBoolean(HashUtil.combineInt(this.maxRevisitQuestions, HashUtil.combineBoolean(HashUtil.combineInt(this.maxHints, HashUtil.combineInt(this.maxQuestions, HashUtil.combineInt(this.minQuestions, this.version.hashCode() * 31, 31), 31), 31), 31, this.allowActiveProduction), 31), 31, this.continuityNotesEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        String version = this.version;
        int minQuestions = this.minQuestions;
        int maxQuestions = this.maxQuestions;
        int maxHints = this.maxHints;
        boolean allowActiveProduction = this.allowActiveProduction;
        int maxRevisitQuestions = this.maxRevisitQuestions;
        boolean continuityNotesEnabled = this.continuityNotesEnabled;
        boolean answerBeforeHintsMayRevealMeaning = this.answerBeforeHintsMayRevealMeaning;
        StringBuilder sb = new StringBuilder("LessonPolicyWire(version=");
        sb.append(version);
        sb.append(", minQuestions=");
        sb.append(minQuestions);
        sb.append(", maxQuestions=");
        sb.append(maxQuestions);
        sb.append(", maxHints=");
        sb.append(maxHints);
        sb.append(", allowActiveProduction=");
        sb.append(allowActiveProduction);
        sb.append(", maxRevisitQuestions=");
        sb.append(maxRevisitQuestions);
        sb.append(", continuityNotesEnabled=");
        sb.append(continuityNotesEnabled);
        sb.append(", answerBeforeHintsMayRevealMeaning=");
        sb.append(answerBeforeHintsMayRevealMeaning);
        sb.append(")");
        return sb.toString();
    }
}
