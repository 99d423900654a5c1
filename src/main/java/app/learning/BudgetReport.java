/*
 * Records the outcome of one budget calculation: memory used against its budget, estimated input
 * and output tokens with an uncertainty flag, the lists of selected and omitted ids, a cutoff
 * reason, a builder version and a context window size. Every field is final, so changes are made
 * through copy, which builds a new report. In copy, a bitmask decides for each field whether the
 * old value is kept or replaced by an argument or a fixed default. equals, hashCode and toString
 * cover all ten fields.
 */
package app.learning;

import checks.Checks;

import java.util.ArrayList;
import java.util.List;
import util.HashUtil;

public final class BudgetReport {
    public final String builderVersion;
    public final int contextWindowTokens;
    public final String cutoffReason;
    public final int estimatedInputTokens;
    public final int estimatedOutputTokens;
    public final boolean estimateUncertain;
    public final List omittedIds;
    public final List selectedIds;
    public final int memoryBytes;
    public final int memoryBudgetBytes;

    public BudgetReport(int memoryBytes, int memoryBudgetBytes, int estimatedInputTokens, int estimatedOutputTokens, boolean estimateUncertain, List selectedIds, List omittedIds, String cutoffReason, String builderVersion, int contextWindowTokens) {
        this.memoryBytes = memoryBytes;
        this.memoryBudgetBytes = memoryBudgetBytes;
        this.estimatedInputTokens = estimatedInputTokens;
        this.estimatedOutputTokens = estimatedOutputTokens;
        this.estimateUncertain = estimateUncertain;
        this.selectedIds = selectedIds;
        this.omittedIds = omittedIds;
        this.cutoffReason = cutoffReason;
        this.builderVersion = builderVersion;
        this.contextWindowTokens = contextWindowTokens;
    }

    /* A set bit in mask keeps the report's own value for that field. */
    public static BudgetReport copy(BudgetReport report, int estimatedInputTokens, ArrayList omittedIds, String cutoffReason, int contextWindowTokens, int mask) {
        // Bit 0x04 keeps the report's input estimate. With that bit clear, the
        // estimatedInputTokens argument is used.
        int inputTokens = (mask & 4) != 0 ? report.estimatedInputTokens : estimatedInputTokens;
        // Output tokens have no replacement parameter. With bit 0x08 clear, the value becomes the
        // fixed 2200.
        int outputTokens = (mask & 8) != 0 ? report.estimatedOutputTokens : 2200;
        // Likewise, with bit 0x10 clear the flag is forced to true; no argument is taken.
        boolean uncertain = (mask & 0x10) != 0 ? report.estimateUncertain : true;
        // selectedIds, builderVersion and both memory figures always come from report, whatever
        // the mask holds.
        List selected = report.selectedIds;
        List omitted = (mask & 0x40) != 0 ? report.omittedIds : omittedIds;
        String reason = (mask & 0x80) != 0 ? report.cutoffReason : cutoffReason;
        String version = report.builderVersion;
        int windowTokens = (mask & 0x200) != 0 ? report.contextWindowTokens : contextWindowTokens;
        // Example with mask 0x44: input tokens and omittedIds come from report, output tokens
        // become 2200, uncertain becomes true, and cutoffReason and the window size come from the
        // arguments. Bits 0x01, 0x02, 0x20 and 0x100 are never read.
        return new BudgetReport(report.memoryBytes, report.memoryBudgetBytes, inputTokens, outputTokens, uncertain, selected, omitted, reason, version, windowTokens);
    }

    /**
     * Compares the fields in constructor order. selectedIds and omittedIds match through their own
     * equals, which for java.util lists means equal elements in the same order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof BudgetReport)) {
            return false;
        }
        BudgetReport budgetReport = (BudgetReport) obj;
        if (this.memoryBytes != budgetReport.memoryBytes) {
            return false;
        }
        if (this.memoryBudgetBytes != budgetReport.memoryBudgetBytes) {
            return false;
        }
        if (this.estimatedInputTokens != budgetReport.estimatedInputTokens) {
            return false;
        }
        if (this.estimatedOutputTokens != budgetReport.estimatedOutputTokens) {
            return false;
        }
        if (this.estimateUncertain != budgetReport.estimateUncertain) {
            return false;
        }
        if (! Checks.areEqual(this.selectedIds, budgetReport.selectedIds)) {
            return false;
        }
        if (! Checks.areEqual(this.omittedIds, budgetReport.omittedIds)) {
            return false;
        }
        if (! Checks.areEqual(this.cutoffReason, budgetReport.cutoffReason)) {
            return false;
        }
        if (! Checks.areEqual(this.builderVersion, budgetReport.builderVersion)) {
            return false;
        }
        return this.contextWindowTokens == budgetReport.contextWindowTokens;
    }

    /**
     * Starts from the hash of memoryBytes times 31 and folds in each following field with
     * multiplier 31. cutoffReason adds 0 when null. contextWindowTokens is added last with no
     * further multiply.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.memoryBytes) * 31;
        int hash2 = HashUtil.hashInt(this.memoryBudgetBytes, hash, 31);
        int hash3 = HashUtil.hashInt(this.estimatedInputTokens, hash2, 31);
        int hash4 = HashUtil.hashBoolean(HashUtil.hashInt(this.estimatedOutputTokens, hash3, 31), 31, this.estimateUncertain);
        int hash5 = HashUtil.hashList(this.selectedIds, hash4, 31);
        int hash6 = HashUtil.hashList(this.omittedIds, hash5, 31);
        String reason = this.cutoffReason;
        int hash7 = HashUtil.hashString((hash6 + (reason == null ? 0 : reason.hashCode())) * 31, 31, this.builderVersion);
        return Integer.hashCode(this.contextWindowTokens) + hash7;
    }

    @Override
    public final String toString() {
        // Prints every value raw, including both id lists through their own toString.
        return "BudgetReport(memoryBytes=" + this.memoryBytes + ", memoryBudgetBytes=" + this.memoryBudgetBytes + ", estimatedInputTokens=" + this.estimatedInputTokens + ", estimatedOutputTokens=" + this.estimatedOutputTokens + ", estimateUncertain=" + this.estimateUncertain + ", selectedIds=" + this.selectedIds + ", omittedIds=" + this.omittedIds + ", cutoffReason=" + this.cutoffReason + ", builderVersion=" + this.builderVersion + ", contextWindowTokens=" + this.contextWindowTokens + ")";
    }
}
