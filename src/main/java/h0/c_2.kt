package h0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reader2.DatabaseAction
import app.reader2.SessionAction
import androidx.compose.ui.geometry.Offset
import app.tutor2.ReaderPageUi
import app.tutor2.SelectionUi
import app.tutor2.PageSpec
import app.tutor2.PinyinFlowRow
import app.tutor2.accentColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The reader page's composable (I), a marked passage's range in the page text (Z), and kotlin's
 * compareBy over several selectors (a0).
 */
object c_2 {
    @JvmStatic
    fun a0(vararg selectors: Function1<Any?, Comparable<*>?>): Comparator<Any?> = compareBy(*selectors)

    /** The passage from anchor to extent, held within the text; null when it is empty. */
    @JvmStatic
    fun Z(anchor: Int, extent: Int, text: String): O1.i_2? {
        val start = anchor.coerceIn(0, text.length)
        val end = extent.coerceIn(0, text.length)
        return if (start < end) O1.i_2(start, end) else null
    }

    /**
     * One reader page: the book's title and the chapter, the previous and next chapter's first
     * pages (previousChapter, nextChapter: null where there is none, shown on the current page only),
     * then the page's paragraphs, with pinyin above the characters when showPinyin is set.
     */
    @JvmStatic
    fun I(page: ReaderPageUi, analyzing: Boolean, showPinyin: Boolean, onSelected: c2.c_2, onHeader: c2.a_2, spec: PageSpec,
          previousChapter: Int?, nextChapter: Int?, title: String?, subtitle: String?, current: Boolean, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) {
            ReaderPageView(page, analyzing, showPinyin, onSelected, onHeader, spec, previousChapter, nextChapter, title, subtitle, current)
        }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReaderPageView(page: ReaderPageUi, analyzing: Boolean, showPinyin: Boolean, onSelected: c2.c_2, onHeader: c2.a_2, spec: PageSpec,
                           previousChapter: Int?, nextChapter: Int?, title: String?, subtitle: String?, current: Boolean) {
    // A long press marks this page's passage as selected (the selection editor opens), then selects.
    val select = c2.e_2 { start, end -> onSelected.invoke(true); spec.onSelectRange.invoke(start, end) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row {
            if (previousChapter != null) Text("‹", Modifier.clickable { spec.onChapter.invoke(previousChapter) }.padding(8.dp), color = accentColor(), fontSize = 22.sp)
            Column(Modifier.weight(1f).clickable { onHeader.a() }) {
                Text(title ?: "", color = textColor(), fontSize = 16.sp)
                Text(listOfNotNull(subtitle, page.chapter).firstOrNull() ?: "", color = secondaryTextColor(), fontSize = 13.sp)
            }
            if (nextChapter != null) Text("›", Modifier.clickable { spec.onChapter.invoke(nextChapter) }.padding(8.dp), color = accentColor(), fontSize = 22.sp)
        }
        if (analyzing && current) Text("…", color = secondaryTextColor())
        if (showPinyin) {
            var base = 0
            for (paragraph in page.text.split('\n')) {
                val start = base
                base += paragraph.length + 1
                if (paragraph.isBlank()) continue
                val row = PinyinFlowRow(paragraph, d2.s_2(start), spec.highlights, spec.pending, page.text, select, spec.onCharacterTap)
                FlowRow(Modifier.padding(bottom = 8.dp)) { row.c(this, I.p_2.of(currentComposer), 0) }
            }
        } else {
            PlainText(page.text, spec, select)
        }
    }
}

/**
 * The page without pinyin, one text: a tap gives the run of CJK characters around it
 * (SessionAction kind 2); a long press selects (DatabaseAction kind 3 stretches the pending
 * passage to the character pressed), and a drag carries the selection from there to the
 * character under the finger.
 */
@Composable
private fun PlainText(pageText: String, spec: PageSpec, select: c2.e_2) {
    val layout = remember { I.b0_2(mutableStateOf(null)) }
    val marked = spec.highlights.mapNotNull { c_2.Z(it.start, it.end, pageText) } + listOfNotNull(spec.pending)
    val highlight = accentColor().copy(alpha = 0.25f)
    val text = buildAnnotatedString {
        pageText.forEachIndexed { at, char ->
            if (marked.any { at < (it.e as Int) && at + 1 > (it.d as Int) }) withStyle(SpanStyle(background = highlight)) { append(char) } else append(char)
        }
    }
    var anchor by remember { mutableStateOf<O1.i_2?>(null) }
    val onSelect = { start: Any?, end: Any? -> anchor = anchor ?: O1.i_2(start, end); select.invoke(start, end); Unit }
    fun press(from: O1.i_2?, position: Offset) = DatabaseAction(pageText, from, onSelect, layout, 3).invoke(a0.b_2(i0.a_2.pack(position.x, position.y)))
    Text(text, Modifier.padding(bottom = 8.dp).pointerInput(pageText, spec) {
        detectTapGestures { position -> SessionAction(pageText, { word: Any? -> spec.onCharacterTap.invoke(word) }, layout, 2).invoke(a0.b_2(i0.a_2.pack(position.x, position.y))) }
    }.pointerInput(pageText, spec) {
        detectDragGesturesAfterLongPress(
            onDragStart = { position -> anchor = null; press(spec.pending, position) },
            onDrag = { change, _ -> press(anchor, change.position) },
        )
    }, color = textColor(), fontSize = 22.sp, lineHeight = 32.sp, onTextLayout = { layout.value = A0.M_2(it) })
}
