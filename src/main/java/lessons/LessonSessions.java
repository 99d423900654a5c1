package lessons;

import app.learning.BookStatus;
import app.learning.LessonSession;
import app.session.SessionHead;
import app.tutor.RecordFactory;

import java.time.Instant;

public final class LessonSessions {
    private LessonSessions() {
    }

    /**
     * The session's head with the given values; each set bit of mask keeps the session's own value
     * instead (2 prepareCallId, 4 evaluateCallId, 8 updatedAt, 0x10 completedAt,
     * 0x20 observationsAppliedAt): RecordFactory.withDefaults under DbQuery's name for it.
     */
    public static SessionHead copy(LessonSession session, BookStatus status, String prepareCallId, String evaluateCallId, Instant updatedAt, Instant completedAt, Instant observationsAppliedAt, int mask) {
        return RecordFactory.withDefaults(session, status, prepareCallId, evaluateCallId, updatedAt, completedAt, observationsAppliedAt, mask);
    }
}
