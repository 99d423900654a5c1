package N2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under the decompiler's name, and ComposeSlot kind 1's two-line text. */
object k_2 {
    @JvmStatic
    fun G(modifier: Modifier, shape: Shape): U.p_2 = U.p_2.of(modifier.clip(shape))

    /** The two strings one under the other (bit 2 of the default mask: no modifier given). */
    @JvmStatic
    fun m(first: String, second: String, modifier: U.p_2?, composer: I.p_2, changed: Int, default: Int) {
        I.Composables.run(composer) {
            Column(if (default and 4 == 0 && modifier != null) modifier else Modifier) {
                Text(first)
                Text(second)
            }
        }
    }
}
