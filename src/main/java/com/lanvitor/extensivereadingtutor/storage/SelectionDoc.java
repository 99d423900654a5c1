/*
 * Holds a sixteen-field record: strings, an int revision, a long createdAt, an anchors list and
 * two nullable optional values, comment and deletedAt. The nested $serializer supports
 * kotlinx.serialization for it. Its descriptor registers sixteen elements in fixed order and marks
 * only comment (index 9) and deletedAt (index 15) optional. serialize writes the elements in that
 * order and leaves out the two optional ones when they are null, unless the format asks for
 * defaults. deserialize reads elements in any order, records a bit per element in seen, and hands
 * it to the masked constructor, which demands every required bit and sets missing optional fields
 * to null.
 */
package com.lanvitor.extensivereadingtutor.storage;

import app.session.DocSerializerSource;

import java.util.ArrayList;
import java.util.List;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SelectionDoc {
    public static final SelectionDocCompanion Companion = new SelectionDocCompanion();
    /**
     * comment and deletedAt are the only fields allowed to be null. hashCode dereferences every
     * other reference field directly, so those must be non-null.
     */
    public final String bookId;
    public final String comment;
    public final String contextAfter;
    public final String contextBefore;
    /**
     * createdAt and revision are primitives, so they are compared with != in equals and hashed
     * through Long.hashCode and Integer.hashCode.
     */
    public final long createdAt;
    public final Long deletedAt;
    public final String fragmentId;

    public final String helpTiming;
    public final String id;
    public final String learnerId;

    public final String phase;
    public final int revision;
    public final String quotedText;
    public final List anchors;
    public final String requestType;

    public final String sessionId;

    // Used by the generated serializer; seen holds one bit per decoded element.
    public SelectionDoc(int seen, String id, int revision, String learnerId, String bookId, String fragmentId, String sessionId, List anchors, String quotedText, String requestType, String comment, String helpTiming, long createdAt, String phase, String contextBefore, String contextAfter, Long deletedAt) {
        // 32255 is 32767 minus 512: bits 0 to 14 except bit 9. It therefore requires every element
        // except comment, and deletedAt's bit 15 (32768) lies above it. A record lacking both
        // optional elements gives seen 32255 and passes. One also lacking phase (4096) gives 28159
        // and fails.
        if (32255 != (seen & 32255)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 32255, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw only ends the path so Java
            // accepts the final fields as unassigned on it.
            throw null;
        }
        this.id = id;
        this.revision = revision;
        this.learnerId = learnerId;
        this.bookId = bookId;
        this.fragmentId = fragmentId;
        this.sessionId = sessionId;
        this.anchors = anchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        // When bit 512 is clear the comment element never appeared, so the field gets its default
        // of null whatever argument was passed.
        if ((seen & 512) == 0) {
            this.comment = null;
        } else {
            this.comment = comment;
        }
        this.helpTiming = helpTiming;
        this.createdAt = createdAt;
        this.phase = phase;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        // The same rule applies to deletedAt, using bit 32768. Because that bit lies outside the
        // required mask, a missing deletedAt never fails decoding.
        if ((seen & 32768) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
    }

    /**
     * Assigns all sixteen values as given, with no presence check. anchors arrives as an ArrayList
     * but is stored through the List field.
     */
    public SelectionDoc(String id, int revision, String learnerId, String bookId, String fragmentId, String sessionId, ArrayList anchors, String quotedText, String requestType, String comment, String helpTiming, long createdAt, String phase, String contextBefore, String contextAfter, Long deletedAt) {
        this.id = id;
        this.revision = revision;
        this.learnerId = learnerId;
        this.bookId = bookId;
        this.fragmentId = fragmentId;
        this.sessionId = sessionId;
        this.anchors = anchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        this.comment = comment;
        this.helpTiming = helpTiming;
        this.createdAt = createdAt;
        this.phase = phase;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.deletedAt = deletedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionDoc)) {
            return false;
        }
        SelectionDoc selectionDoc = (SelectionDoc) obj;
        if (!Intrinsics.areEqual(this.id, selectionDoc.id)) {
            return false;
        }
        if (this.revision != selectionDoc.revision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.learnerId, selectionDoc.learnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookId, selectionDoc.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fragmentId, selectionDoc.fragmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, selectionDoc.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anchors, selectionDoc.anchors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quotedText, selectionDoc.quotedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestType, selectionDoc.requestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, selectionDoc.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helpTiming, selectionDoc.helpTiming)) {
            return false;
        }
        if (this.createdAt != selectionDoc.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phase, selectionDoc.phase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextBefore, selectionDoc.contextBefore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextAfter, selectionDoc.contextAfter)) {
            return false;
        }
        return Intrinsics.areEqual(this.deletedAt, selectionDoc.deletedAt);
    }

    @Override
    public final int hashCode() {
        // First half of the 31-multiplier chain, over id through anchors. It is multiplied by 31
        // once more so that quotedText can be added next.
        int hashCode = ((((((((((((this.id.hashCode() * 31) + Integer.hashCode(this.revision)) * 31) + this.learnerId.hashCode()) * 31) + this.bookId.hashCode()) * 31) + this.fragmentId.hashCode()) * 31) + this.sessionId.hashCode()) * 31) + this.anchors.hashCode()) * 31;
        int quotedTextHash = this.quotedText.hashCode();
        int requestTypeHash = this.requestType.hashCode();
        String comment = this.comment;
        // Continues the chain. A null comment contributes 0, and Long.hashCode folds createdAt's
        // high and low 32 bits together; for example, createdAt 5 contributes 5.
        int hashCode2 = (((((((((((((hashCode + quotedTextHash) * 31) + requestTypeHash) * 31) + (comment == null ? 0 : comment.hashCode())) * 31) + this.helpTiming.hashCode()) * 31) + Long.hashCode(this.createdAt)) * 31) + this.phase.hashCode()) * 31) + this.contextBefore.hashCode()) * 31;
        int contextAfterHash = this.contextAfter.hashCode();
        Long deletedAt = this.deletedAt;
        // A null deletedAt also contributes 0. Since Long 0 hashes to 0 as well, deletedAt null
        // and deletedAt 0 give equal hashes, while equals still tells them apart.
        return ((hashCode2 + contextAfterHash) * 31) + (deletedAt == null ? 0 : deletedAt.hashCode());
    }

    @Override
    public final String toString() {
        return "SelectionDoc(id=" + this.id + ", revision=" + this.revision + ", learnerId=" + this.learnerId + ", bookId=" + this.bookId + ", fragmentId=" + this.fragmentId + ", sessionId=" + this.sessionId + ", anchors=" + this.anchors + ", quotedText=" + this.quotedText + ", requestType=" + this.requestType + ", comment=" + this.comment + ", helpTiming=" + this.helpTiming + ", createdAt=" + this.createdAt + ", phase=" + this.phase + ", contextBefore=" + this.contextBefore + ", contextAfter=" + this.contextAfter + ", deletedAt=" + this.deletedAt + ")";
    }

    /**
     * Single shared instance with a sixteen-element descriptor. The masked constructor reads that
     * descriptor through INSTANCE when it reports missing fields.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reads SelectionDoc.lazySerializers, so calling this forces the anchors serializer
            // into existence.
            Lazy[] serializers = SelectionDoc.lazySerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers follow descriptor indices 0 to 15. Only comment (9) and deletedAt (15)
            // are wrapped with getNullable, so formats treat just those two as nullable.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (KSerializer) serializers[6].getValue(), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final SelectionDoc deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SelectionDoc.lazySerializers;
            List anchors = null;
            String id = null;
            String learnerId = null;
            String bookId = null;
            String fragmentId = null;
            String sessionId = null;
            String quotedText = null;
            String requestType = null;
            String helpTiming = null;
            String phase = null;
            String contextBefore = null;
            String contextAfter = null;
            // These starting values reach the constructor only when the matching bit is unset. The
            // constructor then either throws, for required elements, or substitutes null, for the
            // two optional ones.
            long createdAt = 0;
            boolean running = true;
            int seen = 0;
            int revision = 0;
            String comment = null;
            Long deletedAt = null;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Each case sets bit 1 << index. Case 9 sets 512 and case 15 sets 32768, the two
                // bits the constructor tests on their own.
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop once the decoder has no
                    // more elements.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        revision = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        learnerId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        bookId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        fragmentId = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        sessionId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        // The anchors read so far are passed as the previous value, so a repeated
                        // key reaches the list serializer with what was already decoded.
                        anchors = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), anchors);
                        seen |= 64;
                        break;
                    case 7:
                        quotedText = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        requestType = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        // Decoded as nullable, so an explicit null in the input sets bit 512 but
                        // leaves comment null, the same field value an absent key produces.
                        comment = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, comment);
                        seen |= 512;
                        break;
                    case 10:
                        helpTiming = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        phase = compositeDecoder.decodeStringElement(serialDescriptor, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        contextBefore = compositeDecoder.decodeStringElement(serialDescriptor, 13);
                        seen |= 8192;
                        break;
                    case 14:
                        contextAfter = compositeDecoder.decodeStringElement(serialDescriptor, 14);
                        seen |= 16384;
                        break;
                    case 15:
                        // Also nullable: an explicit null and a missing key both leave deletedAt
                        // null, though only the explicit null sets bit 32768.
                        deletedAt = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, deletedAt);
                        seen |= 32768;
                        break;
                    // Any index above 15 is an element this descriptor doesn't define and aborts
                    // decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs, so a missing-field error is
            // raised only after the decoder has finished its input.
            compositeDecoder.endStructure(serialDescriptor);
            return new SelectionDoc(seen, id, revision, learnerId, bookId, fragmentId, sessionId, anchors, quotedText, requestType, comment, helpTiming, createdAt, phase, contextBefore, contextAfter, deletedAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, SelectionDoc selectionDoc) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, selectionDoc.id);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, selectionDoc.revision);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, selectionDoc.learnerId);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, selectionDoc.bookId);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, selectionDoc.fragmentId);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, selectionDoc.sessionId);
            // The anchors serializer is taken from lazy slot 6, so the first serialize call builds
            // it if childSerializers or deserialize has not already done so.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer) SelectionDoc.lazySerializers[6].getValue(), selectionDoc.anchors);
            compositeEncoder.encodeStringElement(serialDescriptor, 7, selectionDoc.quotedText);
            compositeEncoder.encodeStringElement(serialDescriptor, 8, selectionDoc.requestType);
            // A null comment is skipped unless the format asks for defaults. On decode the missing
            // bit 512 then restores null, so the round trip keeps the value.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || selectionDoc.comment != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, selectionDoc.comment);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 10, selectionDoc.helpTiming);
            compositeEncoder.encodeLongElement(serialDescriptor, 11, selectionDoc.createdAt);
            compositeEncoder.encodeStringElement(serialDescriptor, 12, selectionDoc.phase);
            compositeEncoder.encodeStringElement(serialDescriptor, 13, selectionDoc.contextBefore);
            compositeEncoder.encodeStringElement(serialDescriptor, 14, selectionDoc.contextAfter);
            // deletedAt follows the same skip rule as comment, using index 15 and bit 32768 on the
            // way back.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || selectionDoc.deletedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, selectionDoc.deletedAt);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SelectionDoc) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // The serial name and the element count of 16 must agree with the sixteen addElement
            // calls. Their order fixes the indices used by every encode and decode call above.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.SelectionDoc", serializer, 16);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("revision", false);
            pluginDescriptor.addElement("learnerId", false);
            pluginDescriptor.addElement("bookId", false);
            pluginDescriptor.addElement("fragmentId", false);
            pluginDescriptor.addElement("sessionId", false);
            pluginDescriptor.addElement("anchors", false);
            pluginDescriptor.addElement("quotedText", false);
            pluginDescriptor.addElement("requestType", false);
            // true marks comment optional, matching the bit 512 that the 32255 mask leaves out.
            // deletedAt, at index 15, is marked the same way.
            pluginDescriptor.addElement("comment", true);
            pluginDescriptor.addElement("helpTiming", false);
            pluginDescriptor.addElement("createdAt", false);
            pluginDescriptor.addElement("phase", false);
            pluginDescriptor.addElement("contextBefore", false);
            pluginDescriptor.addElement("contextAfter", false);
            pluginDescriptor.addElement("deletedAt", true);
            descriptor = pluginDescriptor;
        }
    }

    // Lazily created serializer for the anchors list, indexed by element position.
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(21)), null, null, null, null, null, null, null, null, null};
}
