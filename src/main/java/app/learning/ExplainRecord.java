/*
 * Immutable record of one explain call for a text selection. It holds the session, the selection
 * and its revision, the call status and raw response, and the parsed explanation parts with their
 * source quotes. It also holds the review state, reveal and creation times, the provider, model
 * and prompt version, an error text and whether the call counts toward an attempt. The constructor
 * passes nine reference fields to j_2.e by name and stores all twenty as given. equals and
 * hashCode cover every field, and toString renders the two id strings through their describe
 * helpers.
 */
package app.learning;

import d2.j_2;

import java.util.List;

/**
 * explain 记录。
 */
public final class ExplainRecord {
    public final String id;
    public final String sessionId;
    public final String selectionId;
    /**
     * Revision of the selection this record belongs to. equals compares it, so records for
     * revision 1 and revision 2 of one selection are unequal.
     */
    public final int selectionRevision;
    public final String idempotencyKey;
    public final AiCallStatus status;
    /**
     * May be null, because hashCode maps a null here to 0. The same holds for explanation,
     * contextualMeaning, nuance, example and error, none of which the constructor passes to j_2.e.
     */
    public final String responseJson;
    public final String explanation;
    public final String contextualMeaning;
    public final String nuance;
    public final String example;
    /**
     * Raw List with no element type. equals and hashCode defer to the list's own equality, so
     * under the List contract the order of quotes matters.
     */
    public final List sourceQuotes;
    /**
     * Nullable, unlike status, and hashCode maps a null reviewStatus to 0. equals compares both
     * status fields with !=, which is a reference comparison.
     */
    public final ReviewStatus reviewStatus;
    public final java.time.Instant revealedAt;
    public final java.time.Instant createdAt;
    public final String providerKind;
    public final String model;
    public final String promptVersion;
    public final String error;
    /**
     * Primitive flag folded by Boolean.hashCode, which gives 1231 for true and 1237 for false.
     */
    public final boolean countsTowardAttempt;

    public ExplainRecord(String id, String sessionId, String selectionId, int selectionRevision, String idempotencyKey, AiCallStatus status, String responseJson, String explanation, String contextualMeaning, String nuance, String example, List sourceQuotes, ReviewStatus reviewStatus, java.time.Instant revealedAt, java.time.Instant createdAt, String providerKind, String model, String promptVersion, String error, boolean countsTowardAttempt) {
        // The nine references passed to j_2.e here are exactly the ones whose hashCode terms have
        // no null guard. Every other reference field gets a null check in hashCode.
        j_2.e(id, "id");
        j_2.e(sessionId, "sessionId");
        j_2.e(selectionId, "selectionId");
        j_2.e(idempotencyKey, "idempotencyKey");
        j_2.e(status, "status");
        j_2.e(sourceQuotes, "sourceQuotes");
        j_2.e(providerKind, "providerKind");
        j_2.e(model, "model");
        j_2.e(promptVersion, "promptVersion");
        this.id = id;
        this.sessionId = sessionId;
        this.selectionId = selectionId;
        this.selectionRevision = selectionRevision;
        this.idempotencyKey = idempotencyKey;
        this.status = status;
        this.responseJson = responseJson;
        this.explanation = explanation;
        this.contextualMeaning = contextualMeaning;
        this.nuance = nuance;
        this.example = example;
        this.sourceQuotes = sourceQuotes;
        this.reviewStatus = reviewStatus;
        this.revealedAt = revealedAt;
        this.createdAt = createdAt;
        this.providerKind = providerKind;
        this.model = model;
        this.promptVersion = promptVersion;
        this.error = error;
        this.countsTowardAttempt = countsTowardAttempt;
    }

    /**
     * Fields are checked in declaration order, and the method returns at the first difference. The
     * int, the two status fields and the flag use !=, and the rest go through j_2.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExplainRecord)) return false;
        ExplainRecord that = (ExplainRecord) obj;
        if (!j_2.a(this.id, that.id)) return false;
        if (!j_2.a(this.sessionId, that.sessionId)) return false;
        if (!j_2.a(this.selectionId, that.selectionId)) return false;
        if (this.selectionRevision != that.selectionRevision) return false;
        if (!j_2.a(this.idempotencyKey, that.idempotencyKey)) return false;
        if (this.status != that.status) return false;
        if (!j_2.a(this.responseJson, that.responseJson)) return false;
        if (!j_2.a(this.explanation, that.explanation)) return false;
        if (!j_2.a(this.contextualMeaning, that.contextualMeaning)) return false;
        if (!j_2.a(this.nuance, that.nuance)) return false;
        if (!j_2.a(this.example, that.example)) return false;
        if (!j_2.a(this.sourceQuotes, that.sourceQuotes)) return false;
        if (this.reviewStatus != that.reviewStatus) return false;
        if (!j_2.a(this.revealedAt, that.revealedAt)) return false;
        if (!j_2.a(this.createdAt, that.createdAt)) return false;
        if (!j_2.a(this.providerKind, that.providerKind)) return false;
        if (!j_2.a(this.model, that.model)) return false;
        if (!j_2.a(this.promptVersion, that.promptVersion)) return false;
        if (!j_2.a(this.error, that.error)) return false;
        if (this.countsTowardAttempt != that.countsTowardAttempt) return false;
        return true;
    }

    public int hashCode() {
        // Twenty terms fold in declaration order with multiplier 31. Int overflow wraps as Java
        // defines it, so equal field values always give the same result.
        int hash = this.id.hashCode();
        hash = hash * 31 + this.sessionId.hashCode();
        hash = hash * 31 + this.selectionId.hashCode();
        hash = hash * 31 + Integer.hashCode(this.selectionRevision);
        hash = hash * 31 + this.idempotencyKey.hashCode();
        hash = hash * 31 + this.status.hashCode();
        hash = hash * 31 + (this.responseJson == null ? 0 : this.responseJson.hashCode());
        hash = hash * 31 + (this.explanation == null ? 0 : this.explanation.hashCode());
        hash = hash * 31 + (this.contextualMeaning == null ? 0 : this.contextualMeaning.hashCode());
        hash = hash * 31 + (this.nuance == null ? 0 : this.nuance.hashCode());
        hash = hash * 31 + (this.example == null ? 0 : this.example.hashCode());
        hash = hash * 31 + this.sourceQuotes.hashCode();
        hash = hash * 31 + (this.reviewStatus == null ? 0 : this.reviewStatus.hashCode());
        hash = hash * 31 + (this.revealedAt == null ? 0 : this.revealedAt.hashCode());
        hash = hash * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hash = hash * 31 + this.providerKind.hashCode();
        hash = hash * 31 + this.model.hashCode();
        hash = hash * 31 + this.promptVersion.hashCode();
        hash = hash * 31 + (this.error == null ? 0 : this.error.hashCode());
        hash = hash * 31 + Boolean.hashCode(this.countsTowardAttempt);
        return hash;
    }

    public String toString() {
        // sessionId and selectionId print through SessionId.describe and SelectionId.describe, so
        // they appear as SessionId(value=...) and SelectionId(value=...). All other fields print
        // raw.
        return "ExplainRecord(id=" + this.id + ", sessionId=" + SessionId.describe(this.sessionId) + ", selectionId=" + SelectionId.describe(this.selectionId) + ", selectionRevision=" + this.selectionRevision + ", idempotencyKey=" + this.idempotencyKey + ", status=" + this.status + ", responseJson=" + this.responseJson + ", explanation=" + this.explanation + ", contextualMeaning=" + this.contextualMeaning + ", nuance=" + this.nuance + ", example=" + this.example + ", sourceQuotes=" + this.sourceQuotes + ", reviewStatus=" + this.reviewStatus + ", revealedAt=" + this.revealedAt + ", createdAt=" + this.createdAt + ", providerKind=" + this.providerKind + ", model=" + this.model + ", promptVersion=" + this.promptVersion + ", error=" + this.error + ", countsTowardAttempt=" + this.countsTowardAttempt + ")";
    }
}
