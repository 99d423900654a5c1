package app.material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer

/** material3's MaterialTheme with a colour scheme around the content (shapes and typography the defaults). */
object ThemeHost {
    @JvmStatic
    fun theme(colors: ColorScheme, shapes: Any?, typography: Any?, content: app.runtime.lambda.ComposableLambda, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) {
            MaterialTheme(colorScheme = colors.getReal()) { content.getReal().invoke(currentComposer, 0) }
        }
}
