package app.tutor2

import androidx.compose.material3.MaterialTheme

/** material3's MaterialTheme with a colour scheme, for the theme's Java composables. */
object ThemeKit {
    @JvmStatic
    fun materialTheme(colors: F.a_2, content: Q.d_2, composer: I.p_2) {
        I.Composables.run(composer) {
            MaterialTheme(colorScheme = colors.real) { content.real.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
