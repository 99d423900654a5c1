package lessons;

import app.learning.BookStatus;
import app.learning.LessonSession;
import app.session.SessionHead;

import java.time.Instant;

public final class LessonSessions {
    private LessonSessions() {
    }

    /**
     * The session's head with the given values; each set bit of mask keeps the session's own value
     * instead (1 status, 2 prepareCallId, 4 evaluateCallId, 8 updatedAt, 0x10 completedAt,
     * 0x20 observationsAppliedAt).
     */
    public static SessionHead copy(LessonSession session, BookStatus status, String prepareCallId, String evaluateCallId, Instant updatedAt, Instant completedAt, Instant observationsAppliedAt, int mask) {
        return new SessionHead(session.id,
                (mask & 1) != 0 ? session.status : status,
                (mask & 2) != 0 ? session.prepareCallId : prepareCallId,
                (mask & 4) != 0 ? session.evaluateCallId : evaluateCallId,
                (mask & 8) != 0 ? session.updatedAt : updatedAt,
                (mask & 0x10) != 0 ? session.completedAt : completedAt,
                (mask & 0x20) != 0 ? session.observationsAppliedAt : observationsAppliedAt);
    }
}
