package app.util

import app.ids.IdGenerator

import java.util.UUID

/** The ids the repositories give new records: the prefix, a dash and a random UUID. */
class InterpolationUtil : IdGenerator {
    override fun next(prefix: String): String = prefix + "-" + UUID.randomUUID()

    /** SessionParseBlock's name for [next]. */
    fun newId(prefix: String): String = next(prefix)

    companion object {
        /** The learner's observations as units of evidence, oldest first, less the retracted ones (util.InterpolationUtil.merge). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sortByOrder(observations: List<*>, retractedIds: Set<*>): ArrayList<learning.evidence.EvidenceUnit> =
            util.InterpolationUtil.merge(observations, retractedIds) as ArrayList<learning.evidence.EvidenceUnit>
    }
}
