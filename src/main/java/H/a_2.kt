/*
 * Reads material3's default dark colour scheme once and exposes selected colours as longs. These
 * longs have the packed form that the F package's a_2 and c_2.a take.
 */
package H

import androidx.compose.material3.darkColorScheme

/** material3's dark colour tokens (darkColorScheme's values) under the decompiler's names, as packed longs. */
object a_2 {
    /**
     * Created once, when the object is first used. Every field below reads this same instance, so
     * the values stay fixed for the life of the process.
     */
    private val dark = darkColorScheme()

    /**
     * Color.value is an unsigned long, and toLong keeps its bits unchanged, so Color(p.toULong())
     * gives back the same colour.
     */
    @JvmField val p: Long = dark.primaryContainer.value.toLong()
    @JvmField val h: Long = dark.onPrimaryContainer.value.toLong()
    @JvmField val d: Long = dark.inversePrimary.value.toLong()
    @JvmField val r: Long = dark.secondary.value.toLong()
    @JvmField val i: Long = dark.onSecondary.value.toLong()
    @JvmField val s: Long = dark.secondaryContainer.value.toLong()
    @JvmField val j: Long = dark.onSecondaryContainer.value.toLong()
    @JvmField val B: Long = dark.tertiary.value.toLong()
    @JvmField val l: Long = dark.onTertiary.value.toLong()
    @JvmField val C: Long = dark.tertiaryContainer.value.toLong()
    @JvmField val m: Long = dark.onTertiaryContainer.value.toLong()
    @JvmField val A: Long = dark.surfaceVariant.value.toLong()
    @JvmField val k: Long = dark.onSurfaceVariant.value.toLong()
    @JvmField val e: Long = dark.inverseSurface.value.toLong()
    @JvmField val c: Long = dark.inverseOnSurface.value.toLong()
    /**
     * The field letters do not follow the scheme's order (error is a, errorContainer is b), so
     * look each one up by its right-hand side.
     */
    @JvmField val a: Long = dark.error.value.toLong()
    @JvmField val f: Long = dark.onError.value.toLong()
    @JvmField val b: Long = dark.errorContainer.value.toLong()
    @JvmField val g: Long = dark.onErrorContainer.value.toLong()
    @JvmField val n: Long = dark.outline.value.toLong()
    @JvmField val o: Long = dark.outlineVariant.value.toLong()
    @JvmField val q: Long = dark.scrim.value.toLong()
    @JvmField val t: Long = dark.surfaceBright.value.toLong()
    @JvmField val z: Long = dark.surfaceContainer.value.toLong()
    @JvmField val u: Long = dark.surfaceContainerHigh.value.toLong()
    @JvmField val v: Long = dark.surfaceContainerHighest.value.toLong()
    @JvmField val w: Long = dark.surfaceContainerLow.value.toLong()
    @JvmField val x: Long = dark.surfaceContainerLowest.value.toLong()
    @JvmField val y: Long = dark.surfaceDim.value.toLong()
}
