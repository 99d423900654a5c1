/*
 * Immutable record of one session entry: an id, a BookStatus, the Instant it happened and an
 * optional chapter, with value equality over all four.
 */
package app.tutor2;

import d2.j_2;

import app.learning.BookStatus;


import java.time.Instant;

public final class SessionLine {
    public final Instant at;
    public final String chapter;
    public final String id;
    public final BookStatus status;

    /**
     * Only status and at go through j_2.e. chapter may be null and is hashed with a null guard.
     */
    public SessionLine(String id, BookStatus status, Instant at, String chapter) {
        j_2.e(status, "status");
        j_2.e(at, "at");
        this.id = id;
        this.status = status;
        this.at = at;
        this.chapter = chapter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLine)) {
            return false;
        }
        SessionLine sessionLine = (SessionLine) obj;
        if (!j_2.a(id, sessionLine.id)) {
            return false;
        }
        // status is compared with == rather than through j_2.a, so the two must be the same
        // instance.
        if (status != sessionLine.status) {
            return false;
        }
        // Instant equality compares the exact point on the time-line, so two lines one nanosecond
        // apart are not equal.
        if (!j_2.a(at, sessionLine.at)) {
            return false;
        }
        return j_2.a(chapter, sessionLine.chapter);
    }

    public int hashCode() {
        int result = id.hashCode() * 31;
        result = (result + status.hashCode()) * 31;
        result = (result + at.hashCode()) * 31;
        return result + (chapter == null ? 0 : chapter.hashCode());
    }

    public String toString() {
        return "SessionLine(id=" + id + ", status=" + status + ", at=" + at + ", chapter=" + chapter + ")";
    }
}
