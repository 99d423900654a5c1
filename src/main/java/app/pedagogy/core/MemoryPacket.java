/*
 * Bundles lists of concepts, tendencies and recent question prompts with a count of omitted items.
 * Equality, hashing and toString all cover those four values.
 */
package app.pedagogy.core;

import java.util.List;

/**
 * The constructor only accepts Lists. equals and hashCode rely on the lists' element-wise equality
 * and hashing.
 */
public final class MemoryPacket {
    public final List tendencies;
    public final List<MemoryConcept> concepts;
    public final List recentQuestionPrompts;
    public final int omittedCount;

    /**
     * The constructor takes omittedCount first, but equals, hashCode and toString treat it last.
     * The lists are stored as passed, not copied, so later changes to them show through this
     * object.
     */
    public MemoryPacket(int omittedCount, List concepts, List tendencies, List recentQuestionPrompts) {
        this.concepts = concepts;
        this.tendencies = tendencies;
        this.recentQuestionPrompts = recentQuestionPrompts;
        this.omittedCount = omittedCount;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MemoryPacket) {
                MemoryPacket that = (MemoryPacket) other;
                List otherConcepts = that.concepts;
                if (this.concepts.equals(otherConcepts) && this.tendencies.equals(that.tendencies) && this.recentQuestionPrompts.equals(that.recentQuestionPrompts) && this.omittedCount == that.omittedCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in concepts, tendencies, recentQuestionPrompts and omittedCount in that
        // order with multiplier 31, the same order equals checks them. A null list would throw
        // here and in equals.
        int withTendencies = (this.concepts.hashCode() * 31 + this.tendencies.hashCode()) * 31;
        return Integer.hashCode(this.omittedCount) + ((this.recentQuestionPrompts.hashCode() + withTendencies) * 31);
    }

    @Override
    public final String toString() {
        return "MemoryPacket(concepts=" + this.concepts + ", tendencies=" + this.tendencies + ", recentQuestionPrompts=" + this.recentQuestionPrompts + ", omittedCount=" + this.omittedCount + ")";
    }
}
