/*
 * Immutable value object for one reader page: the place, text and chapter strings plus an optional
 * LessonPanel, with equality, hashing and text form computed from all four. copy builds a new page
 * that keeps the three strings and replaces only the lesson.
 */
package app.tutor2;

public final class ReaderPageUi {

    public ReaderPageUi(String place, String text, String chapter, LessonPanel lesson) {
        d2.j_2.e(place, "place");
        d2.j_2.e(text, "text");
        d2.j_2.e(chapter, "chapter");
        this.place = place;
        this.text = text;
        this.chapter = chapter;
        this.lesson = lesson;
    }

    /**
     * Each string is checked with d2.j_2.e before the constructor runs the same checks again;
     * passing null as lesson gives a page with no lesson.
     */
    public static ReaderPageUi copy(ReaderPageUi page, LessonPanel lesson) {
        String place = page.place;
        d2.j_2.e(place, "place");
        String text = page.text;
        d2.j_2.e(text, "text");
        String chapter = page.chapter;
        d2.j_2.e(chapter, "chapter");
        return new ReaderPageUi(place, text, chapter, lesson);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderPageUi)) {
            return false;
        } else {
            ReaderPageUi that = (ReaderPageUi) other;
            if (!d2.j_2.a(this.place, that.place)) {
                return false;
            } else if (!d2.j_2.a(this.text, that.text)) {
                return false;
            } else if (!d2.j_2.a(this.chapter, that.chapter)) {
                return false;
            } else {
                return d2.j_2.a(this.lesson, that.lesson);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashing chains place, text and chapter through util.HashUtil.hashString, multiplying by
        // 31 only before the text step, and then adds the lesson's hash, or 0 when lesson is null.
        int result = this.place.hashCode();
        result = util.HashUtil.hashString(result * 31, 31, this.text);
        result = util.HashUtil.hashString(result, 31, this.chapter);
        result = result + (this.lesson == null ? 0 : this.lesson.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "ReaderPageUi(place=" + this.place + ", text=" + this.text + ", chapter=" + this.chapter + ", lesson=" + this.lesson + ")";
    }

    public final String place;
    public final String text;
    public final String chapter;
    public final LessonPanel lesson;
}
