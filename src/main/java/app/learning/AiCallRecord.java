/*
 * Immutable value holding metadata for one AI call. It records which session and operation the
 * call served, the provider configuration, kind and model, and the prompt-template and strategy
 * versions. It also holds a request fingerprint, the outcome status, optional token counts, the
 * raw JSON, and the start and finish instants. The constructor runs argument checks on the
 * required fields and assigns each field once. equals, hashCode and toString each cover all
 * sixteen fields in declaration order, so two records are equal only when every field matches.
 */
package app.learning;

import checks.Checks;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtil;
import java.time.Instant;

public final class AiCallRecord {
    public final String id;
    public final String sessionId;
    public final AiOperation operation;
    public final String providerConfigId;
    public final String providerKind;
    public final String model;
    public final String promptTemplateVersion;
    public final String strategyVersion;
    public final String requestFingerprint;
    public final AiCallStatus status;
    /**
     * The token counts are boxed Integers, so a missing count stays null rather than becoming
     * zero. equals and hashCode treat null as a distinct value.
     */
    public final Integer promptTokens;
    public final Integer completionTokens;
    public final Integer totalTokens;
    /**
     * rawJson is not checked in the constructor and may be null; hashCode maps null to 0 for this
     * field.
     */
    public final String rawJson;
    public final Instant startedAt;
    public final Instant finishedAt;

    /**
     * Eleven arguments go through Checks.checkNotNull with their field names before any assignment
     * happens. id, the three token counts and rawJson are the only arguments that are not checked.
     */
    public AiCallRecord(String id, String sessionId, AiOperation aiOperation, String providerConfigId, String providerKind, String model, String promptTemplateVersion, String strategyVersion, String requestFingerprint, AiCallStatus status, Integer promptTokens, Integer completionTokens, Integer totalTokens, String rawJson, Instant startedAt, Instant finishedAt) {
        Checks.checkNotNull(sessionId, "sessionId");
        Checks.checkNotNull(aiOperation, "operation");
        Checks.checkNotNull(providerConfigId, "providerConfigId");
        Checks.checkNotNull(providerKind, "providerKind");
        Checks.checkNotNull(model, "model");
        Checks.checkNotNull(promptTemplateVersion, "promptTemplateVersion");
        Checks.checkNotNull(strategyVersion, "strategyVersion");
        Checks.checkNotNull(requestFingerprint, "requestFingerprint");
        Checks.checkNotNull(status, "status");
        Checks.checkNotNull(startedAt, "startedAt");
        Checks.checkNotNull(finishedAt, "finishedAt");
        this.id = id;
        this.sessionId = sessionId;
        this.operation = aiOperation;
        this.providerConfigId = providerConfigId;
        this.providerKind = providerKind;
        this.model = model;
        this.promptTemplateVersion = promptTemplateVersion;
        this.strategyVersion = strategyVersion;
        this.requestFingerprint = requestFingerprint;
        this.status = status;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
        this.totalTokens = totalTokens;
        this.rawJson = rawJson;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
    }

    /**
     * Compares every field. Strings, counts and instants go through Kotlin's null-safe
     * Intrinsics.areEqual, while operation and status are compared by reference with !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiCallRecord)) {
            return false;
        }
        AiCallRecord aiCallRecord = (AiCallRecord) obj;
        String otherId = aiCallRecord.id;
        if (!Intrinsics.areEqual(this.id, otherId) || !Intrinsics.areEqual(this.sessionId, aiCallRecord.sessionId) || this.operation != aiCallRecord.operation || !Intrinsics.areEqual(this.providerConfigId, aiCallRecord.providerConfigId) || !Intrinsics.areEqual(this.providerKind, aiCallRecord.providerKind) || !Intrinsics.areEqual(this.model, aiCallRecord.model) || !Intrinsics.areEqual(this.promptTemplateVersion, aiCallRecord.promptTemplateVersion) || !Intrinsics.areEqual(this.strategyVersion, aiCallRecord.strategyVersion) || !Intrinsics.areEqual(this.requestFingerprint, aiCallRecord.requestFingerprint) || this.status != aiCallRecord.status || !Intrinsics.areEqual(this.promptTokens, aiCallRecord.promptTokens) || !Intrinsics.areEqual(this.completionTokens, aiCallRecord.completionTokens) || !Intrinsics.areEqual(this.totalTokens, aiCallRecord.totalTokens) || !Intrinsics.areEqual(this.rawJson, aiCallRecord.rawJson) || !Intrinsics.areEqual(this.startedAt, aiCallRecord.startedAt) || !Intrinsics.areEqual(this.finishedAt, aiCallRecord.finishedAt)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each step's accumulator feeds
     * the next. id and the nullable tail fields contribute 0 when null; operation, status,
     * startedAt and finishedAt are hashed directly, relying on the constructor checks. Example for
     * the token step: with statusHash 10 and promptTokens 4, promptHash is (10 + 4) * 31 = 434;
     * with promptTokens null it is 10 * 31 = 310.
     */
    @Override
    public final int hashCode() {
        int sessionHash = HashUtil.hashString((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.sessionId);
        int fieldsHash = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((this.operation.hashCode() + sessionHash) * 31, 31, this.providerConfigId), 31, this.providerKind), 31, this.model), 31, this.promptTemplateVersion), 31, this.strategyVersion), 31, this.requestFingerprint);
        int statusHash = (this.status.hashCode() + fieldsHash) * 31;
        Integer promptTokens = this.promptTokens;
        int promptHash = (statusHash + (promptTokens == null ? 0 : promptTokens.hashCode())) * 31;
        Integer completionTokens = this.completionTokens;
        int completionHash = (promptHash + (completionTokens == null ? 0 : completionTokens.hashCode())) * 31;
        Integer totalTokens = this.totalTokens;
        int totalHash = (completionHash + (totalTokens == null ? 0 : totalTokens.hashCode())) * 31;
        String rawJson = this.rawJson;
        // The last two steps fold in startedAt and then finishedAt. finishedAt is added as the
        // final term and is not multiplied.
        return this.finishedAt.hashCode() + ((this.startedAt.hashCode() + ((totalHash + (rawJson != null ? rawJson.hashCode() : 0)) * 31)) * 31);
    }

    /**
     * id and sessionId print through AiCallId.describe and SessionId.describe instead of their raw
     * strings. Every other field is appended as it is, in field order, including the full rawJson.
     */
    @Override
    public final String toString() {
        return HashUtil.builderOf("AiCallRecord(id=", AiCallId.describe(this.id), ", sessionId=", SessionId.describe(this.sessionId), ", operation=").append(this.operation).append(", providerConfigId=").append(this.providerConfigId).append(", providerKind=").append(this.providerKind).append(", model=").append(this.model).append(", promptTemplateVersion=").append(this.promptTemplateVersion).append(", strategyVersion=").append(this.strategyVersion).append(", requestFingerprint=").append(this.requestFingerprint).append(", status=").append(this.status).append(", promptTokens=").append(this.promptTokens).append(", completionTokens=").append(this.completionTokens).append(", totalTokens=").append(this.totalTokens).append(", rawJson=").append(this.rawJson).append(", startedAt=").append(this.startedAt).append(", finishedAt=").append(this.finishedAt).append(")").toString();
    }
}
