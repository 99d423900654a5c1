/*
 * Turns a LessonPanel into a copy whose boolean argument to LessonPanel.copy is the enabled value
 * fixed at construction; invoke casts its argument, so anything but a LessonPanel throws
 * ClassCastException.
 */
package app.tutor2;

import checks.Checks;

import app.functional.UnaryFunction;

public final class EnabledFlagUpdate implements UnaryFunction {
    public final boolean enabled;

    public EnabledFlagUpdate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        LessonPanel lessonPanel = (LessonPanel) obj;
        Checks.checkParameter(lessonPanel, "it");
        // Copy of the lesson with only the flag replaced.
        return LessonPanel.copy(lessonPanel, null, null, null, this.enabled, null, 458751);
    }
}
