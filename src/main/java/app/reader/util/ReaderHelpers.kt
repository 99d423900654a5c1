package app.reader.util

import app.learning.Depth
import app.learning.LearnerPreferences
import app.learning.PreferredDifficulty
import java.time.Instant

object ReaderHelpers {
    /** The calendar of the month: days with a completed lesson, days with an observation (DispatchLambda kind 0). */
    @JvmStatic
    fun ReviewCalendar(completed: Set<*>, observed: Set<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        I.Composables.run(I.p_2.of(composer)) { ReviewCalendarContent(completed, observed) }

    /** The vocabulary: the concepts met with what the learner model knows of each, a tap looks one up (kind 1). */
    @JvmStatic
    fun VocabularyScreen(state: app.tutor2.TutorUiState, onLookup: app.functional.UnaryFunction, composer: androidx.compose.runtime.Composer, changed: Int) =
        I.Composables.run(I.p_2.of(composer)) { VocabularyContent(state, onLookup) }

    /** The settings tab's summary: the learning preferences and the way to the settings form (kind 2). */
    @JvmStatic
    fun SettingsScreen(state: app.tutor2.TutorUiState, onOpenSettings: app.functional.NullaryFunction, composer: androidx.compose.runtime.Composer, changed: Int) =
        I.Composables.run(I.p_2.of(composer)) { SettingsSummary(state, onOpenSettings) }

    /** A count with its label (StatsRow). */
    @JvmStatic
    fun LabeledValue(value: String, label: String, modifier: U.p_2?, composer: I.p_2, changed: Int, defaults: Int) =
        I.Composables.run(composer) { LabeledValueContent(value, label, modifier ?: androidx.compose.ui.Modifier) }

    /** A legend line: its colour and label (StatusRowContent). */
    @JvmStatic
    fun InfoLine(color: Long, label: String, composer: Any, changed: Int) =
        I.Composables.run(composer as? I.p_2 ?: I.p_2.of(composer)) { InfoLineContent(color, label) }

    /** Words in groups (ListActionLambda): each group's words on one line. */
    @JvmStatic
    fun GroupedWordList(items: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        I.Composables.run(I.p_2.of(composer)) { WordListContent(items, emptyList<Any>(), null) }

    /** Words to choose from (ListScreenLambda): a tap hands the word on; [known] ones are shown apart. */
    @JvmStatic
    fun WordList(items: java.util.ArrayList<*>, known: List<*>, onSelect: c2.c_2, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) { WordListContent(items, known, onSelect) }

    /**
     * The local learner's preferences before any are saved: Chinese read with explanations in
     * Russian, no declared level, balanced difficulty, standard hints, fragments of 500 code points.
     */
    @JvmStatic
    fun createLocalSource(now: Instant): LearnerPreferences =
        LearnerPreferences("local", "zh", "ru", "", PreferredDifficulty.BALANCED, Depth.STANDARD, 500, now, 0)
}
