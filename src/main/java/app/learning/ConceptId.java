package app.learning;

import kotlin.jvm.internal.Intrinsics;

/** The id of a concept in the learner model. */
public final class ConceptId {
    public final String value;

    public ConceptId(String value) {
        this.value = value;
    }

    /**
     * Static, so code holding the bare String prints the same form as a wrapped ConceptId.
     */
    public static String describe(String value) {
        return "ConceptId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof ConceptId) && Intrinsics.areEqual(this.value, ((ConceptId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
