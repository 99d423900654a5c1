package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;

import app.session.DocSerializerSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Immutable record whose 26 fields map, in declaration order, to serial elements 0–25. Bit n of
 * the presence mask stands for element n.
 */
public final class KnowledgeDoc {

    public static final KnowledgeDocCompanion Companion = new KnowledgeDocCompanion();
    // Lazily created serializers for the list elements (observationIds and evidenceIds).
    public static final Lazy[] $childSerializers = new Lazy[] {null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(8)), null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DocSerializerSource(9)), null, null, null, null};
    /**
     * documentId is stored under the serial name "id". Renaming that name, not the field, is what
     * would stop existing documents from decoding.
     */
    public final String documentId;
    public final String learnerId;
    public final String language;
    public final String conceptId;
    public final String diagnosticKey;
    public final String skillType;
    public final String status;
    public final int successCount;
    public final int weakCount;
    public final int errorCount;
    public final String lastOutcome;
    public final Long lastObservedAt;
    public final String evidenceStrength;
    public final List observationIds;
    public final int independentSuccessUnits;
    public final int assistedSuccessUnits;
    public final int errorUnits;
    public final int distinctContexts;
    public final int distinctStudyDays;
    public final Long lastIndependentSuccessAt;
    public final Long lastErrorAt;
    public final List evidenceIds;
    public final String projectorVersion;
    public final String statusReason;
    public final boolean stale;
    public final String senseScope;

    // Deserialization constructor: bit n of seen1 is set when element n was present in the input.
    public KnowledgeDoc(int seen1, String id, String learnerId, String language, String conceptId, String diagnosticKey, String skillType, String status, int successCount, int weakCount, int errorCount, String lastOutcome, Long lastObservedAt, String evidenceStrength, List observationIds, int independentSuccessUnits, int assistedSuccessUnits, int errorUnits, int distinctContexts, int distinctStudyDays, Long lastIndependentSuccessAt, Long lastErrorAt, List evidenceIds, String projectorVersion, String statusReason, boolean stale, String senseScope) {
        // 13287 is the mask of the required elements. 13287 = 0x33E7 sets bits 0, 1, 2, 5, 6, 7,
        // 8, 9, 12 and 13. Those are id, learnerId, language, skillType, status, the three counts,
        // evidenceStrength and observationIds, exactly the elements registered with false below.
        // Making an element optional or required means changing both this mask and its addElement(...)
        // flag.
        if ((13287 & (seen1)) != 13287) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 13287, KnowledgeDoc.$serializer.INSTANCE.getDescriptor());
            // This is reached only if the call above returns, and throw null then raises a
            // NullPointerException. Either way, an object with a missing required element is never
            // built.
            throw null;
        }
        // Required elements are copied without a presence test, since the mask check above has
        // already guaranteed them.
        this.documentId = id;
        this.learnerId = learnerId;
        this.language = language;
        if ((seen1 & 8) == 0) {
            this.conceptId = null;
        } else {
            this.conceptId = conceptId;
        }
        if ((seen1 & 16) == 0) {
            this.diagnosticKey = null;
        } else {
            this.diagnosticKey = diagnosticKey;
        }
        this.skillType = skillType;
        this.status = status;
        this.successCount = successCount;
        this.weakCount = weakCount;
        this.errorCount = errorCount;
        if ((seen1 & 1024) == 0) {
            this.lastOutcome = null;
        } else {
            this.lastOutcome = lastOutcome;
        }
        if ((seen1 & 2048) == 0) {
            this.lastObservedAt = null;
        } else {
            this.lastObservedAt = lastObservedAt;
        }
        this.evidenceStrength = evidenceStrength;
        this.observationIds = observationIds;
        if ((seen1 & 16384) == 0) {
            this.independentSuccessUnits = 0;
        } else {
            this.independentSuccessUnits = independentSuccessUnits;
        }
        if ((seen1 & 32768) == 0) {
            this.assistedSuccessUnits = 0;
        } else {
            this.assistedSuccessUnits = assistedSuccessUnits;
        }
        if ((seen1 & 65536) == 0) {
            this.errorUnits = 0;
        } else {
            this.errorUnits = errorUnits;
        }
        if ((seen1 & 131072) == 0) {
            this.distinctContexts = 0;
        } else {
            this.distinctContexts = distinctContexts;
        }
        if ((seen1 & 262144) == 0) {
            this.distinctStudyDays = 0;
        } else {
            this.distinctStudyDays = distinctStudyDays;
        }
        if ((seen1 & 524288) == 0) {
            this.lastIndependentSuccessAt = null;
        } else {
            this.lastIndependentSuccessAt = lastIndependentSuccessAt;
        }
        if ((seen1 & 1048576) == 0) {
            this.lastErrorAt = null;
        } else {
            this.lastErrorAt = lastErrorAt;
        }
        // The fallback is the same shared EmptyList.INSTANCE value that serialize checks, so a document
        // holding that value omits evidenceIds on write and gets it back on read.
        this.evidenceIds = (2097152 & seen1) != 0 ? evidenceIds : EmptyList.INSTANCE;
        // These fallbacks must equal the values serialize compares against when deciding to omit
        // an element. If they drift, documents written with the old default are read back with the
        // new one. Examples are "projector-v1", "" and "SURFACE".
        this.projectorVersion = (4194304 & seen1) != 0 ? projectorVersion : "projector-v1";
        this.statusReason = (8388608 & seen1) != 0 ? statusReason : "";
        if ((16777216 & seen1) == 0) {
            this.stale = false;
        } else {
            this.stale = stale;
        }
        if ((33554432 & seen1) == 0) {
            this.senseScope = "SURFACE";
        } else {
            this.senseScope = senseScope;
        }
    }

    /**
     * This constructor applies no defaults, so every field, including the optional ones, must be
     * supplied. Only the non-nullable reference parameters go through checkNotNullParameter(...). No range is enforced
     * on the counts or units, so negative values are kept as given.
     */
    public KnowledgeDoc(String id, String learnerId, String language, String conceptId, String diagnosticKey, String skillType, String status, int successCount, int weakCount, int errorCount, String lastOutcome, Long lastObservedAt, String evidenceStrength, ArrayList observationIds, int independentSuccessUnits, int assistedSuccessUnits, int errorUnits, int distinctContexts, int distinctStudyDays, Long lastIndependentSuccessAt, Long lastErrorAt, List evidenceIds, String projectorVersion, String statusReason, boolean stale, String senseScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(learnerId, "learnerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillType, "skillType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evidenceStrength, "evidenceStrength");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evidenceIds, "evidenceIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectorVersion, "projectorVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusReason, "statusReason");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(senseScope, "senseScope");
        this.documentId = id;
        this.learnerId = learnerId;
        this.language = language;
        this.conceptId = conceptId;
        this.diagnosticKey = diagnosticKey;
        this.skillType = skillType;
        this.status = status;
        this.successCount = successCount;
        this.weakCount = weakCount;
        this.errorCount = errorCount;
        this.lastOutcome = lastOutcome;
        this.lastObservedAt = lastObservedAt;
        this.evidenceStrength = evidenceStrength;
        this.observationIds = observationIds;
        this.independentSuccessUnits = independentSuccessUnits;
        this.assistedSuccessUnits = assistedSuccessUnits;
        this.errorUnits = errorUnits;
        this.distinctContexts = distinctContexts;
        this.distinctStudyDays = distinctStudyDays;
        this.lastIndependentSuccessAt = lastIndependentSuccessAt;
        this.lastErrorAt = lastErrorAt;
        this.evidenceIds = evidenceIds;
        this.projectorVersion = projectorVersion;
        this.statusReason = statusReason;
        this.stale = stale;
        this.senseScope = senseScope;
    }

    /**
     * All 26 fields take part, so a new field has to be added here, in hashCode and in toString as
     * well.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KnowledgeDoc)) return false;
        KnowledgeDoc doc = (KnowledgeDoc) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(documentId, doc.documentId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(learnerId, doc.learnerId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(language, doc.language)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(conceptId, doc.conceptId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(diagnosticKey, doc.diagnosticKey)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(skillType, doc.skillType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(status, doc.status)) return false;
        if (successCount != doc.successCount) return false;
        if (weakCount != doc.weakCount) return false;
        if (errorCount != doc.errorCount) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lastOutcome, doc.lastOutcome)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lastObservedAt, doc.lastObservedAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(evidenceStrength, doc.evidenceStrength)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(observationIds, doc.observationIds)) return false;
        if (independentSuccessUnits != doc.independentSuccessUnits) return false;
        if (assistedSuccessUnits != doc.assistedSuccessUnits) return false;
        if (errorUnits != doc.errorUnits) return false;
        if (distinctContexts != doc.distinctContexts) return false;
        if (distinctStudyDays != doc.distinctStudyDays) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lastIndependentSuccessAt, doc.lastIndependentSuccessAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lastErrorAt, doc.lastErrorAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(evidenceIds, doc.evidenceIds)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(projectorVersion, doc.projectorVersion)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(statusReason, doc.statusReason)) return false;
        if (stale != doc.stale) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(senseScope, doc.senseScope)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Nullable fields contribute 0 when null. Non-nullable ones call hashCode directly,
        // relying on the constructors never storing null there.
        int result = documentId.hashCode();
        result = 31 * result + learnerId.hashCode();
        result = 31 * result + language.hashCode();
        result = 31 * result + (conceptId == null ? 0 : conceptId.hashCode());
        result = 31 * result + (diagnosticKey == null ? 0 : diagnosticKey.hashCode());
        result = 31 * result + skillType.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + Integer.hashCode(successCount);
        result = 31 * result + Integer.hashCode(weakCount);
        result = 31 * result + Integer.hashCode(errorCount);
        result = 31 * result + (lastOutcome == null ? 0 : lastOutcome.hashCode());
        result = 31 * result + (lastObservedAt == null ? 0 : lastObservedAt.hashCode());
        result = 31 * result + evidenceStrength.hashCode();
        result = 31 * result + observationIds.hashCode();
        result = 31 * result + Integer.hashCode(independentSuccessUnits);
        result = 31 * result + Integer.hashCode(assistedSuccessUnits);
        result = 31 * result + Integer.hashCode(errorUnits);
        result = 31 * result + Integer.hashCode(distinctContexts);
        result = 31 * result + Integer.hashCode(distinctStudyDays);
        result = 31 * result + (lastIndependentSuccessAt == null ? 0 : lastIndependentSuccessAt.hashCode());
        result = 31 * result + (lastErrorAt == null ? 0 : lastErrorAt.hashCode());
        result = 31 * result + evidenceIds.hashCode();
        result = 31 * result + projectorVersion.hashCode();
        result = 31 * result + statusReason.hashCode();
        result = 31 * result + Boolean.hashCode(stale);
        result = 31 * result + senseScope.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label "id" matches the serial name rather than the field name documentId.
        return "KnowledgeDoc(id=" + documentId + ", learnerId=" + learnerId + ", language=" + language + ", conceptId=" + conceptId + ", diagnosticKey=" + diagnosticKey + ", skillType=" + skillType + ", status=" + status + ", successCount=" + successCount + ", weakCount=" + weakCount + ", errorCount=" + errorCount + ", lastOutcome=" + lastOutcome + ", lastObservedAt=" + lastObservedAt + ", evidenceStrength=" + evidenceStrength + ", observationIds=" + observationIds + ", independentSuccessUnits=" + independentSuccessUnits + ", assistedSuccessUnits=" + assistedSuccessUnits + ", errorUnits=" + errorUnits + ", distinctContexts=" + distinctContexts + ", distinctStudyDays=" + distinctStudyDays + ", lastIndependentSuccessAt=" + lastIndependentSuccessAt + ", lastErrorAt=" + lastErrorAt + ", evidenceIds=" + evidenceIds + ", projectorVersion=" + projectorVersion + ", statusReason=" + statusReason + ", stale=" + stale + ", senseScope=" + senseScope + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly")
    public static final class $serializer implements GeneratedSerializer {
        public static final KnowledgeDoc.$serializer INSTANCE = new KnowledgeDoc.$serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The element count 26 must equal the number of addElement(...) calls and the length of both
            // serializer arrays.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lanvitor.extensivereadingtutor.storage.KnowledgeDoc", INSTANCE, 26);
            // Registration order fixes each element's index. That index is also its presence-mask
            // bit, its slot in childSerializers, its case in deserialize and its position in
            // serialize. Reordering breaks every one of those together.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("learnerId", false);
            serialDescriptor.addElement("language", false);
            // true marks the element optional. The set of false entries must match the 13287 mask
            // in the deserialization constructor.
            serialDescriptor.addElement("conceptId", true);
            serialDescriptor.addElement("diagnosticKey", true);
            serialDescriptor.addElement("skillType", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("successCount", false);
            serialDescriptor.addElement("weakCount", false);
            serialDescriptor.addElement("errorCount", false);
            serialDescriptor.addElement("lastOutcome", true);
            serialDescriptor.addElement("lastObservedAt", true);
            serialDescriptor.addElement("evidenceStrength", false);
            serialDescriptor.addElement("observationIds", false);
            serialDescriptor.addElement("independentSuccessUnits", true);
            serialDescriptor.addElement("assistedSuccessUnits", true);
            serialDescriptor.addElement("errorUnits", true);
            serialDescriptor.addElement("distinctContexts", true);
            serialDescriptor.addElement("distinctStudyDays", true);
            serialDescriptor.addElement("lastIndependentSuccessAt", true);
            serialDescriptor.addElement("lastErrorAt", true);
            serialDescriptor.addElement("evidenceIds", true);
            serialDescriptor.addElement("projectorVersion", true);
            serialDescriptor.addElement("statusReason", true);
            serialDescriptor.addElement("stale", true);
            serialDescriptor.addElement("senseScope", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer longSerializer = LongSerializer.INSTANCE;

            // One entry per element in index order. Nullable fields wrap their serializer in
            // getNullable(...), matching the nullable element calls used for them on read and write.
            return new KSerializer[] {
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    stringSerializer,
                    stringSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer),
                    stringSerializer,
                    (KSerializer) $childSerializers[13].getValue(),
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer),
                    (KSerializer) $childSerializers[21].getValue(),
                    stringSerializer,
                    stringSerializer,
                    BooleanSerializer.INSTANCE,
                    stringSerializer
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KnowledgeDoc deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);
            Lazy[] lazy = KnowledgeDoc.$childSerializers;
            // Each case ORs in bit n for element n. The constructor then uses these bits both to
            // reject missing required elements and to pick defaults for absent optional ones.
            int bitMask = 0;
            String id = null, learnerId = null, language = null, conceptId = null, diagnosticKey = null, skillType = null, status = null, lastOutcome = null, evidenceStrength = null, projectorVersion = null, statusReason = null, senseScope = null;
            // These starting values never reach the object for absent optional elements. The
            // constructor replaces them based on bitMask, and a missing required one fails the
            // mask check.
            int successCount = 0, weakCount = 0, errorCount = 0;
            int indeSuccUnits = 0, assistedSuccUnits = 0, errorUnits = 0, distCont = 0, distDays = 0;
            Long lastObservedAt = null, lastIndSucc = null, lastErrorAt = null;
            List observationIds = null, evidenceIds = null;
            boolean stale = false;

            boolean goOn = true;
            while (goOn) {
                int index = compositeDecoder.decodeElementIndex(descriptor1);
                switch (index) {
                    // -1 signals that no elements remain and ends the loop. Elements may arrive in
                    // any order.
                    case -1:
                        goOn = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(descriptor1, 0);
                        bitMask |= 0x1;
                        break;
                    case 1:
                        learnerId = compositeDecoder.decodeStringElement(descriptor1, 1);
                        bitMask |= 0x2;
                        break;
                    case 2:
                        language = compositeDecoder.decodeStringElement(descriptor1, 2);
                        bitMask |= 0x4;
                        break;
                    case 3:
                        conceptId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor1, 3, StringSerializer.INSTANCE, conceptId);
                        bitMask |= 0x8;
                        break;
                    case 4:
                        diagnosticKey = (String) compositeDecoder.decodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, diagnosticKey);
                        bitMask |= 0x10;
                        break;
                    case 5:
                        skillType = compositeDecoder.decodeStringElement(descriptor1, 5);
                        bitMask |= 0x20;
                        break;
                    case 6:
                        status = compositeDecoder.decodeStringElement(descriptor1, 6);
                        bitMask |= 0x40;
                        break;
                    case 7:
                        successCount = compositeDecoder.decodeIntElement(descriptor1, 7);
                        bitMask |= 0x80;
                        break;
                    case 8:
                        weakCount = compositeDecoder.decodeIntElement(descriptor1, 8);
                        bitMask |= 0x100;
                        break;
                    case 9:
                        errorCount = compositeDecoder.decodeIntElement(descriptor1, 9);
                        bitMask |= 0x200;
                        break;
                    case 10:
                        lastOutcome = (String) compositeDecoder.decodeNullableSerializableElement(descriptor1, 10, StringSerializer.INSTANCE, lastOutcome);
                        bitMask |= 0x400;
                        break;
                    case 11:
                        lastObservedAt = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor1, 11, LongSerializer.INSTANCE, lastObservedAt);
                        bitMask |= 0x800;
                        break;
                    case 12:
                        evidenceStrength = compositeDecoder.decodeStringElement(descriptor1, 12);
                        bitMask |= 0x1000;
                        break;
                    case 13:
                        observationIds = (List) compositeDecoder.decodeSerializableElement(descriptor1, 13, (KSerializer) lazy[13].getValue(), observationIds);
                        bitMask |= 0x2000;
                        break;
                    case 14:
                        indeSuccUnits = compositeDecoder.decodeIntElement(descriptor1, 14);
                        bitMask |= 0x4000;
                        break;
                    case 15:
                        assistedSuccUnits = compositeDecoder.decodeIntElement(descriptor1, 15);
                        bitMask |= 0x8000;
                        break;
                    case 16:
                        errorUnits = compositeDecoder.decodeIntElement(descriptor1, 16);
                        bitMask |= 0x10000;
                        break;
                    case 17:
                        distCont = compositeDecoder.decodeIntElement(descriptor1, 17);
                        bitMask |= 0x20000;
                        break;
                    case 18:
                        distDays = compositeDecoder.decodeIntElement(descriptor1, 18);
                        bitMask |= 0x40000;
                        break;
                    case 19:
                        lastIndSucc = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor1, 19, LongSerializer.INSTANCE, lastIndSucc);
                        bitMask |= 0x80000;
                        break;
                    case 20:
                        lastErrorAt = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor1, 20, LongSerializer.INSTANCE, lastErrorAt);
                        bitMask |= 0x100000;
                        break;
                    case 21:
                        evidenceIds = (List) compositeDecoder.decodeSerializableElement(descriptor1, 21, (KSerializer) lazy[21].getValue(), evidenceIds);
                        bitMask |= 0x200000;
                        break;
                    case 22:
                        projectorVersion = compositeDecoder.decodeStringElement(descriptor1, 22);
                        bitMask |= 0x400000;
                        break;
                    case 23:
                        statusReason = compositeDecoder.decodeStringElement(descriptor1, 23);
                        bitMask |= 0x800000;
                        break;
                    case 24:
                        stale = compositeDecoder.decodeBooleanElement(descriptor1, 24);
                        bitMask |= 0x1000000;
                        break;
                    case 25:
                        senseScope = compositeDecoder.decodeStringElement(descriptor1, 25);
                        bitMask |= 0x2000000;
                        break;
                    default:
                        // Any index outside 0–25 aborts decoding with UnknownFieldException carrying that index,
                        // rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // This runs only after the loop has consumed every element. The structure is closed
            // before the object is built, so a failing mask check still leaves the decoder
            // finished.
            compositeDecoder.endStructure(descriptor1);
            // Validation and defaulting happen in the constructor, not here.
            return new KnowledgeDoc(bitMask, id, learnerId, language, conceptId, diagnosticKey, skillType, status, successCount, weakCount, errorCount, lastOutcome, lastObservedAt, evidenceStrength, observationIds, indeSuccUnits, assistedSuccUnits, errorUnits, distCont, distDays, lastIndSucc, lastErrorAt, evidenceIds, projectorVersion, statusReason, stale, senseScope);
        }

        public void serialize(Encoder encoder, KnowledgeDoc value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor1 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor1);
            CompositeEncoder structureEncoder = compositeEncoder;

            structureEncoder.encodeStringElement(descriptor1, 0, value.documentId);
            structureEncoder.encodeStringElement(descriptor1, 1, value.learnerId);
            structureEncoder.encodeStringElement(descriptor1, 2, value.language);

            // Optional elements are written when shouldEncodeElementDefault is true or the value differs from
            // its default. A null conceptId is otherwise left out and comes back as null on read.
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 3) || value.conceptId != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 3, StringSerializer.INSTANCE, value.conceptId);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 4) || value.diagnosticKey != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 4, StringSerializer.INSTANCE, value.diagnosticKey);
            }

            structureEncoder.encodeStringElement(descriptor1, 5, value.skillType);
            structureEncoder.encodeStringElement(descriptor1, 6, value.status);
            structureEncoder.encodeIntElement(descriptor1, 7, value.successCount);
            structureEncoder.encodeIntElement(descriptor1, 8, value.weakCount);
            structureEncoder.encodeIntElement(descriptor1, 9, value.errorCount);

            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 10) || value.lastOutcome != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 10, StringSerializer.INSTANCE, value.lastOutcome);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 11) || value.lastObservedAt != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 11, LongSerializer.INSTANCE, value.lastObservedAt);
            }

            structureEncoder.encodeStringElement(descriptor1, 12, value.evidenceStrength);
            structureEncoder.encodeSerializableElement(descriptor1, 13, (KSerializer) KnowledgeDoc.$childSerializers[13].getValue(), value.observationIds);

            // A zero counter is omitted and rebuilt as 0 by the deserialization constructor, so
            // omission never changes the decoded value.
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 14) || value.independentSuccessUnits != 0) {
                structureEncoder.encodeIntElement(descriptor1, 14, value.independentSuccessUnits);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 15) || value.assistedSuccessUnits != 0) {
                structureEncoder.encodeIntElement(descriptor1, 15, value.assistedSuccessUnits);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 16) || value.errorUnits != 0) {
                structureEncoder.encodeIntElement(descriptor1, 16, value.errorUnits);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 17) || value.distinctContexts != 0) {
                structureEncoder.encodeIntElement(descriptor1, 17, value.distinctContexts);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 18) || value.distinctStudyDays != 0) {
                structureEncoder.encodeIntElement(descriptor1, 18, value.distinctStudyDays);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 19) || value.lastIndependentSuccessAt != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 19, LongSerializer.INSTANCE, value.lastIndependentSuccessAt);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 20) || value.lastErrorAt != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor1, 20, LongSerializer.INSTANCE, value.lastErrorAt);
            }
            // evidenceIds is skipped only when it is equal to the shared default list, not just
            // when it is empty by some other means.
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 21) || !kotlin.jvm.internal.Intrinsics.areEqual(value.evidenceIds, EmptyList.INSTANCE)) {
                structureEncoder.encodeSerializableElement(descriptor1, 21, (KSerializer) KnowledgeDoc.$childSerializers[21].getValue(), value.evidenceIds);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 22) || !kotlin.jvm.internal.Intrinsics.areEqual(value.projectorVersion, "projector-v1")) {
                structureEncoder.encodeStringElement(descriptor1, 22, value.projectorVersion);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 23) || !kotlin.jvm.internal.Intrinsics.areEqual(value.statusReason, "")) {
                structureEncoder.encodeStringElement(descriptor1, 23, value.statusReason);
            }
            // stale is written only when true or when shouldEncodeElementDefault holds, because false is the
            // default on read.
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 24) || value.stale) {
                structureEncoder.encodeBooleanElement(descriptor1, 24, value.stale);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor1, 25) || !kotlin.jvm.internal.Intrinsics.areEqual(value.senseScope, "SURFACE")) {
                structureEncoder.encodeStringElement(descriptor1, 25, value.senseScope);
            }

            // Closing the structure comes after every element, including the optional ones that
            // were skipped.
            compositeEncoder.endStructure(descriptor1);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an Object. A value that is not a KnowledgeDoc fails the
            // cast with ClassCastException before anything is written.
            serialize(encoder, (KnowledgeDoc) value);
        }
    }
}
