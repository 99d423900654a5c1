/*
 * Immutable pair of a message and the BudgetReport it concerns. equals compares both fields, and
 * hashCode is message hash * 31 plus report hash, which throws if either field is null.
 */
package app.pedagogy.core;

import d2.j_2;

import app.learning.BudgetReport;


public final class Overflow {
    public final String message;
    public final BudgetReport report;

    public Overflow(String message, BudgetReport budgetReport) {
        this.message = message;
        this.report = budgetReport;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Overflow)) return false;
        Overflow overflow = (Overflow) obj;
        if (!j_2.a(this.message, overflow.message)) return false;
        if (!j_2.a(this.report, overflow.report)) return false;
        return true;
    }

    @Override
    public final int hashCode() { return this.report.hashCode() + (this.message.hashCode() * 31); }

    @Override
    public final String toString() { return "Overflow(message=" + this.message + ", report=" + this.report + ")"; }
}
