/*
 * Holds one evaluation request as an immutable value of fifteen fields and converts it to and from
 * kotlinx.serialization through the nested $serializer. The nested FragmentWire, LessonPolicyWire
 * and PreferencesWire values use their own $serializer instances. The list fields and
 * subjectiveDifficulty use lazily built entries of the static serializers array, indexed by
 * element position. Deserializing sets one bit per element read in seen1, and the bit-mask
 * constructor refuses the object unless all fifteen are present. precedingText,
 * subjectiveDifficulty, unclearNotes and freeComment are the only fields that may be null, and
 * equals and hashCode cover all fifteen fields.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import app.pedagogy.core.SerializerFactory;
import app.learning.Difficulty;
import app.serializers.SerializerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.DeprecationLevel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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

/** V2 evaluate request. */
public final class EvaluateInputV2 {

    public static final EvaluateInputV2Companion Companion = new EvaluateInputV2Companion();

    public final FragmentWire fragment;
    /**
     * Nullable: it is decoded and encoded through the nullable calls, and hashCode maps null to 0.
     */
    public final String precedingText;
    public final String introduction;
    /**
     * Raw List: its element type comes from the child serializer at serializers[3]. The other raw
     * lists get theirs from indexes 4, 5, 10, 11 and 12.
     */
    public final List questions;
    public final List shownHints;
    public final List assistanceEvents;
    /**
     * Nullable: its serializer at serializers[6] is wrapped with getNullable in childSerializers
     * and used with the nullable encode/decode calls.
     */
    public final Difficulty subjectiveDifficulty;
    /**
     * A primitive, so it can never be null, but its element must still be present for bit 128 to
     * be set.
     */
    public final boolean wantsMoreExplanation;
    public final String unclearNotes;
    public final String freeComment;
    public final List selections;
    public final List revealedExplanations;
    public final List conceptCatalog;
    public final LessonPolicyWire lessonPolicy;
    public final PreferencesWire preferences;

    /**
     * Stores each reference as given, with no null checks or copying, so later changes to the
     * passed lists show through the fields and alter hashCode and equals.
     */
    public EvaluateInputV2(FragmentWire fragment, String precedingText, String introduction, ArrayList questions, List shownHints, ArrayList assistanceEvents, Difficulty subjectiveDifficulty, boolean wantsMoreExplanation, String unclearNotes, String freeComment, ArrayList selections, ArrayList revealedExplanations, ArrayList conceptCatalog, LessonPolicyWire lessonPolicy, PreferencesWire preferences) {
        this.fragment = fragment;
        this.precedingText = precedingText;
        this.introduction = introduction;
        this.questions = questions;
        this.shownHints = shownHints;
        this.assistanceEvents = assistanceEvents;
        this.subjectiveDifficulty = subjectiveDifficulty;
        this.wantsMoreExplanation = wantsMoreExplanation;
        this.unclearNotes = unclearNotes;
        this.freeComment = freeComment;
        this.selections = selections;
        this.revealedExplanations = revealedExplanations;
        this.conceptCatalog = conceptCatalog;
        this.lessonPolicy = lessonPolicy;
        this.preferences = preferences;
    }

    @Override
    public final java.lang.String toString() {
        return "EvaluateInputV2(fragment=" + fragment + ", precedingText=" + precedingText + ", introduction=" + introduction + ", questions=" + questions + ", shownHints=" + shownHints + ", assistanceEvents=" + assistanceEvents + ", subjectiveDifficulty=" + subjectiveDifficulty + ", wantsMoreExplanation=" + wantsMoreExplanation + ", unclearNotes=" + unclearNotes + ", freeComment=" + freeComment + ", selections=" + selections + ", revealedExplanations=" + revealedExplanations + ", conceptCatalog=" + conceptCatalog + ", lessonPolicy=" + lessonPolicy + ", preferences=" + preferences + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fifteen fields in declaration order with the multiply-by-31 step, wrapping on
        // overflow. fragment, introduction, every list, lessonPolicy and preferences must be
        // non-null here, since only the four nullable fields are guarded.
        var result = fragment.hashCode();
        // A null contributes 0, matching the null-tolerant Objects.equals check used in equals.
        result = 31 * result + (precedingText == null ? 0 : precedingText.hashCode());

        result = 31 * result + introduction.hashCode();

        result = 31 * result + questions.hashCode();

        result = 31 * result + shownHints.hashCode();

        result = 31 * result + assistanceEvents.hashCode();

        result = 31 * result + (subjectiveDifficulty == null ? 0 : subjectiveDifficulty.hashCode());

        // Boolean.hashCode gives 1231 for true and 1237 for false, so this flag always changes the
        // hash.
        result = 31 * result + Boolean.hashCode(wantsMoreExplanation);

        result = 31 * result + (unclearNotes == null ? 0 : unclearNotes.hashCode());

        // Same null-to-0 rule as the other nullable fields.
        result = 31 * result + (freeComment != null ? freeComment.hashCode() : 0);

        result = 31 * result + selections.hashCode();

        result = 31 * result + revealedExplanations.hashCode();

        result = 31 * result + conceptCatalog.hashCode();

        result = 31 * result + lessonPolicy.hashCode();

        result = 31 * result + preferences.hashCode();

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        // Rejects null and any other type. The class is final, so equality stays symmetric.
        if (!(other instanceof EvaluateInputV2)) return false;

        EvaluateInputV2 that = (EvaluateInputV2) other;
        if (!Objects.equals(this.fragment, that.fragment)) return false;

        if (!Objects.equals(this.precedingText, that.precedingText)) return false;

        if (!Objects.equals(this.introduction, that.introduction)) return false;

        if (!Objects.equals(this.questions, that.questions)) return false;

        if (!Objects.equals(this.shownHints, that.shownHints)) return false;

        if (!Objects.equals(this.assistanceEvents, that.assistanceEvents)) return false;

        // Compared by reference with != rather than with equals.
        if (this.subjectiveDifficulty != that.subjectiveDifficulty) return false;

        // Primitive comparison, matching the Boolean.hashCode term in hashCode.
        if (this.wantsMoreExplanation != that.wantsMoreExplanation) return false;

        if (!Objects.equals(this.unclearNotes, that.unclearNotes)) return false;

        if (!Objects.equals(this.freeComment, that.freeComment)) return false;

        if (!Objects.equals(this.selections, that.selections)) return false;

        if (!Objects.equals(this.revealedExplanations, that.revealedExplanations)) return false;

        if (!Objects.equals(this.conceptCatalog, that.conceptCatalog)) return false;

        if (!Objects.equals(this.lessonPolicy, that.lessonPolicy)) return false;

        if (!Objects.equals(this.preferences, that.preferences)) return false;

        // Reached only when all fifteen fields match.
        return true;
    }

    // Used by the generated serializer; every one of the 15 fields must have been read.
    public EvaluateInputV2(int seen1, FragmentWire fragment, String precedingText, String introduction, List questions, List shownHints, List assistanceEvents, Difficulty subjectiveDifficulty, boolean wantsMoreExplanation, String unclearNotes, String freeComment, List selections, List revealedExplanations, List conceptCatalog, LessonPolicyWire lessonPolicy, PreferencesWire preferences) {
        // 32767 is 0x7fff, one bit for each of the fifteen elements. For example, if preferences
        // (bit 16384) never arrived, seen1 is 16383, the masked value differs from 32767, and
        // MissingFieldException is thrown using the descriptor's element names. Bits above the
        // fifteenth are ignored.
        if (32767 != (seen1 & 0x7fff)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 32767, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws. It ends the branch for Java's
            // definite-assignment rules on the final fields.
            throw null;
        }
        this.fragment = fragment;
        this.precedingText = precedingText;
        this.introduction = introduction;
        this.questions = questions;
        this.shownHints = shownHints;
        this.assistanceEvents = assistanceEvents;
        this.subjectiveDifficulty = subjectiveDifficulty;
        this.wantsMoreExplanation = wantsMoreExplanation;
        this.unclearNotes = unclearNotes;
        this.freeComment = freeComment;
        this.selections = selections;
        this.revealedExplanations = revealedExplanations;
        this.conceptCatalog = conceptCatalog;
        this.lessonPolicy = lessonPolicy;
        this.preferences = preferences;
    }

    // Child serializers of the enum and list fields, created on first use.
    public static final Lazy[] serializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(26)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(27)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(28)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(29)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(0)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(1)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2)), null, null};

    /**
     * Hidden from Kotlin callers. Access goes through INSTANCE, which the bit-mask constructor
     * also uses for its error descriptor.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The order of the addElement calls fixes element indexes 0 to 14. The switch in
            // deserialize, the writes in serialize, childSerializers and the serializers array
            // must all follow the same order. Passing false marks every element as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2", INSTANCE, 15);
            serialDescriptor.addElement("fragment", false);
            serialDescriptor.addElement("precedingText", false);
            serialDescriptor.addElement("introduction", false);
            serialDescriptor.addElement("questions", false);
            serialDescriptor.addElement("shownHints", false);
            serialDescriptor.addElement("assistanceEvents", false);
            serialDescriptor.addElement("subjectiveDifficulty", false);
            serialDescriptor.addElement("wantsMoreExplanation", false);
            serialDescriptor.addElement("unclearNotes", false);
            serialDescriptor.addElement("freeComment", false);
            serialDescriptor.addElement("selections", false);
            serialDescriptor.addElement("revealedExplanations", false);
            serialDescriptor.addElement("conceptCatalog", false);
            serialDescriptor.addElement("lessonPolicy", false);
            serialDescriptor.addElement("preferences", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class is not generic, so it supplies no type-argument serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot positions must equal descriptor indexes. Slots 1, 6, 8 and 9 are wrapped with
            // getNullable for the nullable fields. Calling this forces every lazy entry the array
            // references to be built.
            return new KSerializer[]{FragmentWire.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer) EvaluateInputV2.serializers[3].getValue(), (KSerializer) EvaluateInputV2.serializers[4].getValue(), (KSerializer) EvaluateInputV2.serializers[5].getValue(), BuiltinSerializersKt.getNullable((KSerializer) EvaluateInputV2.serializers[6].getValue()), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) EvaluateInputV2.serializers[10].getValue(), (KSerializer) EvaluateInputV2.serializers[11].getValue(), (KSerializer) EvaluateInputV2.serializers[12].getValue(), LessonPolicyWire.$serializer.INSTANCE, PreferencesWire.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final EvaluateInputV2 deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // Opens the structure. The loop below then pulls element indexes until the decoder
            // signals the end.
            CompositeDecoder dec = decoder.beginStructure(descriptor);

            FragmentWire fragment = null;
            String precedingText = null;
            String introduction = null;
            List questions = null;
            List shownHints = null;
            List assistanceEvents = null;
            Difficulty subjectiveDifficulty = null;
            // A primitive needs a starting value, but false here is never used unless bit 128 is
            // set, because the bit-mask constructor rejects input without this element.
            boolean wantsMoreExplanation = false;
            String unclearNotes = null;
            String freeComment = null;
            List selections = null;
            List revealedExplanations = null;
            List conceptCatalog = null;
            LessonPolicyWire lessonPolicy = null;
            PreferencesWire preferences = null;
            boolean flag = true;
            // Accumulates one bit per decoded element index, and the bit-mask constructor checks
            // it against 32767.
            int seen1 = 0;

            while (flag) {
                // Yields the next element index found in the input, in any order, or -1 when no
                // elements remain.
                int index = dec.decodeElementIndex(descriptor);
                switch (index) {
                    case 0: {
                        // The earlier value is passed in as the old value, so a repeated element
                        // is decoded over it and the OR leaves seen1 unchanged.
                        fragment = (FragmentWire) dec.decodeSerializableElement(descriptor, 0, FragmentWire.$serializer.INSTANCE, fragment);
                        seen1 |= 1;
                        break;
                    }
                    case 1: {
                        // An explicit null is accepted and still marks bit 2 as seen. An absent
                        // element leaves the bit clear and fails construction.
                        precedingText = (String) dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, precedingText);
                        seen1 |= 2;
                        break;
                    }
                    case 2: {
                        introduction = dec.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    }
                    case 3: {
                        questions = (List) dec.decodeSerializableElement(descriptor, 3, (KSerializer) EvaluateInputV2.serializers[3].getValue(), questions);
                        seen1 |= 8;
                        break;
                    }
                    case 4: {
                        shownHints = (List) dec.decodeSerializableElement(descriptor, 4, (KSerializer) EvaluateInputV2.serializers[4].getValue(), shownHints);
                        seen1 |= 16;
                        break;
                    }
                    case 5: {
                        assistanceEvents = (List) dec.decodeSerializableElement(descriptor, 5, (KSerializer) EvaluateInputV2.serializers[5].getValue(), assistanceEvents);
                        seen1 |= 32;
                        break;
                    }
                    case 6: {
                        // The lazily built serializer is used through the nullable decode call, so
                        // an explicit null difficulty still sets bit 64.
                        subjectiveDifficulty = (Difficulty) dec.decodeNullableSerializableElement(descriptor, 6, (KSerializer) EvaluateInputV2.serializers[6].getValue(), subjectiveDifficulty);
                        seen1 |= 64;
                        break;
                    }
                    case 7: {
                        // Reads a primitive boolean directly, with no serializer lookup.
                        wantsMoreExplanation = dec.decodeBooleanElement(descriptor, 7);
                        seen1 |= 128;
                        break;
                    }
                    case 8: {
                        unclearNotes = (String) dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, unclearNotes);
                        seen1 |= 256;
                        break;
                    }
                    case 9: {
                        freeComment = (String) dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, freeComment);
                        seen1 |= 512;
                        break;
                    }
                    case 10: {
                        selections = (List) dec.decodeSerializableElement(descriptor, 10, (KSerializer) EvaluateInputV2.serializers[10].getValue(), selections);
                        seen1 |= 1024;
                        break;
                    }
                    case 11: {
                        revealedExplanations = (List) dec.decodeSerializableElement(descriptor, 11, (KSerializer) EvaluateInputV2.serializers[11].getValue(), revealedExplanations);
                        seen1 |= 2048;
                        break;
                    }
                    case 12: {
                        conceptCatalog = (List) dec.decodeSerializableElement(descriptor, 12, (KSerializer) EvaluateInputV2.serializers[12].getValue(), conceptCatalog);
                        seen1 |= 4096;
                        break;
                    }
                    case 13: {
                        lessonPolicy = (LessonPolicyWire) dec.decodeSerializableElement(descriptor, 13, LessonPolicyWire.$serializer.INSTANCE, lessonPolicy);
                        seen1 |= 8192;
                        break;
                    }
                    case 14: {
                        preferences = (PreferencesWire) dec.decodeSerializableElement(descriptor, 14, PreferencesWire.$serializer.INSTANCE, preferences);
                        seen1 |= 16384;
                        break;
                    }
                    case -1: {
                        flag = false;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 14, other than -1, stops decoding with this
                        // exception.
                        throw new UnknownFieldException(index);
                    }
                }

            }

            // Ends the structure before construction, so the missing-field check runs only after
            // all input for this object is read.
            dec.endStructure(descriptor);
            // Arguments here follow field declaration order, which is also the bit-mask
            // constructor's parameter order after seen1.
            return new EvaluateInputV2(seen1, fragment, precedingText, introduction, questions, shownHints, assistanceEvents, subjectiveDifficulty, wantsMoreExplanation, unclearNotes, freeComment, selections, revealedExplanations, conceptCatalog, lessonPolicy, preferences);
        }

        public final void serialize(Encoder encoder, EvaluateInputV2 value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            EvaluateInputV2Companion companion = EvaluateInputV2.Companion;
            // Writes all fifteen elements unconditionally in index order, with no presence
            // information beyond the values themselves.
            output.encodeSerializableElement(descriptor, 0, FragmentWire.$serializer.INSTANCE, value.fragment);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.precedingText);
            output.encodeStringElement(descriptor, 2, value.introduction);
            // A local alias of the static array. Each getValue call below builds its serializer on
            // first use.
            Lazy[] serializers = EvaluateInputV2.serializers;
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.questions);
            output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), value.shownHints);
            output.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.assistanceEvents);
            // A null difficulty is written as an explicit null, and deserialize accepts it as
            // present.
            output.encodeNullableSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), value.subjectiveDifficulty);
            // Written as a primitive boolean, mirroring decodeBooleanElement in deserialize.
            output.encodeBooleanElement(descriptor, 7, value.wantsMoreExplanation);
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.unclearNotes);
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.freeComment);
            output.encodeSerializableElement(descriptor, 10, (KSerializer) serializers[10].getValue(), value.selections);
            output.encodeSerializableElement(descriptor, 11, (KSerializer) serializers[11].getValue(), value.revealedExplanations);
            output.encodeSerializableElement(descriptor, 12, (KSerializer) serializers[12].getValue(), value.conceptCatalog);
            output.encodeSerializableElement(descriptor, 13, LessonPolicyWire.$serializer.INSTANCE, value.lessonPolicy);
            output.encodeSerializableElement(descriptor, 14, PreferencesWire.$serializer.INSTANCE, value.preferences);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts to EvaluateInputV2, so passing any other type throws ClassCastException.
            serialize(encoder, (EvaluateInputV2) o);
        }
    }
}
