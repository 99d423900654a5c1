/*
 * Describes one candidate by priority, a sort string, an id, an optional memory item and a
 * familiarity flag, and compares candidates as values over all five fields. Construction passes
 * sort and id through the null parameter checks, while item has no check and may be null.
 * Equality, hash and text form each read the same five fields, so a field added later must go into
 * all three.
 */
package app.pedagogy.core;

import checks.Checks;

import util.HashUtil;

import com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWire;

public final class Candidate2 {

    public final int priority;

    public final String sort;

    public final String id;

    public final MemoryItemWire item;

    public final boolean familiar;

    public Candidate2(int priority, String sort, String id, MemoryItemWire item, boolean familiar) {
        Checks.checkParameterNotNull(sort, "sort");
        Checks.checkParameterNotNull(id, "id");
        this.priority = priority;
        this.sort = sort;
        this.id = id;
        this.item = item;
        this.familiar = familiar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Candidate2)) {
            return false;
        }
        Candidate2 candidate2 = (Candidate2) obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // looking at the rest.
        if (this.priority != candidate2.priority) {
            return false;
        }
        if (!Checks.areEqual(this.sort, candidate2.sort)) {
            return false;
        }
        if (!Checks.areEqual(this.id, candidate2.id)) {
            return false;
        }
        if (!Checks.areEqual(this.item, candidate2.item)) {
            return false;
        }
        return this.familiar == candidate2.familiar;
    }

    /**
     * Priority, sort and id are chained through nested HashUtil.hashStep calls with 31. Item's
     * hash is added, the sum is multiplied by 31, and the flag's hash is added last.
     */
    @Override
    public final int hashCode() {
        // A null item hashes as 0, matching how equals handles it.
        return Boolean.hashCode(this.familiar) + (((this.item == null ? 0 : this.item.hashCode()) + HashUtil.hashStep(HashUtil.hashStep(Integer.hashCode(this.priority) * 31, 31, this.sort), 31, this.id)) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Candidate(" and lists all five fields in declaration order.
        return "Candidate(priority=" + this.priority + ", sort=" + this.sort + ", id=" + this.id + ", item=" + this.item + ", familiar=" + this.familiar + ")";
    }
}
