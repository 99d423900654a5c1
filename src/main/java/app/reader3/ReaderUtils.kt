package app.reader3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import app.learning.BookBlock
import app.learning.BookFragment
import app.learning.BookStatus
import app.learning.ErrResult
import app.learning.IllegalTransition
import app.learning.Result
import app.learning.SessionEvent
import app.learning.Success
import app.learning.TextAnchor
import app.learning.TextCursor
import app.reader2.TextUtils

/**
 * Reader helpers. The text-unit ones (Java sees them as packed longs): sp from a double or an
 * int, and a value packed with a unit type.
 */
object ReaderUtils {
    /** The panel that adds a book: the document picker opened (DispatchLambda kind 3). */
    @JvmStatic
    fun ImportPanel(viewModel: app.tutor2.TutorViewModel, onPick: app.functional.NullaryFunction, composer: androidx.compose.runtime.Composer, changed: Int) =
        I.Composables.run(I.p_2.of(composer)) { app.tutor2.PrimaryButton("Добавить книгу") { onPick.invoke() } }

    /** One tab of a tab row (WordCardContent): [tab] marked when it is the [current] one, a tap chooses it. */
    @JvmStatic
    fun NavigationTab(current: app.tutor2.ShelfState, label: String, tab: app.tutor2.ShelfState, onSelect: c2.c_2, padding: Float, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) {
            androidx.compose.material3.Text(if (current == tab) "✓ $label" else label,
                androidx.compose.ui.Modifier.clickable { onSelect.invoke(tab) }.padding(padding.dp), color = app.tutor2.textColor())
        }

    /** The tab bar (DispatchLambda's other kinds): the shell's. */
    @JvmStatic
    fun NavigationBar(tab: app.tutor2.ShelfState, onSelect: app.functional.UnaryFunction, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.tabs.ShellParts.tabBar(tab, onSelect, I.p_2.of(composer))

    @JvmStatic
    @JvmName("toSpUnit")
    fun toSpUnit(value: Double): TextUnit = value.sp

    /** A size in sp, packed as the decompiled text calls take it (a.a_2). */
    @JvmStatic
    fun sp(value: Int): Long = a.a_2.C(value)

    @JvmStatic
    @JvmName("toSpUnitInt")
    fun toSpUnitInt(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("packTextUnit")
    fun packTextUnit(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)

    @JvmStatic
    @JvmName("packFloat")
    fun packFloat(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)

    /**
     * The lesson session's state machine: the status that [event] leads to from [status], or
     * IllegalTransition when the event doesn't apply there.
     */
    @JvmStatic
    fun transitionState(status: BookStatus, event: SessionEvent): Result<BookStatus> {
        val next = when (event) {
            SessionEvent.BEGIN_PREPARE -> BookStatus.PREPARING.takeIf { status == BookStatus.CREATED }
            SessionEvent.COMMIT_PREPARE -> BookStatus.INTRO_READY.takeIf { status == BookStatus.PREPARING }
            SessionEvent.ABORT_PREPARE -> BookStatus.CREATED.takeIf { status == BookStatus.PREPARING }
            SessionEvent.REVEAL_QUESTIONS -> BookStatus.QUESTIONS_READY.takeIf { status == BookStatus.INTRO_READY }
            SessionEvent.BEGIN_ANSWERING -> BookStatus.AWAITING_ANSWERS.takeIf { status == BookStatus.QUESTIONS_READY }
            SessionEvent.BEGIN_EVALUATE -> BookStatus.EVALUATING.takeIf { status == BookStatus.AWAITING_ANSWERS }
            SessionEvent.COMMIT_EVALUATE -> BookStatus.REVIEW_READY.takeIf { status == BookStatus.EVALUATING }
            SessionEvent.ABORT_EVALUATE -> BookStatus.AWAITING_ANSWERS.takeIf { status == BookStatus.EVALUATING }
            SessionEvent.COMPLETE -> BookStatus.COMPLETED.takeIf { status == BookStatus.REVIEW_READY }
        }
        return if (next != null) Success(next) else ErrResult(IllegalTransition(status.name, event.name))
    }

    /** [transitionState] under SessionAction's name. */
    @JvmStatic
    fun transition(status: BookStatus, event: SessionEvent): Result<BookStatus> = transitionState(status, event)

    /** Whether a code point is a CJK ideograph (a.a_2.G, as the reader's pages tell them). */
    @JvmStatic
    fun isCjkCodePoint(codePoint: Int): Boolean = a.a_2.G(codePoint)

    /**
     * Where reading goes on after [fragment]: just past its last anchor in that block, or the
     * start of the next block when the anchor ends its block (the book's end stays at the end).
     */
    @JvmStatic
    fun findNextCursor(blocks: List<BookBlock>, fragment: BookFragment): TextCursor {
        val anchor = fragment.anchors.last()
        val ordered = blocks.sortedBy { it.orderInBook }
        val index = ordered.indexOfFirst { it.id == anchor.blockId }
        val block = ordered[index]
        val next = ordered.getOrNull(index + 1)
        return if (anchor.endCodePoint >= TextUtils.codePointLength(block.text) && next != null) TextCursor(next.orderInBook, 0)
        else TextCursor(block.orderInBook, anchor.endCodePoint)
    }

    /** A part of one block, code points [start, end), as a fragment takes it. */
    class BlockPiece(@JvmField val block: BookBlock, @JvmField val start: Int, @JvmField val end: Int)

    /**
     * The blocks' text from [start] on, cut to about [length] code points: whole blocks while they
     * fit, the last one cut after a sentence end (else a clause separator) between [length] and
     * [max], or before [length] when none stands there, or hard at [length]. Empty after the book's end.
     */
    @JvmStatic
    fun splitBlocksByLength(blocks: List<BookBlock>, start: TextCursor, length: Int, max: Int): List<BlockPiece> {
        val pieces = ArrayList<BlockPiece>()
        var total = 0
        for (block in blocks.sortedBy { it.orderInBook }.filter { it.orderInBook >= start.blockOrder }) {
            val from = if (block.orderInBook == start.blockOrder) start.codePoint else 0
            val size = TextUtils.codePointLength(block.text)
            if (from >= size) continue
            if (total + size - from <= length) {
                pieces.add(BlockPiece(block, from, size))
                total += size - from
            } else {
                val points = block.text.codePoints().toArray()
                val target = from + (length - total)
                val limit = minOf(size, from + (max - total))
                val ends = listOf(TextUtils.sentenceEnders, TextUtils.clauseSeparators).asSequence().mapNotNull { marks ->
                    ((target - 1) until limit).firstOrNull { points[it] <= 0xFFFF && points[it].toChar() in marks }
                        ?: ((target - 2) downTo from).firstOrNull { points[it] <= 0xFFFF && points[it].toChar() in marks }
                }.firstOrNull()
                pieces.add(BlockPiece(block, from, (ends?.plus(1) ?: target).coerceAtLeast(from + 1)))
                total = length
            }
            if (total >= length) break
        }
        return pieces
    }

    /** A fragment of [pieces]: their texts one paragraph each, one anchor a piece, titled by the first block's chapter. */
    @JvmStatic
    fun buildParagraphBlock(bookId: String, fragmentId: String, pieces: List<BlockPiece>): BookFragment {
        val anchors = pieces.map { piece ->
            val quote = TextUtils.substringByCodePoints(piece.start, piece.end, piece.block.text)
            TextAnchor(piece.block.spineIndex, piece.start, piece.end, bookId, piece.block.spineHref, piece.block.id, quote, TextUtils.hashText(quote))
        }
        val text = anchors.joinToString("\n") { it.quote }
        return BookFragment(TextUtils.codePointLength(text), fragmentId, bookId, text, TextUtils.hashText(text), pieces.first().block.chapterTitle,
            pieces.first().block.spineHref, "paragraph-v1", ArrayList(anchors))
    }
}
