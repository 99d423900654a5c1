package app.tutor2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/*
 * The shared composables (BookUiKt, written against the composer) and the theme's colours as the
 * Kotlin screens call them: each hands on to the Java composable with the current composer.
 */

@Composable
fun BookCover(title: String, author: String, index: Int) =
    BookUiKt.BookCover(title, author, index, I.p_2.of(currentComposer), 0)

@Composable
fun PrimaryButton(text: String, enabled: Boolean = true, onClick: () -> Unit) =
    BookUiKt.PrimaryButton(text, enabled, c2.a_2 { onClick() }, I.p_2.of(currentComposer), 0, 0)

@Composable
fun ProgressBar(value: Int) = BookUiKt.ProgressBar(value, I.p_2.of(currentComposer), 0)

/** The shelf's filter tabs: BookUiKt.OptionList over (value, label) pairs, the selected one marked. */
@Composable
fun FilterTabs(tabs: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) =
    BookUiKt.OptionList(tabs.map { O1.i_2(it.first, it.second) }, selected, c2.c_2 { onSelect(it as String) },
        I.p_2.of(currentComposer), 0)

@Composable
private fun colors(): TutorColors = I.p_2.of(currentComposer).k(ReaderTheme.localColors) as TutorColors

@Composable
fun accentColor(): Color = Color(colors().blue.toULong())

@Composable
fun cardColor(): Color = Color(colors().card.toULong())

@Composable
fun textColor(): Color = Color(colors().text.toULong())

@Composable
fun secondaryTextColor(): Color = Color(colors().secondary.toULong())
