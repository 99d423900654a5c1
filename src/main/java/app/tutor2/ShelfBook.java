/*
 * Immutable view of one book on the shelf: its identity, title and author, reading-progress
 * counters, chapters, past sessions, the active session's status and a cover seed. equals and
 * hashCode cover all fifteen constructor values in the same order, so two instances are equal only
 * when every value matches, and toString prints all of them.
 */
package app.tutor2;

import app.learning.BookStatus;
import java.util.ArrayList;
import java.util.List;

public final class ShelfBook {
    /**
     * May be null: equals compares it with ==, and hashCode maps null to 0.
     */
    public final BookStatus activeStatus;
    public final boolean activeSubmitted;
    public final String author;
    public final int charsRead;
    public final int charsTotal;
    public final int completedLessons;
    /**
     * Declared as Object, though the constructor accepts a List; equals and hashCode go through
     * the list's own methods.
     */
    public final Object chapters;
    public final int coverSeed;
    public final boolean done;
    public final String id;
    public final String lastSession;
    public final String place;
    public final int percent;
    /**
     * Holds the very ArrayList passed in, so later changes to that list show through this object
     * and alter its hash.
     */
    public final ArrayList sessions;
    public final String title;

    public ShelfBook(String id, String title, String author, int percent, boolean done, String place, String lastSession, int charsRead, int charsTotal, int completedLessons, List chapters, ArrayList sessions, BookStatus activeStatus, boolean activeSubmitted, int coverSeed) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.percent = percent;
        this.done = done;
        this.place = place;
        this.lastSession = lastSession;
        this.charsRead = charsRead;
        this.charsTotal = charsTotal;
        this.completedLessons = completedLessons;
        this.chapters = chapters;
        this.sessions = sessions;
        this.activeStatus = activeStatus;
        this.activeSubmitted = activeSubmitted;
        this.coverSeed = coverSeed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfBook)) {
            return false;
        }
        ShelfBook shelfBook = (ShelfBook) other;
        // Strings, chapters and sessions are compared with equals called on this side, so id,
        // title, author, place, lastSession, chapters and sessions must be non-null; numbers,
        // flags and activeStatus use ==.
        return this.id.equals(shelfBook.id) && this.title.equals(shelfBook.title) && this.author.equals(shelfBook.author) && this.percent == shelfBook.percent && this.done == shelfBook.done && this.place.equals(shelfBook.place) && this.lastSession.equals(shelfBook.lastSession) && this.charsRead == shelfBook.charsRead && this.charsTotal == shelfBook.charsTotal && this.completedLessons == shelfBook.completedLessons && this.chapters.equals(shelfBook.chapters) && this.sessions.equals(shelfBook.sessions) && this.activeStatus == shelfBook.activeStatus && this.activeSubmitted == shelfBook.activeSubmitted && this.coverSeed == shelfBook.coverSeed;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold in the order equals uses, in wrapping int arithmetic.
        // Integer.hashCode of an int is the int itself, so a percent of 40 adds 40 at its step.
        int hashCode = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.author.hashCode()) * 31;
        int hashCode2 = (((((((Integer.hashCode(this.percent) + hashCode) * 31) + Boolean.hashCode(this.done)) * 31) + this.place.hashCode()) * 31) + this.lastSession.hashCode()) * 31;
        int hashCode3 = (Integer.hashCode(this.charsRead) + hashCode2) * 31;
        int hashCode4 = (Integer.hashCode(this.charsTotal) + hashCode3) * 31;
        int hashCode5 = (Integer.hashCode(this.completedLessons) + hashCode4) * 31;
        int hashCode6 = (this.chapters.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.sessions.hashCode() + hashCode6) * 31;
        BookStatus bookStatus = this.activeStatus;
        // A null activeStatus contributes 0, consistent with equals treating two null statuses as
        // equal.
        int hashCode8 = (((hashCode7 + (bookStatus == null ? 0 : bookStatus.hashCode())) * 31) + Boolean.hashCode(this.activeSubmitted)) * 31;
        return Integer.hashCode(this.coverSeed) + hashCode8;
    }

    @Override
    public String toString() {
        return "ShelfBook(id=" + this.id + ", title=" + this.title + ", author=" + this.author + ", percent=" + this.percent + ", done=" + this.done + ", place=" + this.place + ", lastSession=" + this.lastSession + ", charsRead=" + this.charsRead + ", charsTotal=" + this.charsTotal + ", completedLessons=" + this.completedLessons + ", chapters=" + this.chapters + ", sessions=" + this.sessions + ", activeStatus=" + this.activeStatus + ", activeSubmitted=" + this.activeSubmitted + ", coverSeed=" + this.coverSeed + ")";
    }
}
