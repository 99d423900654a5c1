/*
 * Immutable bundle of a prepared input, its user JSON, the system text, a budget report and a
 * reading profile. equals compares all five with Intrinsics.areEqual, so two nulls in the same
 * field count as equal. hashCode calls hashCode directly on input, report and profile, so those
 * three must be non-null for hashing.
 */
package app.pedagogy.core;

import util.HashUtil;

import app.learning.BudgetReport;
import app.learning.ReadingProfile;

import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedContext {
    public final PrepareInputV2 input;
    public final String userJson;
    public final String system;
    public final BudgetReport report;
    public final ReadingProfile profile;

    public PreparedContext(PrepareInputV2 input, String userJson, String system, BudgetReport report, ReadingProfile profile) {
        this.input = input;
        this.userJson = userJson;
        this.system = system;
        this.report = report;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreparedContext)) {
            return false;
        }
        PreparedContext pc = (PreparedContext) other;
        return Intrinsics.areEqual(this.input, pc.input) && Intrinsics.areEqual(this.userJson, pc.userJson) && Intrinsics.areEqual(this.system, pc.system) && Intrinsics.areEqual(this.report, pc.report) && Intrinsics.areEqual(this.profile, pc.profile);
    }

    @Override
    public final int hashCode() {
        // Input hash * 31 seeds the userJson hash, and that result seeds the system hash. Report
        // is then added and the total multiplied by 31, and profile is added last.
        return this.profile.hashCode() + ((this.report.hashCode() + HashUtil.hashString(HashUtil.hashString(this.input.hashCode() * 31, 31, this.userJson), 31, this.system)) * 31);
    }

    @Override
    public final String toString() {
        PrepareInputV2 prepareInputV2 = this.input;
        String str = this.userJson;
        String str2 = this.system;
        // toString prints every field in declaration order in the form PreparedContext(input=…, …,
        // profile=…), including both text fields in full.
        StringBuilder bufferedImpl = new StringBuilder("PreparedContext(input=");
        bufferedImpl.append(prepareInputV2);
        bufferedImpl.append(", userJson=");
        bufferedImpl.append(str);
        bufferedImpl.append(", system=");
        bufferedImpl.append(str2);
        bufferedImpl.append(", report=");
        bufferedImpl.append(this.report);
        bufferedImpl.append(", profile=");
        bufferedImpl.append(this.profile);
        bufferedImpl.append(")");
        return bufferedImpl.toString();
    }
}
