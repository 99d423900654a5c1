package app.reader.util

import app.learning.Depth
import app.learning.LearnerPreferences
import app.learning.PreferredDifficulty
import java.time.Instant

object ReaderHelpers {
    /**
     * The local learner's preferences before any are saved: Chinese read with explanations in
     * Russian, no declared level, balanced difficulty, standard hints, fragments of 500 code points.
     */
    @JvmStatic
    fun createLocalSource(now: Instant): LearnerPreferences =
        LearnerPreferences("local", "zh", "ru", "", PreferredDifficulty.BALANCED, Depth.STANDARD, 500, now, 0)
}
