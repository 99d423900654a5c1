/*
 * Turns packed colour longs into material3 colour schemes. a_2 holds a ColorScheme, either built
 * positionally from 36 longs or adopted whole through of. c_2.a builds a light scheme in which a
 * mask chooses, colour by colour, between the given long and lightColorScheme's own default. A
 * long becomes a colour by taking its bits as Color's unsigned value.
 */
package F

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The long's bits are kept unchanged as the unsigned packed value, so a long made by
 * Color.value.toLong() turns back into the same colour.
 */
private fun c(v: Long) = Color(v.toULong())

/** material3's ColorScheme built from its 36 colours in constructor order (packed longs). */
class a_2(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
    onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
    surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long,
    surfaceDim: Long,
) : app.material.ColorScheme {
    // This is a var so that of can replace the scheme built from the constructor's longs. Each
    // argument goes to ColorScheme's parameter at the same position, so the two orders must match.
    private var scheme: ColorScheme = ColorScheme(
        c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary),
        c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer),
        c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer),
        c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant), c(onSurfaceVariant),
        c(surfaceTint), c(inverseSurface), c(inverseOnSurface), c(error), c(onError), c(errorContainer),
        c(onErrorContainer), c(outline), c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceContainer),
        c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow), c(surfaceContainerLowest),
        c(surfaceDim),
    )

    override fun getReal(): ColorScheme = scheme

    companion object {
        @JvmStatic
        fun of(scheme: ColorScheme): a_2 {
            // The 36 placeholder longs are there only to satisfy the constructor; the scheme they
            // build is replaced on the next line.
            val w = a_2(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            w.scheme = scheme
            return w
        }
    }
}

/**
 * lightColorScheme under the decompiler's name: a takes primary, onPrimary, background,
 * onBackground, surface and onSurface (the mask names the omitted ones); a_3 is the local
 * material3 reads the colour scheme from.
 */
object c_2 {
    @JvmField val a_3: I.S0 = I.S0(c2.a_2 { lightColorScheme() })

    @JvmStatic
    fun a(primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, mask: Int): a_2 {
        val defaults = lightColorScheme()
        // A set bit keeps lightColorScheme's default and a clear bit uses the given long. With
        // mask 8192 (1 shl 13), background comes from defaults and the other five colours are the
        // given ones.
        fun pick(bit: Int, given: Long, default: Color): Color = if ((mask and bit) != 0) default else c(given)
        // Each bit is the colour's place among lightColorScheme's parameters.
        return a_2.of(lightColorScheme(primary = pick(1, primary, defaults.primary), onPrimary = pick(1 shl 1, onPrimary, defaults.onPrimary),
            background = pick(1 shl 13, background, defaults.background), onBackground = pick(1 shl 14, onBackground, defaults.onBackground),
            surface = pick(1 shl 15, surface, defaults.surface), onSurface = pick(1 shl 16, onSurface, defaults.onSurface)))
    }
}
