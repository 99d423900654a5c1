/*
 * Immutable snapshot of reading statistics. It holds a sample size, counts of independent
 * understandings, assisted understandings and difficulties, an optional from/to time range, a
 * comparable flag, a required summary and an optional limitation note. Only summary is passed to
 * j_2.e. from, to and limitation may be null: equals compares them via j_2.a and hashCode maps
 * them to 0. toString prints all nine fields in declaration order.
 */
package app.learning;

import d2.j_2;


/**
 * 阅读画像：样本数、独立理解、辅助理解与难点的统计，以及时间范围和摘要。
 */
public final class ReadingProfile {
    /**
     * The four counts are plain ints with no range check. Nothing here ties the three category
     * counts to sampleSize.
     */
    public final int sampleSize;
    public final int independentUnderstandings;
    public final int assistedUnderstandings;
    public final int difficulties;
    public final java.time.Instant from;
    public final java.time.Instant to;
    /**
     * Stored as given and included in equals and hashCode, so two profiles that differ only in
     * this flag are unequal.
     */
    public final boolean comparable;
    public final String summary;
    public final String limitation;

    public ReadingProfile(int sampleSize, int independentUnderstandings, int assistedUnderstandings, int difficulties, java.time.Instant from, java.time.Instant to, boolean comparable, String summary, String limitation) {
        j_2.e(summary, "summary");
        this.sampleSize = sampleSize;
        this.independentUnderstandings = independentUnderstandings;
        this.assistedUnderstandings = assistedUnderstandings;
        this.difficulties = difficulties;
        this.from = from;
        this.to = to;
        this.comparable = comparable;
        this.summary = summary;
        this.limitation = limitation;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReadingProfile)) return false;
        ReadingProfile that = (ReadingProfile) obj;
        if (this.sampleSize != that.sampleSize) return false;
        if (this.independentUnderstandings != that.independentUnderstandings) return false;
        if (this.assistedUnderstandings != that.assistedUnderstandings) return false;
        if (this.difficulties != that.difficulties) return false;
        if (!j_2.a(this.from, that.from)) return false;
        if (!j_2.a(this.to, that.to)) return false;
        if (this.comparable != that.comparable) return false;
        if (!j_2.a(this.summary, that.summary)) return false;
        if (!j_2.a(this.limitation, that.limitation)) return false;
        return true;
    }

    /**
     * Fields fold in declaration order with multiplier 31, and a null from, to or limitation adds 0.
     * Reordering the terms changes every result.
     */
    public int hashCode() {
        // Integer.hashCode returns the int itself. For sampleSize 3 and independentUnderstandings
        // 2, the running hash after two steps is 3*31+2 = 95.
        int hash = Integer.hashCode(this.sampleSize);
        hash = hash * 31 + Integer.hashCode(this.independentUnderstandings);
        hash = hash * 31 + Integer.hashCode(this.assistedUnderstandings);
        hash = hash * 31 + Integer.hashCode(this.difficulties);
        hash = hash * 31 + (this.from == null ? 0 : this.from.hashCode());
        hash = hash * 31 + (this.to == null ? 0 : this.to.hashCode());
        // Boolean.hashCode adds 1231 for true and 1237 for false before the next multiply.
        hash = hash * 31 + Boolean.hashCode(this.comparable);
        hash = hash * 31 + this.summary.hashCode();
        hash = hash * 31 + (this.limitation == null ? 0 : this.limitation.hashCode());
        return hash;
    }

    public String toString() {
        return "ReadingProfile(sampleSize=" + this.sampleSize + ", independentUnderstandings=" + this.independentUnderstandings + ", assistedUnderstandings=" + this.assistedUnderstandings + ", difficulties=" + this.difficulties + ", from=" + this.from + ", to=" + this.to + ", comparable=" + this.comparable + ", summary=" + this.summary + ", limitation=" + this.limitation + ")";
    }
}
