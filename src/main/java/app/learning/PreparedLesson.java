package app.learning;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * What the prepare step stored for a session: the introduction, the hint texts, the questions and
 * the strategy version they were prepared under.
 */
public final class PreparedLesson {
    public final String introduction;
    public final List hints;
    public final List questions;
    public final String strategyVersion;
    /**
     * SessionAction's names: the title the evaluate input sends is the introduction, the hint texts
     * are the hints; the store keeps no hint plans (their levels and targets are the assistance
     * events), so the plans are empty and SessionAction builds them from the texts.
     */
    public final String title;
    public final List hintTexts;
    public final List hintPlans = java.util.Collections.emptyList();

    public PreparedLesson(String introduction, List hints, List questions, String strategyVersion) {
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        Intrinsics.checkNotNullParameter(hints, "hints");
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(strategyVersion, "strategyVersion");
        this.introduction = introduction;
        this.hints = hints;
        this.questions = questions;
        this.strategyVersion = strategyVersion;
        this.title = introduction;
        this.hintTexts = hints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedLesson)) {
            return false;
        }
        PreparedLesson that = (PreparedLesson) obj;
        return Intrinsics.areEqual(this.introduction, that.introduction) && Intrinsics.areEqual(this.hints, that.hints) && Intrinsics.areEqual(this.questions, that.questions) && Intrinsics.areEqual(this.strategyVersion, that.strategyVersion);
    }

    @Override
    public final int hashCode() {
        return ((((this.introduction.hashCode() * 31) + this.hints.hashCode()) * 31 + this.questions.hashCode()) * 31) + this.strategyVersion.hashCode();
    }

    @Override
    public final String toString() {
        return "PreparedLesson(introduction=" + this.introduction + ", hints=" + this.hints + ", questions=" + this.questions + ", strategyVersion=" + this.strategyVersion + ")";
    }
}
