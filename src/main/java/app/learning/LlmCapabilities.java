/*
 * Holds capability flags: JSON object mode, usage reporting, system-role support and strict JSON
 * schema, plus a context window size that may be null. Every field is final. The field-setting
 * constructor assigns maxContextTokens the same value as contextWindowTokens. So equals, hashCode
 * and toString, which leave maxContextTokens out, still reflect it through contextWindowTokens.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;

public final class LlmCapabilities {
    public final Integer contextWindowTokens;
    public final boolean jsonObjectMode;
    public final boolean reportsUsage;
    public final boolean systemRole;
    public final boolean strictJsonSchema;
    /** contextWindowTokens under SessionAction's name. */
    public final Integer maxContextTokens;

    @Override
    public final int hashCode() {
        // Folds the four booleans in the order equals compares them. It then adds the hash of the
        // window size, or 0 when the size is null.
        int hash = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(Boolean.hashCode(this.jsonObjectMode) * 31, 31, this.reportsUsage), 31, this.systemRole), 31, this.strictJsonSchema);
        Integer tokens = this.contextWindowTokens;
        return hash + (tokens == null ? 0 : tokens.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the booleans first and the nullable window size last.
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof LlmCapabilities)) {
            return false;
        }
        LlmCapabilities llmCapabilities = (LlmCapabilities) obj;
        if (this.jsonObjectMode != llmCapabilities.jsonObjectMode) {
            return false;
        }
        if (this.reportsUsage != llmCapabilities.reportsUsage) {
            return false;
        }
        if (this.systemRole != llmCapabilities.systemRole) {
            return false;
        }
        if (this.strictJsonSchema != llmCapabilities.strictJsonSchema) {
            return false;
        }
        if (! Checks.areEqual(this.contextWindowTokens, llmCapabilities.contextWindowTokens)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LlmCapabilities(jsonObjectMode=" + this.jsonObjectMode + ", reportsUsage=" + this.reportsUsage + ", systemRole=" + this.systemRole + ", strictJsonSchema=" + this.strictJsonSchema + ", contextWindowTokens=" + this.contextWindowTokens + ")";
    }

    /**
     * Defaults: JSON object mode, usage reporting and system role on, strict schema off, and no
     * window size.
     */
    public LlmCapabilities() {
        this(true, true, true, false, null);
    }

    /**
     * Stores the window size twice, once under each field name.
     */
    public LlmCapabilities(boolean jsonObjectMode, boolean reportsUsage, boolean systemRole, boolean strictJsonSchema, Integer contextWindowTokens) {
        this.jsonObjectMode = jsonObjectMode;
        this.reportsUsage = reportsUsage;
        this.systemRole = systemRole;
        this.strictJsonSchema = strictJsonSchema;
        this.contextWindowTokens = contextWindowTokens;
        this.maxContextTokens = contextWindowTokens;
    }
}
