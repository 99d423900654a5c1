/*
 * Immutable snapshot of one lesson session for a book: its status, text, questions, typed drafts,
 * reviews and feedback. copy builds a changed snapshot by replacing up to five fields and carrying
 * the rest over. equals, hashCode and toString cover all nineteen constructor values, so two
 * panels compare equal only when every one of them matches.
 */
package app.tutor2;

import app.learning.BookStatus;
import app.learning.Difficulty;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LessonPanel {
    public final String bookId;
    public final String chapter;
    public final String comment;
    /**
     * May be null: equals, hashCode and toString all handle it without dereferencing it.
     */
    public final Difficulty difficulty;
    /**
     * Shares its map with entries, because the constructor assigns the same reference to both.
     */
    public final Map<String, String> drafts;
    /** The answers typed so far (drafts) under KeyValueUpdate's name. */
    public final Map entries;
    public final List recommendations;
    public final List hints;
    public final String introduction;
    public final String original;
    public final List<QuestionUi> questions;
    public final boolean wantsMore;
    public final List reviews;
    public final List selections;
    public final List selectionReviews;
    public final String sessionId;
    public final BookStatus status;
    /**
     * May be null: hashCode contributes 0 for it and equals uses areEqual.
     */
    public final String feedback;
    public final boolean submitted;
    public final String unclear;

    // A set bit in mask keeps the panel's own value instead of the matching argument.
    public static LessonPanel copy(LessonPanel panel, BookStatus status, Map drafts, String comment, boolean wantsMore, String unclear, int mask) {
        // Only status, drafts, comment, wantsMore and unclear can change; every other field is
        // taken from panel as is. The bits are 4 for status, 256 for drafts, 1024 for comment,
        // 65536 for wantsMore and 131072 for unclear. For mask 1028 (4 + 1024), the result keeps
        // the panel's status and comment and takes drafts, wantsMore and unclear from the
        // arguments; for mask 0, all five come from the arguments.
        BookStatus newStatus = (mask & 4) != 0 ? panel.status : status;
        Map newDrafts = (mask & 256) != 0 ? panel.drafts : drafts;
        String newComment = (mask & 1024) != 0 ? panel.comment : comment;
        boolean newWantsMore = (mask & 65536) != 0 ? panel.wantsMore : wantsMore;
        String newUnclear = (mask & 131072) != 0 ? panel.unclear : unclear;
        // The null checks run after selection, so a null argument is fine when its bit is set, but
        // a null taken from the arguments fails here.
        Intrinsics.checkNotNullParameter(panel.bookId, "bookId");
        Intrinsics.checkNotNullParameter(newStatus, "status");
        Intrinsics.checkNotNullParameter(newDrafts, "drafts");
        Intrinsics.checkNotNullParameter(newComment, "comment");
        Intrinsics.checkNotNullParameter(newUnclear, "unclear");
        // Going through the constructor means the new panel's entries again points at the same map
        // as its drafts.
        return new LessonPanel(panel.sessionId, panel.bookId, newStatus, panel.chapter, panel.original, panel.introduction, panel.hints, panel.questions, newDrafts, panel.difficulty, newComment, panel.submitted, panel.reviews, panel.recommendations, panel.selections, panel.selectionReviews, newWantsMore, newUnclear, panel.feedback);
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in constructor order, and the first mismatch returns false. Enums
        // and booleans use ==, and everything else uses areEqual, which treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonPanel)) {
            return false;
        }
        LessonPanel lessonPanel = (LessonPanel) other;
        if (!Intrinsics.areEqual(this.sessionId, lessonPanel.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookId, lessonPanel.bookId)) {
            return false;
        }
        if (this.status != lessonPanel.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapter, lessonPanel.chapter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.original, lessonPanel.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introduction, lessonPanel.introduction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hints, lessonPanel.hints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.questions, lessonPanel.questions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.drafts, lessonPanel.drafts)) {
            return false;
        }
        if (this.difficulty != lessonPanel.difficulty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, lessonPanel.comment)) {
            return false;
        }
        if (this.submitted != lessonPanel.submitted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviews, lessonPanel.reviews)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendations, lessonPanel.recommendations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selections, lessonPanel.selections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionReviews, lessonPanel.selectionReviews)) {
            return false;
        }
        if (this.wantsMore != lessonPanel.wantsMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unclear, lessonPanel.unclear)) {
            return false;
        }
        return Intrinsics.areEqual(this.feedback, lessonPanel.feedback);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields in constructor order, in int arithmetic that
        // wraps on overflow. Only difficulty and feedback are null-checked; every other field is
        // dereferenced, so hashCode needs them non-null even though equals accepts nulls.
        int hashCode = ((this.sessionId.hashCode() * 31) + this.bookId.hashCode()) * 31;
        int hashCode2 = (((((((this.status.hashCode() + hashCode) * 31) + this.chapter.hashCode()) * 31) + this.original.hashCode()) * 31) + this.introduction.hashCode()) * 31;
        int hashCode3 = (this.hints.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.questions.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.drafts.hashCode() + hashCode4) * 31;
        Difficulty difficulty = this.difficulty;
        // A null difficulty contributes 0, and Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        int hashCode6 = (((((hashCode5 + (difficulty == null ? 0 : difficulty.hashCode())) * 31) + this.comment.hashCode()) * 31) + Boolean.hashCode(this.submitted)) * 31;
        int hashCode7 = (this.reviews.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.recommendations.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.selections.hashCode() + hashCode8) * 31;
        int hashCode10 = (((((this.selectionReviews.hashCode() + hashCode9) * 31) + Boolean.hashCode(this.wantsMore)) * 31) + this.unclear.hashCode()) * 31;
        String str = this.feedback;
        return hashCode10 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LessonPanel(sessionId=" + this.sessionId + ", bookId=" + this.bookId + ", status=" + this.status + ", chapter=" + this.chapter + ", original=" + this.original + ", introduction=" + this.introduction + ", hints=" + this.hints + ", questions=" + this.questions + ", drafts=" + this.drafts + ", difficulty=" + this.difficulty + ", comment=" + this.comment + ", submitted=" + this.submitted + ", reviews=" + this.reviews + ", recommendations=" + this.recommendations + ", selections=" + this.selections + ", selectionReviews=" + this.selectionReviews + ", wantsMore=" + this.wantsMore + ", unclear=" + this.unclear + ", feedback=" + this.feedback + ")";
    }

    public LessonPanel(String sessionId, String bookId, BookStatus status, String chapter, String original, String introduction, List hints, List questions, Map drafts, Difficulty difficulty, String comment, boolean submitted, List reviews, List recommendations, List selections, List selectionReviews, boolean wantsMore, String unclear, String feedback) {
        // Only bookId, status and drafts are checked for null; the others are stored as given.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(drafts, "drafts");
        this.sessionId = sessionId;
        this.bookId = bookId;
        this.status = status;
        this.chapter = chapter;
        this.original = original;
        this.introduction = introduction;
        this.hints = hints;
        this.questions = questions;
        this.drafts = drafts;
        // entries and drafts are set to one and the same map reference.
        this.entries = drafts;
        this.difficulty = difficulty;
        this.comment = comment;
        this.submitted = submitted;
        this.reviews = reviews;
        this.recommendations = recommendations;
        this.selections = selections;
        this.selectionReviews = selectionReviews;
        this.wantsMore = wantsMore;
        this.unclear = unclear;
        this.feedback = feedback;
    }
}
