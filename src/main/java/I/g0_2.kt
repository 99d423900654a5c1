package I

import androidx.compose.runtime.MutableFloatState

/** Compose's MutableFloatState under the decompiler's name: g reads the value, h writes it; as a progress, the value. */
class g0_2(@JvmField val real: MutableFloatState) : app.runtime.ProgressState {
    fun g(): Float = real.floatValue

    fun h(value: Float) {
        real.floatValue = value
    }

    override val progress: Float get() = real.floatValue
}
