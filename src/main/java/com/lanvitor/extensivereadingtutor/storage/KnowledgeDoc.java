package com.lanvitor.extensivereadingtutor.storage;

import B2.A_2;
import B2.F_2;
import B2.L_2;
import B2.T_2;
import B2.V_2;
import B2.g0_2;

import D2.n_2;
import D2.z_2;

import app.session.DocSerializerSource;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Immutable record whose 26 fields map, in declaration order, to serial elements 0–25. Bit n of
 * the presence mask stands for element n.
 */
public final class KnowledgeDoc {

    public static final KnowledgeDocCompanion Companion = new KnowledgeDocCompanion();
    // Lazily created serializers for the list elements (observationIds and evidenceIds).
    public static final O1.f[] $childSerializers = new O1.f[] {null, null, null, null, null, null, null, null, null, null, null, null, null, a.a_2.I(O1.g_2.PUBLICATION, new DocSerializerSource(8)), null, null, null, null, null, null, null, a.a_2.I(O1.g_2.PUBLICATION, new DocSerializerSource(9)), null, null, null, null};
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
        // Making an element optional or required means changing both this mask and its m(...)
        // flag.
        if ((13287 & (seen1)) != 13287) {
            T_2.g(seen1, 13287, KnowledgeDoc.$serializer.INSTANCE.getDescriptor());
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
        // The fallback is the same shared P1.u_2.d value that serialize checks, so a document
        // holding that value omits evidenceIds on write and gets it back on read.
        this.evidenceIds = (2097152 & seen1) != 0 ? evidenceIds : P1.u_2.d;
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
     * supplied. Only the non-nullable reference parameters go through e(...). No range is enforced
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

    @O1.c_2
    public static final class $serializer implements A_2 {
        public static final KnowledgeDoc.$serializer INSTANCE = new KnowledgeDoc.$serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The element count 26 must equal the number of m(...) calls and the length of both
            // serializer arrays.
            V_2 serialDescriptor = new V_2("com.lanvitor.extensivereadingtutor.storage.KnowledgeDoc", INSTANCE, 26);
            // Registration order fixes each element's index. That index is also its presence-mask
            // bit, its slot in childSerializers, its case in deserialize and its position in
            // serialize. Reordering breaks every one of those together.
            serialDescriptor.m("id", false);
            serialDescriptor.m("learnerId", false);
            serialDescriptor.m("language", false);
            // true marks the element optional. The set of false entries must match the 13287 mask
            // in the deserialization constructor.
            serialDescriptor.m("conceptId", true);
            serialDescriptor.m("diagnosticKey", true);
            serialDescriptor.m("skillType", false);
            serialDescriptor.m("status", false);
            serialDescriptor.m("successCount", false);
            serialDescriptor.m("weakCount", false);
            serialDescriptor.m("errorCount", false);
            serialDescriptor.m("lastOutcome", true);
            serialDescriptor.m("lastObservedAt", true);
            serialDescriptor.m("evidenceStrength", false);
            serialDescriptor.m("observationIds", false);
            serialDescriptor.m("independentSuccessUnits", true);
            serialDescriptor.m("assistedSuccessUnits", true);
            serialDescriptor.m("errorUnits", true);
            serialDescriptor.m("distinctContexts", true);
            serialDescriptor.m("distinctStudyDays", true);
            serialDescriptor.m("lastIndependentSuccessAt", true);
            serialDescriptor.m("lastErrorAt", true);
            serialDescriptor.m("evidenceIds", true);
            serialDescriptor.m("projectorVersion", true);
            serialDescriptor.m("statusReason", true);
            serialDescriptor.m("stale", true);
            serialDescriptor.m("senseScope", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer stringSerializer = g0_2.a;
            KSerializer intSerializer = F_2.a;
            KSerializer longSerializer = L_2.a;

            // One entry per element in index order. Nullable fields wrap their serializer in
            // q(...), matching the c(...) and r(...) calls used for them on read and write.
            return new KSerializer[] {
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    i2.e_2.q(stringSerializer),
                    i2.e_2.q(stringSerializer),
                    stringSerializer,
                    stringSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    i2.e_2.q(stringSerializer),
                    i2.e_2.q(longSerializer),
                    stringSerializer,
                    (KSerializer) $childSerializers[13].getValue(),
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
                    i2.e_2.q(longSerializer),
                    i2.e_2.q(longSerializer),
                    (KSerializer) $childSerializers[21].getValue(),
                    stringSerializer,
                    stringSerializer,
                    B2.f.a,
                    stringSerializer
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return T_2.b;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KnowledgeDoc deserialize(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor1 = getDescriptor();
            A2.a_2 compositeDecoder = decoder.a(descriptor1);
            O1.f[] lazy = KnowledgeDoc.$childSerializers;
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
                int index = compositeDecoder.v(descriptor1);
                switch (index) {
                    // -1 signals that no elements remain and ends the loop. Elements may arrive in
                    // any order.
                    case -1:
                        goOn = false;
                        break;
                    case 0:
                        id = compositeDecoder.m(descriptor1, 0);
                        bitMask |= 0x1;
                        break;
                    case 1:
                        learnerId = compositeDecoder.m(descriptor1, 1);
                        bitMask |= 0x2;
                        break;
                    case 2:
                        language = compositeDecoder.m(descriptor1, 2);
                        bitMask |= 0x4;
                        break;
                    case 3:
                        conceptId = (String) compositeDecoder.c(descriptor1, 3, g0_2.a, conceptId);
                        bitMask |= 0x8;
                        break;
                    case 4:
                        diagnosticKey = (String) compositeDecoder.c(descriptor1, 4, g0_2.a, diagnosticKey);
                        bitMask |= 0x10;
                        break;
                    case 5:
                        skillType = compositeDecoder.m(descriptor1, 5);
                        bitMask |= 0x20;
                        break;
                    case 6:
                        status = compositeDecoder.m(descriptor1, 6);
                        bitMask |= 0x40;
                        break;
                    case 7:
                        successCount = compositeDecoder.p(descriptor1, 7);
                        bitMask |= 0x80;
                        break;
                    case 8:
                        weakCount = compositeDecoder.p(descriptor1, 8);
                        bitMask |= 0x100;
                        break;
                    case 9:
                        errorCount = compositeDecoder.p(descriptor1, 9);
                        bitMask |= 0x200;
                        break;
                    case 10:
                        lastOutcome = (String) compositeDecoder.c(descriptor1, 10, g0_2.a, lastOutcome);
                        bitMask |= 0x400;
                        break;
                    case 11:
                        lastObservedAt = (Long) compositeDecoder.c(descriptor1, 11, L_2.a, lastObservedAt);
                        bitMask |= 0x800;
                        break;
                    case 12:
                        evidenceStrength = compositeDecoder.m(descriptor1, 12);
                        bitMask |= 0x1000;
                        break;
                    case 13:
                        observationIds = (List) compositeDecoder.i(descriptor1, 13, (KSerializer) lazy[13].getValue(), observationIds);
                        bitMask |= 0x2000;
                        break;
                    case 14:
                        indeSuccUnits = compositeDecoder.p(descriptor1, 14);
                        bitMask |= 0x4000;
                        break;
                    case 15:
                        assistedSuccUnits = compositeDecoder.p(descriptor1, 15);
                        bitMask |= 0x8000;
                        break;
                    case 16:
                        errorUnits = compositeDecoder.p(descriptor1, 16);
                        bitMask |= 0x10000;
                        break;
                    case 17:
                        distCont = compositeDecoder.p(descriptor1, 17);
                        bitMask |= 0x20000;
                        break;
                    case 18:
                        distDays = compositeDecoder.p(descriptor1, 18);
                        bitMask |= 0x40000;
                        break;
                    case 19:
                        lastIndSucc = (Long) compositeDecoder.c(descriptor1, 19, L_2.a, lastIndSucc);
                        bitMask |= 0x80000;
                        break;
                    case 20:
                        lastErrorAt = (Long) compositeDecoder.c(descriptor1, 20, L_2.a, lastErrorAt);
                        bitMask |= 0x100000;
                        break;
                    case 21:
                        evidenceIds = (List) compositeDecoder.i(descriptor1, 21, (KSerializer) lazy[21].getValue(), evidenceIds);
                        bitMask |= 0x200000;
                        break;
                    case 22:
                        projectorVersion = compositeDecoder.m(descriptor1, 22);
                        bitMask |= 0x400000;
                        break;
                    case 23:
                        statusReason = compositeDecoder.m(descriptor1, 23);
                        bitMask |= 0x800000;
                        break;
                    case 24:
                        stale = compositeDecoder.f(descriptor1, 24);
                        bitMask |= 0x1000000;
                        break;
                    case 25:
                        senseScope = compositeDecoder.m(descriptor1, 25);
                        bitMask |= 0x2000000;
                        break;
                    default:
                        // Any index outside 0–25 aborts decoding with n_2 carrying that index,
                        // rather than being skipped.
                        throw new n_2(index);
                }
            }

            // This runs only after the loop has consumed every element. The structure is closed
            // before the object is built, so a failing mask check still leaves the decoder
            // finished.
            compositeDecoder.b(descriptor1);
            // Validation and defaulting happen in the constructor, not here.
            return new KnowledgeDoc(bitMask, id, learnerId, language, conceptId, diagnosticKey, skillType, status, successCount, weakCount, errorCount, lastOutcome, lastObservedAt, evidenceStrength, observationIds, indeSuccUnits, assistedSuccUnits, errorUnits, distCont, distDays, lastIndSucc, lastErrorAt, evidenceIds, projectorVersion, statusReason, stale, senseScope);
        }

        public void serialize(Encoder encoder, KnowledgeDoc value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor1 = getDescriptor();
            A2.b_2 compositeEncoder = encoder.a(descriptor1);
            z_2 structureEncoder = (z_2) compositeEncoder;

            structureEncoder.y(descriptor1, 0, value.documentId);
            structureEncoder.y(descriptor1, 1, value.learnerId);
            structureEncoder.y(descriptor1, 2, value.language);

            // Optional elements are written when p(descriptor1) is true or the value differs from
            // its default. A null conceptId is otherwise left out and comes back as null on read.
            if (structureEncoder.p(descriptor1) || value.conceptId != null) {
                structureEncoder.r(descriptor1, 3, g0_2.a, value.conceptId);
            }
            if (structureEncoder.p(descriptor1) || value.diagnosticKey != null) {
                structureEncoder.r(descriptor1, 4, g0_2.a, value.diagnosticKey);
            }

            structureEncoder.y(descriptor1, 5, value.skillType);
            structureEncoder.y(descriptor1, 6, value.status);
            structureEncoder.v(7, value.successCount, descriptor1);
            structureEncoder.v(8, value.weakCount, descriptor1);
            structureEncoder.v(9, value.errorCount, descriptor1);

            if (structureEncoder.p(descriptor1) || value.lastOutcome != null) {
                structureEncoder.r(descriptor1, 10, g0_2.a, value.lastOutcome);
            }
            if (structureEncoder.p(descriptor1) || value.lastObservedAt != null) {
                structureEncoder.r(descriptor1, 11, L_2.a, value.lastObservedAt);
            }

            structureEncoder.y(descriptor1, 12, value.evidenceStrength);
            structureEncoder.x(descriptor1, 13, (KSerializer) KnowledgeDoc.$childSerializers[13].getValue(), value.observationIds);

            // A zero counter is omitted and rebuilt as 0 by the deserialization constructor, so
            // omission never changes the decoded value.
            if (structureEncoder.p(descriptor1) || value.independentSuccessUnits != 0) {
                structureEncoder.v(14, value.independentSuccessUnits, descriptor1);
            }
            if (structureEncoder.p(descriptor1) || value.assistedSuccessUnits != 0) {
                structureEncoder.v(15, value.assistedSuccessUnits, descriptor1);
            }
            if (structureEncoder.p(descriptor1) || value.errorUnits != 0) {
                structureEncoder.v(16, value.errorUnits, descriptor1);
            }
            if (structureEncoder.p(descriptor1) || value.distinctContexts != 0) {
                structureEncoder.v(17, value.distinctContexts, descriptor1);
            }
            if (structureEncoder.p(descriptor1) || value.distinctStudyDays != 0) {
                structureEncoder.v(18, value.distinctStudyDays, descriptor1);
            }
            if (structureEncoder.p(descriptor1) || value.lastIndependentSuccessAt != null) {
                structureEncoder.r(descriptor1, 19, L_2.a, value.lastIndependentSuccessAt);
            }
            if (structureEncoder.p(descriptor1) || value.lastErrorAt != null) {
                structureEncoder.r(descriptor1, 20, L_2.a, value.lastErrorAt);
            }
            // evidenceIds is skipped only when it is equal to the shared default list, not just
            // when it is empty by some other means.
            if (structureEncoder.p(descriptor1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.evidenceIds, P1.u_2.d)) {
                structureEncoder.x(descriptor1, 21, (KSerializer) KnowledgeDoc.$childSerializers[21].getValue(), value.evidenceIds);
            }
            if (structureEncoder.p(descriptor1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.projectorVersion, "projector-v1")) {
                structureEncoder.y(descriptor1, 22, value.projectorVersion);
            }
            if (structureEncoder.p(descriptor1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.statusReason, "")) {
                structureEncoder.y(descriptor1, 23, value.statusReason);
            }
            // stale is written only when true or when p(descriptor1) holds, because false is the
            // default on read.
            if (structureEncoder.p(descriptor1) || value.stale) {
                structureEncoder.s(descriptor1, 24, value.stale);
            }
            if (structureEncoder.p(descriptor1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.senseScope, "SURFACE")) {
                structureEncoder.y(descriptor1, 25, value.senseScope);
            }

            // Closing the structure comes after every element, including the optional ones that
            // were skipped.
            compositeEncoder.b(descriptor1);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an Object. A value that is not a KnowledgeDoc fails the
            // cast with ClassCastException before anything is written.
            serialize(encoder, (KnowledgeDoc) value);
        }
    }
}
