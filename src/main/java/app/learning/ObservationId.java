/*
 * Wraps an observation id string. describe builds the same text toString returns, so code holding
 * only the raw string can still print it in wrapped form.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;

public final class ObservationId {
    public final String value;

    public ObservationId(String value) {
        this.value = value;
    }

    public static String describe(String value) {
        return HashUtil.concat("ObservationId(value=", value, ")");
    }

    /**
     * There is no same-object short-circuit; equality rests on the wrapped value alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObservationId) {
            String otherValue = ((ObservationId) obj).value;
            if (Checks.areEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped value's own hash, in line with equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
