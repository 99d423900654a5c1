/*
 * Holds an int value and a variant that picks how invoke behaves. Variant 0 copies a
 * LearnerPreferences with value as its fifth replacement argument, and any other variant throws
 * IndexOutOfBoundsException naming value as the index.
 */
package app.tutor2;

import checks.Checks;

import app.functional.UnaryFunction;
import app.learning.LearnerPreferences;

public final class IndexedPreferenceUpdate implements UnaryFunction {
    public final int variant;
    public final int value;

    /**
     * Parameters come in the order value, then variant, which is the reverse of the field order.
     */
    public IndexedPreferenceUpdate(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LearnerPreferences learnerPreferences = (LearnerPreferences) obj;
                Checks.checkParameter(learnerPreferences, "it");
                return LearnerPreferences.copy(learnerPreferences, null, null, null, null, this.value, null, 447);
            // Any variant but 0 lands here, and the argument must still be an Integer to pass the
            // cast. With value 3 the message reads "Collection doesn't contain element at index
            // 3.".
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.value + ".");
        }
    }
}
