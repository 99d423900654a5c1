/*
 * Immutable value pairing an int priority with a sort string, an optional memory concept and an
 * optional tendency string. equals checks priority first and returns false at the first field that
 * differs; hashCode folds the same four fields with multiplier 31.
 */
package app.pedagogy.core;

import d2.j_2;

import util.HashUtil;


public final class Candidate {
    public final int priority;
    public final String sort;
    public final MemoryConcept concept;
    public final String tendency;

    public Candidate(int priority, String sort, MemoryConcept memoryConcept, String tendency) {
        this.priority = priority;
        this.sort = sort;
        this.concept = memoryConcept;
        this.tendency = tendency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Candidate)) return false;
        Candidate candidate = (Candidate) obj;
        if (this.priority != candidate.priority) return false;
        if (!j_2.a(this.sort, candidate.sort)) return false;
        if (!j_2.a(this.concept, candidate.concept)) return false;
        if (!j_2.a(this.tendency, candidate.tendency)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the seed is priority * 31; for example,
        // priority 2 gives 62.
        int sortHash = HashUtil.hashString(Integer.hashCode(this.priority) * 31, 31, this.sort);
        MemoryConcept memoryConcept = this.concept;
        // A null concept or a null tendency adds 0 instead of throwing.
        return ((sortHash + (memoryConcept == null ? 0 : memoryConcept.hashCode())) * 31) + (this.tendency != null ? this.tendency.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Candidate(priority=" + this.priority + ", sort=" + this.sort + ", concept=" + this.concept + ", tendency=" + this.tendency + ")";
    }
}
