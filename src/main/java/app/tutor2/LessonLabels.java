/*
 * Maps learning, book and skill enum values to fixed display labels, and lists the question
 * categories as code-to-label pairs. Each mapping switches on the enum's ordinal, so the labels
 * follow the declaration order of those enums, not their names.
 */
package app.tutor2;

import app.learning.BookStatus;
import app.learning.LearningStatus;
import app.learning.SkillType;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LessonLabels {
    /**
     * Five pairs, each a category code with its label, in the order listed.
     */
    public static final List questionCategories;

    static {
        questionCategories = CollectionsKt.listOf(new Pair[]{new Pair("GENERAL", "Общее"), new Pair("MEANING", "Смысл"), new Pair("GRAMMAR", "Грамматика"), new Pair("REFERENCE", "Отсылка"), new Pair("CUSTOM", "Свой вопрос")});
    }

    public static final String learningStatusLabel(LearningStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Ordinal 0 gives the first label, 1 the second, and so on. Reordering or inserting
        // LearningStatus constants shifts every label after the change, and an ordinal past 3
        // throws NoWhenBranchMatchedException.
        switch (status.ordinal()) {
            case 0:
                return "Учу";
            case 1:
                return "Повторить";
            case 2:
                return "Знаю";
            case 3:
                return "Устойчиво";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String bookStatusLabel(BookStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Eight statuses map to ordinals 0 to 7; a ninth constant would throw
        // NoWhenBranchMatchedException.
        switch (status.ordinal()) {
            case 0:
                return "Создано";
            case 1:
                return "Готовится";
            case 2:
                return "Текст";
            case 3:
                return "Вопросы";
            case 4:
                return "Ответы";
            case 5:
                return "Разбор";
            case 6:
                return "Разбор готов";
            case 7:
                return "Завершено";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String skillLabel(SkillType skill) {
        Intrinsics.checkNotNullParameter(skill, "skill");
        // Seven skills map to ordinals 0 to 6, under the same ordinal rule as the other mappings.
        switch (skill.ordinal()) {
            case 0:
                return "Слова";
            case 1:
                return "Идиомы";
            case 2:
                return "Грамматика";
            case 3:
                return "Понимание";
            case 4:
                return "Контекст";
            case 5:
                return "Точность";
            case 6:
                return "Активное употребление";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
