/*
 * Looks up a session in the SessionStore passed to invoke, using the session id held by the
 * captured LessonPanel.
 */
package app.tutor2;

import checks.Checks;

import app.functional.UnaryFunction;
import app.session.SessionStore;

public final class SessionValueMapper implements UnaryFunction {
    public final int variant;

    public final LessonPanel source;

    public SessionValueMapper(LessonPanel lessonPanel, int variant) {
        this.variant = variant;
        this.source = lessonPanel;
    }

    @Override // app.functional.UnaryFunction
    public final Object invoke(Object store) {
        int variant = this.variant;
        LessonPanel lessonPanel = this.source;
        // Either variant reads sessionId, rejects null and returns the same store lookup.
        if (variant != 0) {
            String str = lessonPanel.sessionId;
            Checks.requireParam(str, "value");
            return ((SessionStore) store).session_etKszSA(str);
        }
        String str2 = lessonPanel.sessionId;
        Checks.requireParam(str2, "value");
        return ((SessionStore) store).session_etKszSA(str2);
    }
}
