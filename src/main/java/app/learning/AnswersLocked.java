/*
 * Carries one session id as an AppError value; equality, hash and text form all derive from that
 * single field, so two instances with the same id act as one key in sets and maps.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class AnswersLocked implements AppError {
    public final String sessionId;

    public AnswersLocked(String sessionId) {
        super();
        this.sessionId = sessionId;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AnswersLocked)) {
            return false;
        }
        if(!j_2.a(this.sessionId, ((AnswersLocked)other).sessionId)) {
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // The constructor stores sessionId without the j_2.e call the sibling error classes make,
        // so a null sessionId reaches this line and makes it throw NullPointerException.
        return this.sessionId.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        return HashUtil.finish(new StringBuilder("AnswersLocked(sessionId="), this.sessionId, ")");
    }
}
