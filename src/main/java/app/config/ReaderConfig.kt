package app.config

import java.time.Instant

/**
 * The clock the repositories share (the start builds it as ReaderConfig(3)): the time stamped on
 * imported books, progress and preferences.
 */
class ReaderConfig(@JvmField val kind: Int) {
    fun now(): Instant = Instant.now()
}
