/*
 * Holds a session's review record as an immutable value: a session id, three required lists, a
 * required string, a long createdAt, an optional list and an optional string. It also provides
 * field-wise equals, hashCode and toString, and a kotlinx.serialization serializer. The
 * serializers for its four list elements come from lazily created entries of $childSerializers,
 * which childSerializers, deserialize and serialize all read at matching element indices. Decoding
 * requires elements 0–5. selectionReviews and feedbackResponse are skipped on write when equal to
 * their defaults (empty list, null) and restored to those defaults on read through the mask
 * constructor.
 */
package com.lanvitor.extensivereadingtutor.storage;

import util.HashUtil;

import app.session.DocSerializerSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ReviewDoc {
    public static final ReviewDocCompanion Companion = new ReviewDocCompanion();

    /**
     * Indexed by element number: slots 1, 2, 3 and 6 hold lazy list serializers, and the other
     * slots are null because those elements use built-in serializers directly.
     */
    public static final Lazy[] $childSerializers;

    public final String sessionId;
    public final List results;
    public final List proposalIds;
    public final List recommendations;
    public final String aiCallId;
    public final long createdAt;
    public final List selectionReviews;
    public final String feedbackResponse;

    static {
        // List elements get lazily created serializers
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets several threads compute a slot at the same time; the first stored
        // result is the one every reader then gets.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(mode, new DocSerializerSource(13)),
                LazyKt.lazy(mode, new DocSerializerSource(14)), LazyKt.lazy(mode, new DocSerializerSource(15)),
                null, null, LazyKt.lazy(mode, new DocSerializerSource(16)), null};
    }

    /**
     * Called by deserialize, with bit 1<<n set in mask0 for each element n that was read.
     */
    public ReviewDoc(int mask0, String sessionId, List results, List proposalIds, List recommendations, String aiCallId, long createdAt, List selectionReviews, String feedbackResponse) {
        // Verify mandatory fields
        var mandatory = (1 | 2 | 4 | 8 | 0x10 | 0x20);
        // mandatory is 63 (bits 0–5); for example, input without createdAt gives a mask of 31, so
        // the missing-field exception is thrown with the descriptor to name the absent element.
        if (mandatory != (mask0 & mandatory)) {
            PluginExceptionsKt.throwMissingFieldException(
                mask0,
                mandatory,
                ReviewDoc.$serializer.INSTANCE.getDescriptor()
            );
            // Never reached because the call above throws; it only closes the branch for Java's
            // definite-assignment rules on the final fields.
            throw null;
        }

        this.sessionId = sessionId;
        this.results = results;
        this.proposalIds = proposalIds;
        this.recommendations = recommendations;
        this.aiCallId = aiCallId;
        this.createdAt = createdAt;

        // Example: a mask of 63 means neither optional element was read, so selectionReviews
        // becomes Kotlin's shared EmptyList and feedbackResponse stays null.
        if ((mask0 & 0x40) == 0) {

            // Use property default
            this.selectionReviews = EmptyList.INSTANCE;
        } else {

            // Assign decoded value
            this.selectionReviews = selectionReviews;
        }

        if ((mask0 & 0x80) == 0) {

            // Use property default
            this.feedbackResponse = null;
        } else {

            // Assign decoded value
            this.feedbackResponse = feedbackResponse;
        }
    }

    /**
     * Only sessionId, recommendations and aiCallId are null-checked; results, proposalIds,
     * selectionReviews and feedbackResponse are stored as given.
     */
    public ReviewDoc(String sessionId, ArrayList results, ArrayList proposalIds, List recommendations, String aiCallId, long createdAt, ArrayList selectionReviews, String feedbackResponse) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(recommendations, "recommendations");
        Intrinsics.checkNotNullParameter(aiCallId, "aiCallId");

        // Assign referenced fields
        this.sessionId = sessionId;
        this.results = results;
        this.proposalIds = proposalIds;
        this.recommendations = recommendations;
        this.aiCallId = aiCallId;
        this.createdAt = createdAt;
        this.selectionReviews = selectionReviews;
        this.feedbackResponse = feedbackResponse;
    }

    /**
     * Compares the eight fields in declaration order and returns at the first mismatch; list
     * fields use their own equals through Intrinsics.areEqual, and createdAt is compared as a
     * primitive.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReviewDoc)) {
            return false;
        }

        ReviewDoc o1 = (ReviewDoc)other;
        boolean areequal = Intrinsics.areEqual(this.sessionId, o1.sessionId);
        if (!areequal) {
            return false;
        }

        if (!Intrinsics.areEqual(this.results, o1.results)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.proposalIds, o1.proposalIds)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.recommendations, o1.recommendations)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.aiCallId, o1.aiCallId)) {
            return false;
        }

        if (this.createdAt != o1.createdAt) {
            return false;
        }

        if (!Intrinsics.areEqual(this.selectionReviews, o1.selectionReviews)) {
            return false;
        }

        return Intrinsics.areEqual(this.feedbackResponse, o1.feedbackResponse);
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId's hash times 31, then passes the running value and 31 to HashUtil
        // for each later field in declaration order.
        int functionresult = this.sessionId.hashCode() * 31;
        functionresult = HashUtil.combineList(this.results, functionresult, 31);
        functionresult = HashUtil.combineList(this.proposalIds, functionresult, 31);
        functionresult = HashUtil.combineString(HashUtil.combineList(this.recommendations, functionresult, 31), 31, this.aiCallId);
        functionresult = HashUtil.combineLong(this.createdAt, functionresult, 31);
        functionresult = HashUtil.combineList(this.selectionReviews, functionresult, 31);

        // A null feedbackResponse contributes 0, and this last term is added without a further
        // multiply.
        int hash2 = 0;
        if (this.feedbackResponse != null)
            hash2 = this.feedbackResponse.hashCode();

        return functionresult + hash2;
    }

    @Override
    public final String toString() {
        // Plain concatenation in field order; each list is shown through its own toString.
        return "ReviewDoc(sessionId=" + this.sessionId + ", results=" + this.results + ", proposalIds=" + this.proposalIds + ", recommendations=" +
            this.recommendations + ", aiCallId=" + this.aiCallId + ", createdAt=" + this.createdAt + ", selectionReviews=" +
            this.selectionReviews + ", feedbackResponse=" + this.feedbackResponse + ")";
    }

    /**
     * Singleton serializer whose descriptor indices 0–7 line up with the $childSerializers slots
     * and the mask bits.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Eight elements in field order; only selectionReviews and feedbackResponse are
            // flagged optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.ReviewDoc", INSTANCE, 8);
            serialDescriptor.addElement("sessionId", false);
            serialDescriptor.addElement("results", false);
            serialDescriptor.addElement("proposalIds", false);
            serialDescriptor.addElement("recommendations", false);
            serialDescriptor.addElement("aiCallId", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("selectionReviews", true);
            serialDescriptor.addElement("feedbackResponse", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Reading each lazy value here creates that list serializer on first use.
            Lazy lazyResults = $childSerializers[1];
            Lazy lazyProposalIds = $childSerializers[2];
            Lazy lazyRecommendations = $childSerializers[3];
            Lazy lazySelectionReviews = $childSerializers[6];
            // Returned in index order: lazy list serializers at 1, 2, 3 and 6, built-in
            // serializers elsewhere, and a nullable string serializer at 7.
            return new KSerializer[]{
                StringSerializer.INSTANCE,
                (KSerializer)lazyResults.getValue(),
                (KSerializer)lazyProposalIds.getValue(),
                (KSerializer)lazyRecommendations.getValue(),
                (KSerializer)StringSerializer.INSTANCE,
                (KSerializer)LongSerializer.INSTANCE,
                (KSerializer)lazySelectionReviews.getValue(),
                (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)
            };
        }

        /**
         * Loops until the decoder reports -1, sets bit 1<<index for each element read, and builds
         * the object through the mask constructor, which enforces elements 0–5.
         */
        @Override
        public final ReviewDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor localdescriptor = descriptor;
            CompositeDecoder compositedecoder = decoder.beginStructure(localdescriptor);
            Lazy[] lazyarr = $childSerializers;

            // Placeholders such as createdAt = 0 never reach an object for required elements,
            // because the constructor throws unless bits 0–5 are all set.
            boolean bit = true;
            int i = 0;
            String sessionId = null;
            List results = null;
            List proposalIds = null;
            List recommendations = null;
            String aiCallId = null;
            long createdAt = 0L;
            List selectionReviews = null;
            String feedbackResponse = null;

            while (bit) {
                int index = compositedecoder.decodeElementIndex(localdescriptor);
                switch (index) {
                    case -1:
                        bit = false;
                        break;
                    case 0:
                        sessionId = compositedecoder.decodeStringElement(localdescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        // The previously decoded list is passed as the previous value in case the
                        // element occurs again.
                        results = (List)compositedecoder.decodeSerializableElement(localdescriptor, 1, (KSerializer)lazyarr[1].getValue(), results);
                        i |= 2;
                        break;
                    case 2:
                        proposalIds = (List)compositedecoder.decodeSerializableElement(localdescriptor, 2, (KSerializer)lazyarr[2].getValue(), proposalIds);
                        i |= 4;
                        break;
                    case 3:
                        recommendations = (List)compositedecoder.decodeSerializableElement(localdescriptor, 3, (KSerializer)lazyarr[3].getValue(), recommendations);
                        i |= 8;
                        break;
                    case 4:
                        aiCallId = compositedecoder.decodeStringElement(localdescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        createdAt = compositedecoder.decodeLongElement(localdescriptor, 5);
                        i |= 32;
                        break;
                    case 6:
                        selectionReviews = (List)compositedecoder.decodeSerializableElement(localdescriptor, 6, (KSerializer)lazyarr[6].getValue(), selectionReviews);
                        i |= 64;
                        break;
                    case 7:
                        feedbackResponse = (String)compositedecoder.decodeNullableSerializableElement(localdescriptor, 7, StringSerializer.INSTANCE, feedbackResponse);
                        i |= 128;
                        break;
                    default:
                        // Any index other than 0–7 or -1 is not in the descriptor, so decoding
                        // fails.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed after every element has been consumed and before the object
            // is built.
            compositedecoder.endStructure(localdescriptor);
            return new ReviewDoc(
                i, sessionId,
                results, proposalIds, recommendations, aiCallId, createdAt, selectionReviews, feedbackResponse
            );
        }

        /**
         * Writes elements 0–5 in index order every time; the two optional elements follow only
         * when needed.
         */
        public final void serialize(Encoder encoder, ReviewDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor localdescriptor = descriptor;
            CompositeEncoder compositeencoder = encoder.beginStructure(localdescriptor);
            compositeencoder.encodeStringElement(localdescriptor, 0, value.sessionId);
            // Uses the same lazy slots as deserialize, so each list is written and read by the
            // same serializer.
            Lazy[] lazyarr = $childSerializers;
            compositeencoder.encodeSerializableElement(localdescriptor, 1, (KSerializer)lazyarr[1].getValue(), value.results);
            compositeencoder.encodeSerializableElement(localdescriptor, 2, (KSerializer)lazyarr[2].getValue(), value.proposalIds);
            compositeencoder.encodeSerializableElement(localdescriptor, 3, (KSerializer)lazyarr[3].getValue(), value.recommendations);
            compositeencoder.encodeStringElement(localdescriptor, 4, value.aiCallId);
            compositeencoder.encodeLongElement(localdescriptor, 5, value.createdAt);

            // Optional elements are written only when they differ from their defaults
            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 6) || !Intrinsics.areEqual(value.selectionReviews, EmptyList.INSTANCE)) {
                // Intrinsics.areEqual uses list equality, so any empty list counts as the default
                // and is omitted, and the reader then restores EmptyList.
                compositeencoder.encodeSerializableElement(localdescriptor, 6, (KSerializer)lazyarr[6].getValue(), value.selectionReviews);
            }

            if (compositeencoder.shouldEncodeElementDefault(localdescriptor, 7) || value.feedbackResponse != null) {
                // A null feedbackResponse is omitted unless the encoder asks for defaults, and the
                // reader then restores null.
                compositeencoder.encodeNullableSerializableElement(localdescriptor, 7, StringSerializer.INSTANCE, value.feedbackResponse);
            }
            compositeencoder.endStructure(localdescriptor);
        }

        /**
         * Bridge for the untyped KSerializer interface; a value of another type fails at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ReviewDoc)value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The type has no type parameters, so there are no parameter serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
