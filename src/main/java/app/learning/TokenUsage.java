/*
 * Immutable triple of optional prompt, completion and total token counts, where null means a count
 * is absent. The total is stored as given and is not derived from the other two.
 */
package app.learning;

import checks.Checks;


public final class TokenUsage {
    public final Integer promptTokens;
    public final Integer completionTokens;
    public final Integer totalTokens;

    /**
     * No argument is checked, so any combination of nulls is accepted.
     */
    public TokenUsage(Integer promptTokens, Integer completionTokens, Integer totalTokens) {
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
        this.totalTokens = totalTokens;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenUsage)) {
            return false;
        }
        TokenUsage tokenUsage = (TokenUsage) obj;
        return Checks.areEqual(this.promptTokens, tokenUsage.promptTokens) && Checks.areEqual(this.completionTokens, tokenUsage.completionTokens) && Checks.areEqual(this.totalTokens, tokenUsage.totalTokens);
    }

    /**
     * Each null count contributes 0. Example: counts 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026,
     * and all null gives 0.
     */
    @Override
    public final int hashCode() {
        Integer promptTokens = this.promptTokens;
        int promptHash = (promptTokens == null ? 0 : promptTokens.hashCode()) * 31;
        Integer completionTokens = this.completionTokens;
        int completionHash = (promptHash + (completionTokens == null ? 0 : completionTokens.hashCode())) * 31;
        Integer totalTokens = this.totalTokens;
        return completionHash + (totalTokens != null ? totalTokens.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TokenUsage(promptTokens=" + this.promptTokens + ", completionTokens=" + this.completionTokens + ", totalTokens=" + this.totalTokens + ")";
    }
}
