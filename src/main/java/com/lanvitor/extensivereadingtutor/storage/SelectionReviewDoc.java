/*
 * Carries a selection id and revision, a status and explanation, three optional text fields and a
 * list of source quotes in final fields, and converts that value to and from any
 * kotlinx.serialization format. On writing, the nested $serializer always emits the four required
 * properties, and emits the optional ones only when they differ from their defaults or the format
 * asks for defaults. On reading, it sets one bit per property it meets, and the bitmask
 * constructor rejects input lacking a required property and gives absent optional ones null or an
 * empty list. The static serializers array supplies the list serializer to decoding, encoding and
 * childSerializers alike.
 */
package com.lanvitor.extensivereadingtutor.storage;


import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.session.DocSerializerSource;

import util.HashUtil;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Value type whose equals, hashCode and toString cover all eight properties in the same order the
 * descriptor declares them.
 */
public final class SelectionReviewDoc {

    /**
     * Static entry point whose serializer() hands back $serializer.INSTANCE, the same object the
     * bitmask constructor uses to describe a missing field.
     */
    public static final SelectionReviewDocCompanion Companion = new SelectionReviewDocCompanion();

    // Lazily built property serializers; only sourceQuotes needs one
    public static final Lazy[] serializers = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(22)),
    };

    /**
     * Required; must be non-null when built directly, and decoding fails without it.
     */
    public final String selectionId;
    /**
     * Required even though a missing int would otherwise read as 0; bit 2 enforces its presence on
     * decode.
     */
    public final int selectionRevision;
    public final String status;
    public final String explanation;
    /**
     * Optional; null both when absent from input and when explicitly null.
     */
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    /**
     * Never null: the direct constructor checks it and the bitmask constructor substitutes the
     * empty list when bit 128 is clear.
     */
    public final List sourceQuotes;

    /**
     * Used by deserialize: bit n of seen is set when element n was read, with n matching the
     * descriptor index. Example: input with the four required keys plus nuance gives seen =
     * 1|2|4|8|32 = 47; 47 & 15 is 15, so it passes, contextualMeaning and example become null,
     * nuance is kept and sourceQuotes becomes the empty list. Without explanation, seen would be
     * 7, and 7 & 15 is not 15, so it throws.
     */
    public SelectionReviewDoc(int seen, String selectionId, int selectionRevision, String status, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes) {
        // The four lowest bits mark the required properties
        if (15 != (seen & 15)) {
            // Throws MissingFieldException naming the required indices whose bits are absent,
            // using the descriptor for the property names.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // Ends the branch for Java so each final field is assigned exactly once on the path
            // below.
            throw null;
        }
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.status = status;
        this.explanation = explanation;
        // Bits 16, 32 and 64 guard the three optional strings; a clear bit means the key never
        // appeared, so the local's value is ignored.
        if ((seen & 16) == 0) {
            this.contextualMeaning = null;
        } else {
            this.contextualMeaning = contextualMeaning;
        }
        if ((seen & 32) == 0) {
            this.nuance = null;
        } else {
            this.nuance = nuance;
        }
        if ((seen & 64) == 0) {
            this.example = null;
        } else {
            this.example = example;
        }
        // An absent list becomes the shared EmptyList rather than null, matching the default that
        // serialize skips.
        if ((seen & 128) == 0) {
            this.sourceQuotes = EmptyList.INSTANCE;
        } else {
            this.sourceQuotes = sourceQuotes;
        }
    }

    /**
     * Direct constructor with no presence tracking; the optional strings may be null, but the four
     * reference checks throw for a null id, status, explanation or quote list.
     */
    public SelectionReviewDoc(final String selectionId, final int selectionRevision, final String status, final String explanation, final String contextualMeaning, final String nuance, final String example, final List sourceQuotes) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        Intrinsics.checkNotNullParameter(sourceQuotes, "sourceQuotes");
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.status = status;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
    }

    /**
     * Two reviews are equal only when all eight properties match; Intrinsics.areEqual treats two
     * nulls as equal, and the lists compare element by element through List.equals.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionReviewDoc)) {
            return false;
        }
        final SelectionReviewDoc selectionReviewDoc = (SelectionReviewDoc) obj;
        // Short-circuits at the first differing property, checking in declaration order.
        return Intrinsics.areEqual(this.selectionId, selectionReviewDoc.selectionId) ? this.selectionRevision == selectionReviewDoc.selectionRevision ? Intrinsics.areEqual(this.status, selectionReviewDoc.status) ? Intrinsics.areEqual(this.explanation, selectionReviewDoc.explanation) ? Intrinsics.areEqual(this.contextualMeaning, selectionReviewDoc.contextualMeaning) ? Intrinsics.areEqual(this.nuance, selectionReviewDoc.nuance) ? Intrinsics.areEqual(this.example, selectionReviewDoc.example) ? Intrinsics.areEqual(this.sourceQuotes, selectionReviewDoc.sourceQuotes) : false : false : false : false : false : false : false;
    }

    /**
     * Builds the hash in field order so that objects equal under equals give the same result.
     */
    @Override
    public final int hashCode() {
        // Seeds the running value with the id's hash times 31; the id is non-null, so this never
        // throws.
        final int hash = this.selectionId.hashCode() * 31;
        // Folds the revision, then status, then explanation into the running value through the
        // HashUtil helpers, passing 31 as the multiplier each time.
        final int requiredHash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixInt(this.selectionRevision, hash, 31), 31, this.status), 31, this.explanation);
        final String contextualMeaning = this.contextualMeaning;
        // Each optional string adds its hash, or 0 when null, before the running total is
        // multiplied by 31 again.
        final int meaningHash = (requiredHash + (contextualMeaning == null ? 0 : contextualMeaning.hashCode())) * 31;
        final String nuance = this.nuance;
        final int nuanceHash = (meaningHash + (nuance == null ? 0 : nuance.hashCode())) * 31;
        final String example = this.example;
        final int exampleHash = (nuanceHash + (example != null ? example.hashCode() : 0)) * 31;
        // The list's hash is added last with no further multiplication, so for a given prefix two
        // reviews differing only in their quotes differ by exactly the difference in list hashes.
        return this.sourceQuotes.hashCode() + exampleHash;
    }

    /**
     * Null optional fields print as the text null, and the quote list uses its own toString.
     */
    @Override
    public final String toString() {
        return "SelectionReviewDoc(selectionId=" + this.selectionId + ", selectionRevision=" + this.selectionRevision + ", status=" + this.status + ", explanation="
                + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ")";
    }

    /**
     * Singleton serializer; every property index used below matches the order of addElement calls
     * in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, so INSTANCE already exists when the block passes it to
         * the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The descriptor name is the fully qualified class name, and 8 is the element count,
            // which must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.SelectionReviewDoc", INSTANCE, 8);
            serialDescriptor.addElement("selectionId", false);
            serialDescriptor.addElement("selectionRevision", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("explanation", false);
            // Elements whose second argument is true may be missing from input; the first four are
            // false and must be present.
            serialDescriptor.addElement("contextualMeaning", true);
            serialDescriptor.addElement("nuance", true);
            serialDescriptor.addElement("example", true);
            serialDescriptor.addElement("sourceQuotes", true);
            descriptor = serialDescriptor;
        }

        /**
         * Reads elements in whatever order the format yields them and then hands the collected
         * values and the seen mask to the bitmask constructor, which does all the required-field
         * and default handling.
         */
        @Override
        public final SelectionReviewDoc deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            // Every beginStructure must be paired with the endStructure after the loop, or formats
            // that check for trailing content will not run that check.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Fetching the array here lets case 7 force the lazy list serializer only when the
            // input actually contains quotes.
            Lazy[] serializers = SelectionReviewDoc.serializers;
            String selectionId = null;
            String status = null;
            String explanation = null;
            String contextualMeaning = null;
            String nuance = null;
            String example = null;
            List sourceQuotes = null;
            // Starts empty, and each case ORs in 1 shifted by its index.
            int seen = 0;
            int selectionRevision = 0;
            // Loop flag; it is cleared only when decodeElementIndex reports the end of the
            // structure.
            int reading = 1;
            while (reading != 0) {
                // Returns the next present element's descriptor index, so optional keys missing
                // from input produce no call here at all.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // Minus one is the decoder's end-of-structure signal.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        selectionId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        selectionRevision = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        status = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        explanation = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        // The nullable decode accepts an explicit null in input, which still sets
                        // the bit, so the constructor keeps that null.
                        contextualMeaning = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, contextualMeaning);
                        seen |= 0x10;
                        continue;
                    case 5:
                        nuance = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, nuance);
                        seen |= 0x20;
                        continue;
                    case 6:
                        example = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, example);
                        seen |= 0x40;
                        continue;
                    case 7:
                        // The previous value is passed as the old value so that a format may merge
                        // a repeated key into it.
                        sourceQuotes = (List) input.decodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), sourceQuotes);
                        seen |= 0x80;
                        continue;
                    // Any index outside 0 to 7 from the decoder aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Required-field validation happens inside this constructor, not in the loop.
            return new SelectionReviewDoc(seen, selectionId, selectionRevision, status, explanation, contextualMeaning, nuance, example, sourceQuotes);
        }

        /**
         * Writes the required elements unconditionally, then each optional one only when it
         * differs from its default or the format's shouldEncodeElementDefault asks for defaults.
         */
        public final void serialize(Encoder encoder, SelectionReviewDoc value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite;
            // The same encoder is bound to output, composite and elementEncoder; each name refers
            // to one object.
            CompositeEncoder output = composite = encoder.beginStructure(descriptor);
            CompositeEncoder elementEncoder = composite;
            elementEncoder.encodeStringElement(descriptor, 0, value.selectionId);
            elementEncoder.encodeIntElement(descriptor, 1, value.selectionRevision);
            elementEncoder.encodeStringElement(descriptor, 2, value.status);
            elementEncoder.encodeStringElement(descriptor, 3, value.explanation);
            // The format's answer is asked before the value is examined, for each optional index
            // in turn.
            boolean encodeMeaning = elementEncoder.shouldEncodeElementDefault(descriptor, 4);
            String contextualMeaning = value.contextualMeaning;
            // A null optional string is skipped by default, and decoding the omission gives back
            // null, so round trips preserve the value.
            if (encodeMeaning || contextualMeaning != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, contextualMeaning);
            }
            boolean encodeNuance = elementEncoder.shouldEncodeElementDefault(descriptor, 5);
            String nuance = value.nuance;
            if (encodeNuance || nuance != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, nuance);
            }
            boolean encodeExample = elementEncoder.shouldEncodeElementDefault(descriptor, 6);
            String example = value.example;
            if (encodeExample || example != null) {
                elementEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, example);
            }
            boolean encodeQuotes = elementEncoder.shouldEncodeElementDefault(descriptor, 7);
            List sourceQuotes = value.sourceQuotes;
            // Compared with areEqual against EmptyList, so by List equality any empty list is
            // omitted; decoding the omission then yields EmptyList, which equals the original.
            if (encodeQuotes || !Intrinsics.areEqual(sourceQuotes, EmptyList.INSTANCE)) {
                elementEncoder.encodeSerializableElement(descriptor, 7, (KSerializer) SelectionReviewDoc.serializers[7].getValue(), sourceQuotes);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge required by the serializer interface; a value of any other class fails
         * the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SelectionReviewDoc) value);
        }

        /**
         * Private, so INSTANCE remains the only instance.
         */
        private $serializer() {}

        /**
         * Gives formats the per-index serializers in descriptor order; they must agree with the
         * ones deserialize and serialize use.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SelectionReviewDoc.serializers;
            Object[] children = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[1] = IntSerializer.INSTANCE;
            children[2] = stringSerializer;
            children[3] = stringSerializer;
            // Slots 4 to 6 wrap the string serializer as nullable, matching the nullable element
            // calls used for those indices.
            children[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            // Forces the lazy list serializer if nothing has forced it before.
            children[7] = serializers[7].getValue();
            return (KSerializer[]) children;
        }

        /**
         * Returns the one descriptor built in the static block, shared by all calls.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * No type parameters, so an empty array.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
