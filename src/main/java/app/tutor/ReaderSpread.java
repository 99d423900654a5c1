/*
 * Value object for a title, its pages, an ArrayList of sessions and a TextCursor, stored by
 * reference without copying. Unlike the other tutor values, equals and hashCode call each field's
 * own methods rather than d2.j_2.a, so all four fields must be non-null.
 */
package app.tutor;

import app.learning.TextCursor;

import java.util.ArrayList;
import java.util.List;

public final class ReaderSpread {

	public final String title;

	/**
	 * Typed Object although the constructor accepts only a List, so code reading this field loses
	 * the List type.
	 */
	public final Object pages;

	public final ArrayList sessions;

	public final TextCursor cursor;

	public ReaderSpread(String title, List pages, ArrayList sessions, TextCursor cursor) {
		this.title = title;
		this.pages = pages;
		this.sessions = sessions;
		this.cursor = cursor;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ReaderSpread)) return false;
		ReaderSpread readerSpread = (ReaderSpread) other;
		if (!title.equals(readerSpread.title)) {
			return false;
		}
		if (!pages.equals(readerSpread.pages)) {
			return false;
		}
		if (!sessions.equals(readerSpread.sessions)) {
			return false;
		}
		if (!cursor.equals(readerSpread.cursor)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = title.hashCode();
		result = 31 * result + pages.hashCode();
		result = 31 * result + sessions.hashCode();
		result = 31 * result + cursor.hashCode();
		return result;
	}

	public String toString() {
		return "ReaderSpread(title=" + title + ", pages=" + pages + ", sessions=" + sessions + ", cursor=" + cursor + ")";
	}
}
