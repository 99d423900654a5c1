/*
 * Immutable value holding an evaluate request's input, its serialized user JSON, the system text
 * and a budget report, with value equality and hashing over those four. userPrompt and
 * systemPrompt are assigned from the same arguments as userJson and system, so they always hold
 * the same references. Because of that they are left out of equals, hashCode and toString without
 * changing the results.
 */
package app.pedagogy.core;

import checks.Checks;

import app.learning.BudgetReport;
import util.HashUtil;

import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2;

public final class EvaluationContext {
    public final EvaluateInputV2 input;
    public final String userJson;
    public final String system;
    public final BudgetReport report;
    /** userJson and system under SessionAction's names. */
    public final String userPrompt;
    public final String systemPrompt;

    public EvaluationContext(EvaluateInputV2 input, String userJson, String system, BudgetReport report) {
        this.input = input;
        this.userJson = userJson;
        this.system = system;
        this.report = report;
        this.userPrompt = userJson;
        this.systemPrompt = system;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvaluationContext)) {
            return false;
        }
        EvaluationContext that = (EvaluationContext) other;
        EvaluateInputV2 otherInput = that.input;
        if (!Checks.areEqual(this.input, otherInput)) {
            return false;
        }
        if (!Checks.areEqual(this.userJson, that.userJson)) {
            return false;
        }
        if (!Checks.areEqual(this.system, that.system)) {
            return false;
        }
        if (!Checks.areEqual(this.report, that.report)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // input and report are dereferenced directly, so a null in either throws
        // NullPointerException here. userJson and system are handed to HashUtil.combine instead.
        // Both equals and hashCode use the same four fields, so equal contexts hash alike.
        int withUserJson = HashUtil.combine(input.hashCode() * 31, 31, this.userJson);
        int withSystem = HashUtil.combine(withUserJson, 31, this.system);
        return this.report.hashCode() + withSystem;
    }

    @Override
    public final String toString() {
        return "EvaluationContext(input=" + this.input + ", userJson=" + this.userJson + ", system=" + this.system + ", report=" + this.report + ")";
    }
}
