package U

import androidx.compose.ui.Modifier

/**
 * Modifier as the decompiled composables name it: a wrapper that is itself a real Modifier (it
 * hands every member on), so the values reach the real layout calls as they are. d is then.
 */
open class p_2(@JvmField val real: Modifier) : app.modifiers.Modifier, Modifier by real {
    fun d(other: Modifier): p_2 = p_2(real.then(other))

    override fun equals(other: Any?): Boolean = other is p_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** A real modifier under this name (a wrapper is returned as it is). */
        @JvmStatic
        fun of(modifier: Modifier?): p_2 = modifier as? p_2 ?: p_2(modifier ?: Modifier)
    }
}

/** The empty Modifier (Modifier's companion); a is the one instance. */
class m_2 private constructor() : p_2(Modifier) {
    companion object {
        @JvmField
        val a: m_2 = m_2()
    }
}
