/*
 * Holds one immutable record of text shown to a learner, tied to a session, a level, an optional
 * selection and a set of question ids, and converts it to and from a kotlinx.serialization
 * structure with twelve indexed elements. The nested serializer builds a fixed descriptor once.
 * While decoding, it reads elements in any order and records which ones arrived in a bit mask,
 * which it hands to a constructor that rejects records missing a required element. Encoding writes
 * the elements in index order and may leave out the two nullable selection elements. Equality,
 * hashing and the text form all cover the same twelve properties.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

import util.HashUtil;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Instances are not changed after construction: every field is final and both constructors assign
 * each one exactly once.
 */
public final class AssistDoc {
    public static final AssistDocCompanion Companion = new AssistDocCompanion();

    // Lazily created serializers for the properties; only scopeQuestionIds needs one
    public static final Lazy[] lazyChildSerializers = {null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(0)), null, null, null, null, null, null, null, null};

    /**
     * Element 11. It has no optional flag in the descriptor, so decoding fails if it is absent.
     */
    public final boolean countsTowardAttempt;

    public final String id;
    public final String level;
    /**
     * Element 3. It is read and written through slot 3 of lazyChildSerializers, which is created
     * on first use and shared by deserialize, serialize and childSerializers.
     */
    public final List scopeQuestionIds;
    public final boolean scopeAll;

    public final boolean scopeUnknown;
    /**
     * Nullable element 6. It is null both when the input omits it and when the input carries an
     * explicit null.
     */
    public final String selectionId;
    /**
     * Nullable element 7, handled the same way as selectionId.
     */
    public final Integer selectionRevision;
    public final String sessionId;
    /**
     * Element 9, a plain long that this class stores and writes without any conversion.
     */
    public final long shownAt;
    public final String source;
    public final String text;

    /**
     * Called by deserialize with the mask of elements that were actually read; bit n is set when
     * element n was seen.
     */
    public AssistDoc(int seenMask, String id, String sessionId, String level, List scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, Integer selectionRevision, String text, long shownAt, String source, boolean countsTowardAttempt) {
        // Every property except selectionId and selectionRevision is required
        if (3903 != (seenMask & 3903)) {
            // Reached when a required bit is missing. 3903 is 2048+1024+512+256+32+16+8+4+2+1,
            // which covers bits 0–5 and 8–11. A record missing shownAt (bit 512) gives seenMask &
            // 3903 = 3391, so construction stops here.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3903, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.sessionId = sessionId;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        // Bits 64 and 128 lie outside 3903, so these two elements may be absent. An absent one
        // becomes null rather than taking the placeholder value the caller passed.
        if ((seenMask & 64) == 0) {
            this.selectionId = null;
        } else {
            this.selectionId = selectionId;
        }
        if ((seenMask & 128) == 0) {
            this.selectionRevision = null;
        } else {
            this.selectionRevision = selectionRevision;
        }
        this.text = text;
        this.shownAt = shownAt;
        this.source = source;
        this.countsTowardAttempt = countsTowardAttempt;
    }

    /**
     * Direct constructor for code that builds a record itself. It takes an ArrayList for the
     * question ids and applies no presence mask, so every argument is stored as given.
     */
    public AssistDoc(String id, String sessionId, String level, ArrayList scopeQuestionIds, boolean scopeAll, boolean scopeUnknown, String selectionId, Integer selectionRevision, String text, long shownAt, String source, boolean countsTowardAttempt) {
        // Only the five non-nullable strings are checked here; selectionId and selectionRevision
        // may be null and are stored unchanged.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.sessionId = sessionId;
        this.level = level;
        this.scopeQuestionIds = scopeQuestionIds;
        this.scopeAll = scopeAll;
        this.scopeUnknown = scopeUnknown;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.text = text;
        this.shownAt = shownAt;
        this.source = source;
        this.countsTowardAttempt = countsTowardAttempt;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips all twelve field comparisons when an instance is compared
        // with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssistDoc)) {
            return false;
        }
        AssistDoc assistDoc = (AssistDoc) obj;
        // Strings, the question-id list and the revision go through Intrinsics.areEqual, which
        // treats two nulls as equal. The list comparison follows List.equals, so the same ids in a
        // different order are not equal.
        if (!Intrinsics.areEqual(this.id, assistDoc.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, assistDoc.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, assistDoc.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scopeQuestionIds, assistDoc.scopeQuestionIds)) {
            return false;
        }
        if (this.scopeAll != assistDoc.scopeAll) {
            return false;
        }
        if (this.scopeUnknown != assistDoc.scopeUnknown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionId, assistDoc.selectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionRevision, assistDoc.selectionRevision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, assistDoc.text)) {
            return false;
        }
        // Primitive fields are compared directly with !=, without boxing.
        if (this.shownAt != assistDoc.shownAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, assistDoc.source)) {
            return false;
        }
        return this.countsTowardAttempt == assistDoc.countsTowardAttempt;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() * 31 and threads the running value through HashUtil for each
        // following field, using multiplier 31 at every step. Every field that equals compares is
        // fed in.
        int combineString = HashUtil.combineString(HashUtil.combineString(this.id.hashCode() * 31, 31, this.sessionId), 31, this.level);
        int combineBoolean = HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineList(this.scopeQuestionIds, combineString, 31), 31, this.scopeAll), 31, this.scopeUnknown);
        String selection = this.selectionId;
        // The two nullable selection fields are folded in inline and contribute 0 when null. For
        // example, with selectionId null the running value here is simply combineBoolean * 31.
        int hashCode = (combineBoolean + (selection == null ? 0 : selection.hashCode())) * 31;
        Integer revision = this.selectionRevision;
        // countsTowardAttempt is added last, without a further multiplication, after shownAt, text
        // and source have been folded in.
        return Boolean.hashCode(this.countsTowardAttempt) + HashUtil.combineString(HashUtil.combineLong(this.shownAt, HashUtil.combineString((hashCode + (revision != null ? revision.hashCode() : 0)) * 31, 31, this.text), 31), 31, this.source);
    }

    @Override
    public final String toString() {
        // Produces AssistDoc(id=…, sessionId=…, …) with every property in descriptor order; null
        // fields print as "null" through StringBuilder.append.
        StringBuilder sb = new StringBuilder("AssistDoc(id=");
        sb.append(this.id);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", scopeQuestionIds=");
        sb.append(this.scopeQuestionIds);
        sb.append(", scopeAll=");
        sb.append(this.scopeAll);
        sb.append(", scopeUnknown=");
        sb.append(this.scopeUnknown);
        sb.append(", selectionId=");
        sb.append(this.selectionId);
        sb.append(", selectionRevision=");
        sb.append(this.selectionRevision);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", shownAt=");
        sb.append(this.shownAt);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", countsTowardAttempt=");
        sb.append(this.countsTowardAttempt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The serializer singleton for AssistDoc. Its descriptor and child serializers must match,
     * index for index, the element numbers used in deserialize and serialize.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        /**
         * Built once in the static block, returned by getDescriptor, and passed to the mask check
         * in the constructor.
         */
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The 12 here sizes the element table. Indices 0–11 follow the order of the addElement
            // calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.AssistDoc", INSTANCE, 12);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("sessionId", false);
            serialDescriptor.addElement("level", false);
            serialDescriptor.addElement("scopeQuestionIds", false);
            serialDescriptor.addElement("scopeAll", false);
            serialDescriptor.addElement("scopeUnknown", false);
            // The true flag marks elements 6 and 7 as optional, matching the two bits that 3903
            // leaves out.
            serialDescriptor.addElement("selectionId", true);
            serialDescriptor.addElement("selectionRevision", true);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("shownAt", false);
            serialDescriptor.addElement("source", false);
            serialDescriptor.addElement("countsTowardAttempt", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        /**
         * Reads elements in whatever order the decoder reports them, so field order in the input
         * does not matter. A repeated element overwrites the earlier value, and for the list and
         * nullable elements the previous value is passed back to the decode call.
         */
        @Override
        public final AssistDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = AssistDoc.lazyChildSerializers;
            // These placeholders stay null, 0 or false for elements that never arrive. The mask
            // check in the constructor decides whether that is allowed.
            String selectionId = null;
            String id = null;
            String sessionId = null;
            String level = null;
            List scopeQuestionIds = null;
            String text = null;
            String source = null;
            long shownAt = 0L;
            int seenMask = 0;
            boolean scopeAll = false;
            boolean scopeUnknown = false;
            boolean countsTowardAttempt = false;
            boolean reading = true;
            Integer selectionRevision = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the kotlinx.serialization end marker (CompositeDecoder.DECODE_DONE)
                    // and is the normal way out of the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        sessionId = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        level = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        // Each case sets bit 1 << index (index 3 sets 8, for example), so seenMask
                        // records exactly which elements were read.
                        scopeQuestionIds = (List) composite.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), scopeQuestionIds);
                        seenMask |= 8;
                        continue;
                    case 4:
                        scopeAll = composite.decodeBooleanElement(descriptor, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        scopeUnknown = composite.decodeBooleanElement(descriptor, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        // An explicit null still sets bit 64. The constructor then keeps that null
                        // instead of defaulting, which gives the same result.
                        selectionId = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, selectionId);
                        seenMask |= 64;
                        continue;
                    case 7:
                        selectionRevision = (Integer) composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, selectionRevision);
                        seenMask |= 128;
                        continue;
                    case 8:
                        text = composite.decodeStringElement(descriptor, 8);
                        seenMask |= 256;
                        continue;
                    case 9:
                        shownAt = composite.decodeLongElement(descriptor, 9);
                        seenMask |= 512;
                        continue;
                    case 10:
                        source = composite.decodeStringElement(descriptor, 10);
                        seenMask |= 1024;
                        continue;
                    case 11:
                        countsTowardAttempt = composite.decodeBooleanElement(descriptor, 11);
                        seenMask |= 2048;
                        continue;
                    default:
                        // Any index outside 0–11 causes a throw rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs only after the loop finishes normally; an exception inside the
            // loop bypasses it.
            composite.endStructure(descriptor);
            return new AssistDoc(seenMask, id, sessionId, level, scopeQuestionIds, scopeAll, scopeUnknown, selectionId, selectionRevision, text, shownAt, source, countsTowardAttempt);
        }

        /**
         * Writes elements in index order 0–11, using the shared descriptor and the lazy list
         * serializer at slot 3.
         */
        public final void serialize(Encoder encoder, AssistDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            CompositeEncoder elementEncoder = composite;
            elementEncoder.encodeStringElement(descriptor, 0, value.id);
            elementEncoder.encodeStringElement(descriptor, 1, value.sessionId);
            elementEncoder.encodeStringElement(descriptor, 2, value.level);
            elementEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) AssistDoc.lazyChildSerializers[3].getValue(), value.scopeQuestionIds);
            elementEncoder.encodeBooleanElement(descriptor, 4, value.scopeAll);
            elementEncoder.encodeBooleanElement(descriptor, 5, value.scopeUnknown);
            // Optional properties are written only when non-null or when defaults are encoded
            boolean encodeSelectionId = elementEncoder.shouldEncodeElementDefault(descriptor, 6);
            // When selectionId is null and the check above returns false, element 6 is left out of
            // the output. deserialize accepts this because bit 64 is optional.
            String selectionId = value.selectionId;
            if (encodeSelectionId || selectionId != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, selectionId);
            }
            boolean encodeSelectionRevision = elementEncoder.shouldEncodeElementDefault(descriptor, 7);
            Integer selectionRevision = value.selectionRevision;
            if (encodeSelectionRevision || selectionRevision != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, selectionRevision);
            }
            elementEncoder.encodeStringElement(descriptor, 8, value.text);
            elementEncoder.encodeLongElement(descriptor, 9, value.shownAt);
            elementEncoder.encodeStringElement(descriptor, 10, value.source);
            elementEncoder.encodeBooleanElement(descriptor, 11, value.countsTowardAttempt);
            // Closes the structure opened above, after either twelve or ten elements have been
            // written.
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not an AssistDoc throws
            // ClassCastException at the cast.
            serialize(encoder, (AssistDoc) value);
        }

        /**
         * Returns the element serializers in the same index order as the descriptor. Slot 3 reuses
         * the lazy list serializer, so all three methods share one instance.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = AssistDoc.lazyChildSerializers;
            KSerializer[] children = new KSerializer[12];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[1] = stringSerializer;
            children[2] = stringSerializer;
            children[3] = (KSerializer) serializers[3].getValue();
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            children[4] = booleanSerializer;
            children[5] = booleanSerializer;
            // Slots 6 and 7 wrap their base serializers through getNullable, while every other slot
            // uses the base serializer as is.
            children[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[7] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            children[8] = stringSerializer;
            children[9] = LongSerializer.INSTANCE;
            children[10] = stringSerializer;
            children[11] = booleanSerializer;
            return children;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * AssistDoc declares no type parameters, so nothing in this serializer depends on this
         * result.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
