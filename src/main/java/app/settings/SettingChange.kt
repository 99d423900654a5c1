package app.settings

import app.functional.UnaryFunction
import app.learning.Depth
import app.learning.LearnerPreferences
import app.learning.PreferredDifficulty

/**
 * One learning preference changed (LessonInputAction's saves): kind 7 the preferred difficulty,
 * kind 6 the hint depth; the other fields are kept.
 */
class SettingChange(@JvmField val kind: Int, @JvmField val value: Any) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val preferences = p1 as LearnerPreferences
        return when (kind) {
            7 -> LearnerPreferences.copy(preferences, null, null, value as PreferredDifficulty, null, 0, null, 0xff and 0x10.inv())
            6 -> LearnerPreferences.copy(preferences, null, null, null, value as Depth, 0, null, 0xff and 0x20.inv())
            else -> throw UnsupportedOperationException("SettingChange kind $kind")
        }
    }
}
