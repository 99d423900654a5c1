package app.learning;

import kotlin.jvm.internal.Intrinsics;

/** The id of one recorded LLM call. */
public final class AiCallId {
    public final String value;

    public AiCallId(String value) {
        this.value = value;
    }

    /**
     * Static, so code holding the bare String prints the same form as a wrapped AiCallId.
     */
    public static String describe(String value) {
        return "AiCallId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof AiCallId) && Intrinsics.areEqual(this.value, ((AiCallId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
