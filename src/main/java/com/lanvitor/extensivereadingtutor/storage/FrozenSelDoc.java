/*
 * Holds one immutable record of nine fields, together with the kotlinx.serialization serializer
 * that reads and writes it. The nested $serializer keeps a single descriptor that lists the nine
 * elements by index. serialize writes the elements in that index order, while deserialize accepts
 * them in whatever order the decoder reports and records each one in a bit mask. That mask goes to
 * the first constructor, which rejects the record unless every element other than comment was
 * seen. The second constructor is for direct creation in code, and equals, hashCode and toString
 * all cover the same nine fields.
 */
package com.lanvitor.extensivereadingtutor.storage;

import util.HashUtil;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


import kotlinx.serialization.encoding.CompositeEncoder;

import app.session.DocSerializerSource;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FrozenSelDoc {

    public final String id;

    public final int revision;

    /**
     * Raw List whose elements are read and written by the lazily created serializer at index 2 of
     * fieldSerializers; the second constructor does not null-check it.
     */
    public final List anchors;

    public final String quotedText;

    public final String requestType;

    /**
     * The only nullable field and the only element marked optional in the descriptor; when it is
     * absent from input it becomes null.
     */
    public final String comment;

    public final String contextBefore;

    public final String contextAfter;

    public final String helpTiming;

    // Per-element serializers; only the anchors list needs one, created lazily.
    public static final Lazy[] fieldSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(7)), null, null, null, null, null, null};

    public static final FrozenSelDocCompanion Companion = new FrozenSelDocCompanion();

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            $serializer frozenSelDocSerializer = new $serializer();
            INSTANCE = frozenSelDocSerializer;
            $stable = 8;
            // The element count 9 and the order of the addElement calls fix each field's index,
            // with id at 0 and helpTiming at 8; childSerializers, deserialize, serialize and the
            // bit positions in the constructor mask all rely on these indices, so reordering here
            // means updating all of them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.FrozenSelDoc", frozenSelDocSerializer, 9);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("revision", false);
            pluginGeneratedSerialDescriptor.addElement("anchors", false);
            pluginGeneratedSerialDescriptor.addElement("quotedText", false);
            pluginGeneratedSerialDescriptor.addElement("requestType", false);
            // The true flag marks comment as optional, so it may be left out of encoded output or
            // be missing from input.
            pluginGeneratedSerialDescriptor.addElement("comment", true);
            pluginGeneratedSerialDescriptor.addElement("contextBefore", false);
            pluginGeneratedSerialDescriptor.addElement("contextAfter", false);
            pluginGeneratedSerialDescriptor.addElement("helpTiming", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            Lazy[] fieldSerializers1 = FrozenSelDoc.fieldSerializers;
            // Array positions must match descriptor indices; position 2 forces the lazy anchors
            // serializer, and position 5 wraps the string serializer as nullable because comment
            // may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) fieldSerializers1[2].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public FrozenSelDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // All reads between beginStructure and endStructure go through this composite decoder;
            // descriptor2 is kept for the closing endStructure call.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            Lazy[] fieldSerializers1 = FrozenSelDoc.fieldSerializers;
            String id = null;
            List anchors = null;
            String quotedText = null;
            String requestType = null;
            String comment = null;
            String contextBefore = null;
            String contextAfter = null;
            String helpTiming = null;
            // Bit n is set once element n has been read; for example, input holding only id and
            // revision leaves bitMask at 3.
            int bitMask = 0;
            int revision = 0;
            // Loops until decodeElementIndex reports -1, meaning no elements remain; elements may
            // arrive in any order.
            int readMore = 1;
            while (readMore != 0) {
                int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(getDescriptor());
                switch (elementIndex) {
                    case -1:
                        readMore = 0;
                        break;
                    case 0:
                        id = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        revision = compositeDecoderBeginStructure.decodeIntElement(getDescriptor(), 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        // The current anchors value is passed as the old value, and the element
                        // serializer comes from the same lazy slot that serialize uses.
                        anchors = (List) compositeDecoderBeginStructure.decodeSerializableElement(getDescriptor(), 2, (KSerializer) fieldSerializers1[2].getValue(), anchors);
                        bitMask |= 4;
                        break;
                    case 3:
                        quotedText = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 3);
                        bitMask |= 8;
                        break;
                    case 4:
                        requestType = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 4);
                        bitMask |= 16;
                        break;
                    case 5:
                        // Decoded with the nullable method, so an explicit null in the input is
                        // accepted and still sets bit 32.
                        comment = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE, comment);
                        bitMask |= 32;
                        break;
                    case 6:
                        contextBefore = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 6);
                        bitMask |= 64;
                        break;
                    case 7:
                        contextAfter = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 7);
                        bitMask |= 128;
                        break;
                    case 8:
                        helpTiming = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 8);
                        bitMask |= 256;
                        break;
                    default:
                        // Any index outside 0 to 8 is not defined by this descriptor, so decoding
                        // stops with an exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // Missing required elements are not checked here; the mask-taking constructor does
            // that check and throws if any are absent.
            return new FrozenSelDoc(bitMask, id, revision, anchors, quotedText, requestType, comment, contextBefore, contextAfter, helpTiming);
        }

        public void serialize(Encoder encoder, FrozenSelDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            CompositeEncoder structureEncoder = compositeEncoderBeginStructure;
            structureEncoder.encodeStringElement(descriptor2, 0, value.id);
            structureEncoder.encodeIntElement(descriptor2, 1, value.revision);
            structureEncoder.encodeSerializableElement(descriptor2, 2, (KSerializer) FrozenSelDoc.fieldSerializers[2].getValue(), value.anchors);
            structureEncoder.encodeStringElement(descriptor2, 3, value.quotedText);
            structureEncoder.encodeStringElement(descriptor2, 4, value.requestType);
            // Comment is written if the format asks for defaults to be encoded or if it is
            // non-null; a null comment under a format that skips defaults is omitted, and
            // deserialize then leaves bit 32 clear so the constructor sets null.
            boolean encodeComment = structureEncoder.shouldEncodeElementDefault(descriptor2, 5);
            String comment = value.comment;
            if (encodeComment || comment != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, comment);
            }
            structureEncoder.encodeStringElement(descriptor2, 6, value.contextBefore);
            structureEncoder.encodeStringElement(descriptor2, 7, value.contextAfter);
            structureEncoder.encodeStringElement(descriptor2, 8, value.helpTiming);
            // endStructure is called on the same composite encoder that began the structure,
            // closing the nine-element record.
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not a FrozenSelDoc fails
            // the cast with ClassCastException.
            serialize(encoder, (FrozenSelDoc) value);
        }
    }

    // Used by the deserializer; every element except the optional comment (bit 5) must be present.
    public FrozenSelDoc(int seenMask, String id, int revision, List anchors, String quotedText, String requestType, String comment, String contextBefore, String contextAfter, String helpTiming) {
        // 479 is the sum of bits 1, 2, 4, 8, 16, 64, 128 and 256, which is every element except
        // comment (32); for example, a record missing revision gives seenMask 477, and 477 & 479 =
        // 477, so the check fails.
        if (479 != (seenMask & 479)) {
            // The library call throws a missing-field exception naming the absent elements; the
            // throw after it is never reached and only ends this branch for Java.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 479, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.revision = revision;
        this.anchors = anchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        // Bit 32 clear means comment never appeared in the input, so the field takes its default
        // null rather than the passed value.
        if ((seenMask & 32) == 0) {
            this.comment = null;
        } else {
            this.comment = comment;
        }
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.helpTiming = helpTiming;
    }

    /**
     * Parameter order differs from field order, with revision first and anchors last, so callers
     * must follow this signature rather than the declaration order.
     */
    public FrozenSelDoc(int revision, String id, String quotedText, String requestType, String comment, String contextBefore, String contextAfter, String helpTiming, ArrayList anchors) {
        // Six string fields are null-checked here; comment may be null and anchors is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(quotedText, "quotedText");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        Intrinsics.checkNotNullParameter(contextBefore, "contextBefore");
        Intrinsics.checkNotNullParameter(contextAfter, "contextAfter");
        Intrinsics.checkNotNullParameter(helpTiming, "helpTiming");
        this.id = id;
        this.revision = revision;
        this.anchors = anchors;
        this.quotedText = quotedText;
        this.requestType = requestType;
        this.comment = comment;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
        this.helpTiming = helpTiming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrozenSelDoc)) {
            return false;
        }
        FrozenSelDoc otherDoc = (FrozenSelDoc) other;
        // Compares all nine fields; Intrinsics.areEqual treats two nulls as equal, which matters
        // for comment and anchors.
        return Intrinsics.areEqual(this.id, otherDoc.id) && this.revision == otherDoc.revision && Intrinsics.areEqual(this.anchors, otherDoc.anchors) && Intrinsics.areEqual(this.quotedText, otherDoc.quotedText) && Intrinsics.areEqual(this.requestType, otherDoc.requestType) && Intrinsics.areEqual(this.comment, otherDoc.comment) && Intrinsics.areEqual(this.contextBefore, otherDoc.contextBefore) && Intrinsics.areEqual(this.contextAfter, otherDoc.contextAfter) && Intrinsics.areEqual(this.helpTiming, otherDoc.helpTiming);
    }

    @Override
    public final int hashCode() {
        int commentHash;
        // Combines the fields in declaration order through the HashUtil helpers with multiplier
        // 31, starting from id's hash times 31; any field compared in equals must also be folded
        // in here so that equal objects hash equally.
        int iHashList = HashUtil.hashList(this.anchors, HashUtil.hashInt(this.revision, this.id.hashCode() * 31, 31), 31);
        int iHashString = HashUtil.hashString(HashUtil.hashString(iHashList, 31, this.quotedText), 31, this.requestType);
        String comment = this.comment;
        // A null comment contributes 0, so equal objects whose comments are both null get the same
        // hash.
        if (comment == null) {
            commentHash = 0;
        } else {
            commentHash = comment.hashCode();
        }
        int i = (iHashString + commentHash) * 31;
        int contextHash = HashUtil.hashString(HashUtil.hashString(i, 31, this.contextBefore), 31, this.contextAfter);
        // helpTiming's hash is added last, with no further multiply.
        return this.helpTiming.hashCode() + contextHash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        int revision = this.revision;
        List anchors = this.anchors;
        String quotedText = this.quotedText;
        String requestType = this.requestType;
        String comment = this.comment;
        String contextBefore = this.contextBefore;
        String contextAfter = this.contextAfter;
        String helpTiming = this.helpTiming;
        // Produces text of the form FrozenSelDoc(id=..., revision=..., ...) with the fields in
        // declaration order; a null comment appears as null.
        StringBuilder sbStoreField = new StringBuilder("FrozenSelDoc(id=");
        sbStoreField.append(id);
        sbStoreField.append(", revision=");
        sbStoreField.append(revision);
        sbStoreField.append(", anchors=");
        sbStoreField.append(anchors);
        sbStoreField.append(", quotedText=");
        sbStoreField.append(quotedText);
        sbStoreField.append(", requestType=");
        sbStoreField.append(requestType);
        sbStoreField.append(", comment=");
        sbStoreField.append(comment);
        sbStoreField.append(", contextBefore=");
        sbStoreField.append(contextBefore);
        sbStoreField.append(", contextAfter=");
        sbStoreField.append(contextAfter);
        sbStoreField.append(", helpTiming=");
        // HashUtil.finishString receives the builder, the final helpTiming value and the closing
        // parenthesis, and its return value is the finished string.
        return HashUtil.finishString(sbStoreField, helpTiming, ")");
    }
}
