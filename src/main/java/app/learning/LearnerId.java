package app.learning;

import kotlin.jvm.internal.Intrinsics;

/** The id of a learner. */
public final class LearnerId {
    public final String value;

    public LearnerId(String value) {
        this.value = value;
    }

    /**
     * Static, so code holding the bare String prints the same form as a wrapped LearnerId.
     */
    public static String describe(String value) {
        return "LearnerId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof LearnerId) && Intrinsics.areEqual(this.value, ((LearnerId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
