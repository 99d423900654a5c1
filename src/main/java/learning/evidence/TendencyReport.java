/*
 * Summarizes a tendency under a key with a support count, a counter count, a session count, an
 * established flag, a statement and a limitation. Key, statement and limitation are required. All
 * seven fields are public and final and are covered by equals and hashCode.
 */
package learning.evidence;

import checks.Checks;

import util.HashUtil;


public final class TendencyReport {
    /**
     * The counts are stored as given, with no range check. The established flag comes from the
     * caller and is not derived from the counts here.
     */
    public TendencyReport(int supportCount, int counterCount, int sessionCount, String key, String statement, String limitation, boolean established) {
        Checks.checkParameterNotNull(key, "key");
        Checks.checkParameterNotNull(statement, "statement");
        Checks.checkParameterNotNull(limitation, "limitation");
        this.key = key;
        this.supportCount = supportCount;
        this.counterCount = counterCount;
        this.sessionCount = sessionCount;
        this.established = established;
        this.statement = statement;
        this.limitation = limitation;
    }
    public final String key;
    public final int supportCount;
    public final int counterCount;
    public final int sessionCount;
    public final boolean established;
    public final String statement;
    public final String limitation;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TendencyReport)) {
            return false;
        }
        TendencyReport tendencyReport = (TendencyReport) obj;
        return Checks.areEqual(this.key, tendencyReport.key) && this.supportCount == tendencyReport.supportCount && this.counterCount == tendencyReport.counterCount && this.sessionCount == tendencyReport.sessionCount && this.established == tendencyReport.established && Checks.areEqual(this.statement, tendencyReport.statement) && Checks.areEqual(this.limitation, tendencyReport.limitation);
    }

    public final int hashCode() {
        // Folds key, support count, counter count, session count, established, statement and
        // limitation in that order through HashUtil helpers with multiplier 31, following the
        // order equals uses.
        return HashUtil.combineString(HashUtil.combineString(HashUtil.combineBoolean(HashUtil.combineInt(this.sessionCount, HashUtil.combineInt(this.counterCount, HashUtil.combineInt(this.supportCount, this.key.hashCode() * 31, 31), 31), 31), 31, this.established), 31, this.statement), 31, this.limitation);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TendencyReport(key=");
        sb.append(this.key);
        sb.append(", supportCount=");
        sb.append(this.supportCount);
        sb.append(", counterCount=");
        sb.append(this.counterCount);
        sb.append(", sessionCount=");
        sb.append(this.sessionCount);
        sb.append(", established=");
        sb.append(this.established);
        sb.append(", statement=");
        sb.append(this.statement);
        sb.append(", limitation=");
        // The closing text passed to HashUtil.finish carries a fixed example=null, which no field
        // of this type supplies.
        return HashUtil.finish(sb, this.limitation, ", example=null)");
    }
}
