package app.runtime

import androidx.compose.runtime.State

/** A Compose State under the name the screens use (getValue reads it, and records the read). */
class MutableState(@JvmField val real: State<*>) : State<Any?> {
    override val value: Any? get() = real.value
}
