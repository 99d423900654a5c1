package app.util

import app.ids.IdGenerator

import java.util.UUID

/** The ids the repositories give new records: the prefix, a dash and a random UUID. */
class InterpolationUtil : IdGenerator {
    override fun next(prefix: String): String = prefix + "-" + UUID.randomUUID()

    /** SessionParseBlock's name for [next]. */
    fun newId(prefix: String): String = next(prefix)
}
