/*
 * AppError carrying the id of a session that was not found. The id goes to j_2.e and alone decides
 * equals and hashCode. toString prints the id raw, not through SessionId.describe.
 */
package app.learning;

import d2.j_2;


public final class SessionNotFound implements AppError {
    public final String sessionId;

    public SessionNotFound(String sessionId) {
        j_2.e(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionNotFound)) return false;
        SessionNotFound that = (SessionNotFound) obj;
        if (!j_2.a(this.sessionId, that.sessionId)) return false;
        return true;
    }

    public int hashCode() {
        return this.sessionId.hashCode();
    }

    public String toString() {
        return "SessionNotFound(sessionId=" + this.sessionId + ")";
    }
}
