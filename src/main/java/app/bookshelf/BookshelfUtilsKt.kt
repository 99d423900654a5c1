// Several members below reach into library-internal declarations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("BookshelfUtilsKt")

package app.bookshelf

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.LongSparseArray
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bookshelf.TextStyleDefaults.DefaultBackgroundColor
import app.bookshelf.TextStyleDefaults.DefaultColorForegroundStyle
import app.bookshelf.TextStyleDefaults.DefaultFontSize
import app.bookshelf.TextStyleDefaults.DefaultLetterSpacing
import app.bookshelf.TextStyleDefaults.DefaultLineHeight
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import app.learning.AssistanceLevel
import app.learning.BookBlock
import app.learning.BookStatus
import app.learning.BookFragment as ReadingFragment
import app.learning.ReadingProfile
import app.learning.SkillType
import app.learning.TextCursor
import app.reader2.ReaderPage
import app.tutor2.BookCover
import app.tutor2.TutorUiState as BookshelfState
import app.tutor2.FilterTabs
import app.tutor2.PrimaryButton
import app.tutor2.ProgressBar
import app.tutor2.ShelfBook
import app.tutor2.TutorSession
import app.tutor2.accentColor
import app.tutor2.cardColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.learning.EvidenceStrength
import learning.evidence.EvidenceUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.io.Closeable
import java.util.Collections
import java.util.Locale
import java.util.concurrent.RejectedExecutionException

/**
 * Encodes the page's start cursor as "blockOrder:codePoint", the same two-field form parsePlace
 * reads back, so the separator and field order must stay in step with it. Example: block 3 at code
 * point 120 gives "3:120".
 */
fun ReaderPage.formatPlace(): String {
    val place = start
    return "${place.blockOrder}:${place.codePoint}"
}

/**
 * Builds a reading-only profile from evidence units. Only units whose skill is not active
 * production and whose strength is one of the three listed kinds are kept, and of those only the
 * ten newest by timestamp.
 */
fun buildSummary(units: ArrayList<EvidenceUnit>): ReadingProfile {
    val reading = units.filter { it.skillType != SkillType.ACTIVE_PRODUCTION &&
        it.kind in listOf(
            EvidenceStrength.INDEPENDENT_POSITIVE,
            EvidenceStrength.ASSISTED_POSITIVE,
            EvidenceStrength.ERROR
        ) }.sortedByDescending { it.timestamp }.take(10)
    // The three counts split the sample, since every kept unit has exactly one of these three
    // kinds; ten kept units might split 6, 3 and 1.
    val independent = reading.count { it.kind == EvidenceStrength.INDEPENDENT_POSITIVE }
    val assisted = reading.count { it.kind == EvidenceStrength.ASSISTED_POSITIVE }
    val errors = reading.count { it.kind == EvidenceStrength.ERROR }
    // Checked over all units, not just the sample, so one production unit anywhere marks the
    // profile as not comparable even though such units are left out of the counts.
    val production = units.any { it.skillType == SkillType.ACTIVE_PRODUCTION }
    // Comparable needs at least four sampled attempts and no production evidence anywhere; three
    // attempts, or ten attempts plus one production unit, both give false.
    val comparable = reading.size >= 4 && !production
    val summary = if (reading.isEmpty()) "Пока нет пригодных попыток чтения." else
        "В последних ${reading.size} пригодных заданиях $independent самостоятельных пониманий, $assisted с помощью, $errors затруднений."
    // Checked in order: an empty sample is also not comparable, so its message must come before
    // the not-comparable one, which in turn comes before the default reading-only caveat.
    val boundary = when {
        reading.isEmpty() -> "Выборка пустая. Это не уровень языка."
        !comparable -> "Сравнение неинтерпретируемо: слишком мало попыток или смешаны разные умения. Это не рост и не CEFR/HSK."
        else -> "Описание только чтения. Это не уровень языка и не прогноз."
    }
    // Arguments are positional; the first and last timestamps come from the sample only and are
    // null when it is empty.
    return ReadingProfile(
        reading.size,
        independent,
        assisted,
        errors,
        reading.minOfOrNull { it.timestamp },
        reading.maxOfOrNull { it.timestamp },
        comparable,
        summary,
        boundary
    )
}

/**
 * Restores a value from the saveable state registry under a key derived from the composition
 * position, and keeps the holder in step with the latest value after each committed composition.
 */
@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any> = autoSaver(), init: () -> T): T {
    // The key depends only on the position in the composition, not on the inputs or the saver.
    val finalKey = currentCompositeKeyHash.toString(36)
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    // The holder is created once per composition slot; a value restored from the registry under
    // this key wins over init.
    val holder = remember {
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        SaveableHolder(saver, registry, finalKey, restored ?: init(), inputs)
    }
    // When the holder yields null, init runs again and its fresh value is used for this
    // composition.
    val value = holder.getValueIfInputsDidntChange(inputs) ?: init()
    // The value, saver and key reach the holder only after composition commits, so an abandoned
    // composition does not change what is saved.
    SideEffect { holder.update(saver, registry, finalKey, value, inputs) }
    return value
}

// Replaces every unspecified attribute of the style with its default for the given layout direction.
fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
    // Color, size, letter spacing and background mark "unset" with Unspecified sentinels rather
    // than null, so they are tested by equality or isUnspecified while the other fields fall back
    // through the elvis operator.
    val spanStyle = style.spanStyle
    val resolvedSpanStyle = SpanStyle(
        textForegroundStyle = if (spanStyle.textForegroundStyle == TextForegroundStyle.Unspecified) DefaultColorForegroundStyle else spanStyle.textForegroundStyle,
        fontSize = if (spanStyle.fontSize.isUnspecified) DefaultFontSize else spanStyle.fontSize,
        fontWeight = spanStyle.fontWeight ?: FontWeight.Normal,
        fontStyle = spanStyle.fontStyle ?: FontStyle.Normal,
        fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All,
        fontFamily = spanStyle.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = spanStyle.fontFeatureSettings ?: "",
        letterSpacing = if (spanStyle.letterSpacing.isUnspecified) DefaultLetterSpacing else spanStyle.letterSpacing,
        baselineShift = spanStyle.baselineShift ?: BaselineShift.None,
        textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
        localeList = spanStyle.localeList ?: androidx.compose.ui.text.intl.LocaleList.current,
        background = if (spanStyle.background == Color.Unspecified) DefaultBackgroundColor else spanStyle.background,
        textDecoration = spanStyle.textDecoration ?: TextDecoration.None,
        shadow = spanStyle.shadow ?: Shadow.None,
        drawStyle = spanStyle.drawStyle ?: Fill
    )
    val paragraphStyle = style.paragraphStyle
    // Direction is resolved against the layout direction: Content becomes ContentOrLtr or
    // ContentOrRtl, Unspecified becomes plain Ltr or Rtl, and any explicit direction is kept.
    // Example: Unspecified under Rtl gives Rtl.
    val textDirection = when (paragraphStyle.textDirection) {
        TextDirection.Content -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
        TextDirection.Unspecified -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.Ltr
            LayoutDirection.Rtl -> TextDirection.Rtl
        }
        else -> paragraphStyle.textDirection
    }
    // Platform style and line height style pass through unchanged, even when null; every other
    // paragraph field gets a concrete default such as Start alignment, Simple line breaks and no
    // hyphens.
    val resolvedParagraphStyle = ParagraphStyle(
        textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraphStyle.textAlign,
        textDirection = textDirection,
        lineHeight = if (paragraphStyle.lineHeight.isUnspecified) DefaultLineHeight else paragraphStyle.lineHeight,
        textIndent = paragraphStyle.textIndent ?: TextIndent.None,
        platformStyle = paragraphStyle.platformStyle,
        lineHeightStyle = paragraphStyle.lineHeightStyle,
        lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraphStyle.lineBreak,
        hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) Hyphens.None else paragraphStyle.hyphens,
        textMotion = paragraphStyle.textMotion ?: TextMotion.Static
    )
    return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
}

/**
 * Converts a line height to pixels. Sp heights convert directly at font scales up to 1.05; above
 * that the height becomes a ratio of the context font size. Em heights multiply the font size, and
 * any other unit yields NaN.
 */
fun resolveLineHeightInPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
    val type = lineHeight.type
    val multiplier = if (type == TextUnitType.Sp) {
        // Without non-linear font scaling the line height converts directly.
        if (!(density.fontScale > 1.05)) {
            return with(density) { lineHeight.toPx() }
        }
        // The context size arrives in pixels and is turned back into sp to form the ratio.
        // Example: a 24sp line height over a context font equal to 16sp gives multiplier 1.5, so
        // the result is 1.5 times the pixel font size.
        val fontSizeSp = with(density) { contextFontSize.toSp() }
        lineHeight.value / fontSizeSp.value
    } else {
        if (type != TextUnitType.Em) {
            // NaN marks an unspecified or unknown unit; callers must test for it before rounding,
            // because roundToInt below throws on NaN.
            return Float.NaN
        }
        // For Em the value is itself the multiplier: 1.2em over a 20px font gives 24px.
        lineHeight.value
    }
    return multiplier * contextFontSize
}

/**
 * NaN is rejected explicitly instead of letting Math.round turn it into 0; infinite and
 * out-of-range values clamp to the Int bounds as Math.round does.
 */
fun Float.roundToInt(): Int = if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(this)

/**
 * Same NaN rule for doubles, rounding to Long.
 */
fun Double.roundToLong(): Long = if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(this)

/**
 * An unspecified color leaves the range untouched instead of adding a span. Exclusive-exclusive
 * flags keep text inserted at either edge outside the span.
 */
fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sp sizes become an absolute pixel span, rounded; Em sizes become a span relative to the
 * surrounding size; any other unit adds no span. Example: 1.5em gives a RelativeSizeSpan of 1.5.
 */
fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val unit = fontSize.type
    if (unit == TextUnitType.Sp) {
        // The false argument tells AbsoluteSizeSpan the size is in pixels rather than dips.
        spannable.setSpan(AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return
    }
    if (unit == TextUnitType.Em) {
        spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Copies every Compose locale, in order, into one platform LocaleList for the span; a null list
 * adds nothing.
 */
fun setLocaleSpan(spannable: Spannable, localeList: androidx.compose.ui.text.intl.LocaleList?, start: Int, end: Int) {
    if (localeList != null) {
        spannable.setSpan(LocaleSpan(LocaleList(*localeList.map { it.platformLocale }.toTypedArray())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Uses the platform setter on API 35 and later, and on every API level also writes the flag into
 * the extras bundle under the compat key, so it is readable there as well.
 */
fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= 35) {
        info.setStylusHandwritingEnabled(enabled)
    }
    // extras can be null on a fresh EditorInfo, so a bundle is created before writing.
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * True only when the fragment's first anchor names a block whose book order and the anchor's start
 * code point both match the cursor. No anchors, or an anchor whose block id is not in the list,
 * gives false.
 */
fun ReadingFragment.isCurrentBlock(blocks: List<BookBlock>, place: TextCursor): Boolean {
    val anchor = anchors.firstOrNull() ?: return false
    val block = blocks.firstOrNull { it.id == anchor.blockId } ?: return false
    return block.orderInBook == place.blockOrder && anchor.startCodePoint == place.codePoint
}

/**
 * Rethrows the stored exception when given Result's internal failure value; any other value,
 * including a successful result, passes silently.
 */
fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

/**
 * Renders a raw string in the shape of a data-class toString; "abc" gives "BookId(value=abc)".
 */
val String.formatBookId: String
    get() = "BookId(value=$this)"

/**
 * Rounds to one decimal place, half up, by scaling and truncating, then prints the float. Example:
 * 2.46 scales to 24.6, truncates to 24, and the 0.6 remainder rounds up to 25, giving "2.5".
 */
fun Float.formatFloat(): String {
    if (isNaN()) return "NaN"
    if (isInfinite()) return if (this < 0) "-Infinity" else "Infinity"
    // digits is always 1 here, so values are scaled by 10.
    val digits = max(1, 0)
    val multiplier = 10.0.pow(digits).toFloat()
    val scaled = this * multiplier
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    return if (digits > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * Runs block inside a Room transaction. Inside an existing transaction coroutine it reuses that
 * transaction's dispatcher; otherwise it takes a thread from the database's transaction executor
 * and holds it for the whole transaction.
 */
suspend fun <T> runInTransaction(db: RoomDatabase, block: suspend () -> T): T {
    // setTransactionSuccessful runs only after block returns normally, so an exception skips it
    // and endTransaction rolls the work back; endTransaction runs in every case.
    val transactionBody: suspend () -> T = {
        db.beginTransaction()
        try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
    val transactionBlock: suspend CoroutineScope.() -> T = { transactionBody() }
    // A TransactionElement in the current context marks a transaction already open on a dedicated
    // thread; switching to its dispatcher keeps nested calls on that same thread.
    val transactionDispatcher = coroutineContext[TransactionElement.Key]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // The caller's context is captured before suspending so the worker thread runs with the same
    // elements.
    val context = coroutineContext
    return suspendCancellableCoroutine { continuation ->
        try {
            db.transactionExecutor.execute {
                // The interceptor is removed so runBlocking installs its own event loop on the
                // executor thread; that loop then serves as the transaction's dispatcher.
                runBlocking(context.minusKey(ContinuationInterceptor)) {
                    // The element carries this thread's dispatcher so nested calls run here too.
                    val dispatcher = coroutineContext[ContinuationInterceptor]!!
                    // The outcome of the whole transaction, value or exception, reaches the
                    // suspended caller through a single resumeWith.
                    continuation.resumeWith(runCatching { withContext(dispatcher + TransactionElement(dispatcher), transactionBlock) })
                }
            }
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the task, the caller is cancelled with an
            // IllegalStateException that wraps the rejection.
            continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
        }
    }
}

/**
 * Starts a suspending receiver lambda directly, with no dispatch. The wrapper continuation only
 * relays results, and the return value is either the lambda's result or the suspension marker when
 * it suspends.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    @Suppress("UNCHECKED_CAST")
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // The lambda is invoked in its JVM calling form, receiver plus continuation, with the wrapper
    // as the continuation.
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation as Continuation<T>)
}

/**
 * A 36dp round accent-colored button with a white plus sign; tapping it calls onImport.
 */
@Composable
fun addBookButton(onImport: () -> Unit) {
    Box(
        Modifier.size(36.dp, 36.dp).clip(CircleShape).background(accentColor()).clickable(onClick = onImport),
        contentAlignment = Alignment.Center
    ) {
        Text("+", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Packs two floats into one Long, x's raw bits in the high 32 and y's in the low 32. The mask
 * stops a negative y's sign extension from overwriting x. Example: x 1f and y 2f give
 * 0x3F80000040000000.
 */
fun offsetOf(x: Float, y: Float): Long {
    val first = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (first shl 32)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun shelfScreen(
    state: BookshelfState,
    onOpen: (ShelfBook) -> Unit,
    onImport: () -> Unit,
    onAskRemove: (ShelfBook) -> Unit,
    onCancelRemove: () -> Unit,
    onRemove: (ShelfBook) -> Unit
) {
    // The selected tab key survives configuration changes; "reading" is the initial tab.
    val filter = androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf("reading") }
    // shelf is cast without a check, so it must hold only ShelfBook items.
    @Suppress("UNCHECKED_CAST") val books = state.shelf as List<ShelfBook>
    val readingCount = books.count { !it.done }
    val doneCount = books.count { it.done }
    // "done" keeps finished books, "all" keeps everything, and any other key, including "reading",
    // keeps unfinished ones.
    val visible = books.filter { book ->
        val value = filter.value
        if (value == "done") book.done else value == "all" || !book.done
    }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Мои книги",
                Modifier.weight(1f),
                color = textColor(),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            addBookButton(onImport)
        }
        // The list area takes the remaining height and scrolls on its own, so the title row and
        // add button stay fixed above it.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(8.dp))
            // Each tab pairs the key stored in filter with a label carrying its count; FilterTabs
            // writes the chosen key back into filter.
            val tabs = listOf(
                "reading" to "Читаю $readingCount",
                "done" to "Завершено $doneCount",
                "all" to "Все ${books.size}"
            )
            FilterTabs(tabs, filter.value) { filter.value = it }
            Spacer(Modifier.height(12.dp))
            // An empty view has two messages: one when the shelf itself is empty, another when
            // only the current filter hides every book.
            if (visible.isEmpty()) {
                Text(
                    if (books.isEmpty()) "Полка пустая. Добавьте DRM-free EPUB кнопкой +." else "В этой полке пока пусто.",
                    color = secondaryTextColor(),
                    fontSize = 14.sp
                )
            }
            // A long press asks to remove a book and a tap opens it.
            visible.forEach { book ->
                Row(
                    Modifier.fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(cardColor())
                        .combinedClickable(onLongClick = { onAskRemove(book) }, onClick = { onOpen(book) })
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    BookCover(book.title, book.author, book.coverSeed)
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                book.title,
                                Modifier.weight(1f),
                                color = textColor(),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text("${book.percent}%", color = accentColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                        Text(
                            book.author,
                            color = secondaryTextColor(),
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.height(6.dp))
                        ProgressBar(book.percent)
                        // The removal prompt appears inside the card whose id equals
                        // confirmRemoveId; confirming calls onRemove and the cancel text calls
                        // onCancelRemove.
                        if (state.confirmRemoveId == book.id) {
                            Spacer(Modifier.height(8.dp))
                            Text("Убрать «${book.title}» с полки? Занятия останутся.", color = textColor(), fontSize = 13.sp)
                            Spacer(Modifier.height(8.dp))
                            PrimaryButton("Убрать", onClick = { onRemove(book) })
                            Text(
                                "Отмена",
                                Modifier.padding(top = 8.dp).clickable(onClick = onCancelRemove),
                                color = accentColor()
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Same packing as offsetOf, with width in the high bits and height in the low bits.
 */
fun sizeOf(width: Float, height: Float): Long {
    val first = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (first shl 32)
}

/**
 * A null session counts as idle, as do the three early statuses. Question statuses are idle only
 * while not completed; otherwise a session is idle only when completed with no pending items.
 * Example: a completed AWAITING_ANSWERS session with pending items is not idle.
 */
val TutorSession?.isIdle: Boolean
    get() {
        if (this == null) return true
        if (status == BookStatus.CREATED || status == BookStatus.PREPARING || status == BookStatus.INTRO_READY) return true
        if (!completed && (status == BookStatus.QUESTIONS_READY || status == BookStatus.AWAITING_ANSWERS)) return true
        return completed && pendingItems.isEmpty()
    }

/**
 * Reports the whole field as extracted text: offsets from 0 to the full length, with a partial
 * start of -1 marking a full-text report. The selection is ordered min to max, so a reversed
 * selection still has start at or before end.
 */
fun toExtractedText(value: TextFieldValue) = ExtractedText().apply {
    text = value.text
    startOffset = 0
    partialEndOffset = value.text.length
    partialStartOffset = -1
    selectionStart = value.selection.min
    selectionEnd = value.selection.max
    // The single-line flag is set only when the text has no newline; empty text also counts as
    // single-line.
    flags = if (!value.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
}

/**
 * Compares byteCount bytes starting at each offset. Ranges are not checked beforehand, so a range
 * past either array end throws on access; a byteCount of zero or less returns true.
 */
fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

/**
 * Orders assistance levels from UNKNOWN up to INDEPENDENT, the order mergeLevels compares by; any
 * other entry ranks 4.
 */
fun levelRank(level: AssistanceLevel): Int = when (level) {
    AssistanceLevel.UNKNOWN -> 0
    AssistanceLevel.SCAFFOLD -> 1
    AssistanceLevel.MEANING_GIVEN -> 2
    AssistanceLevel.INDEPENDENT -> 3
    else -> 4
}

fun <E> build(builder: ListBuilder<E>): List<E> {
    val built = builder.build()
    // After this call the builder rejects further changes, and an empty result is the shared empty
    // list.
    // (ListBuilder.build checks the builder is still mutable and then marks it read-only)
    @Suppress("UNCHECKED_CAST")
    return built
}

/**
 * Throws when offset or byteCount is negative, tested at once by OR-ing them since any negative
 * operand sets the sign bit, or when the range runs past size. Subtracting avoids the overflow
 * that offset plus byteCount could hit. Example: size 10, offset 8, byteCount 3 gives 2 < 3 and
 * throws.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Closes the resource after a block; a null receiver is skipped. With no pending cause a close
 * error propagates; with one, the close error is attached to it as suppressed so the original
 * exception stays primary.
 */
fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

/**
 * All four edges are inclusive, so a point on the right or bottom edge counts as inside. Example:
 * for a rect spanning 0 to 10, x = 10 is inside.
 */
fun Rect.rectContains(x: Float, y: Float): Boolean = x <= right && left <= x && y <= bottom && top <= y

/**
 * Creates, without starting, a coroutine for a suspend receiver lambda. A lambda that already is a
 * continuation implementation creates its own state machine; any other gets the two-step wrapper
 * below.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val block = this
    val context = completion.context
    @Suppress("UNCHECKED_CAST")
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            /**
             * The label drives two steps: the first resume calls the lambda with this object as
             * its continuation, the second receives the lambda's outcome and returns it, and any
             * later resume throws.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
                0 -> {
                    label = 1
                    // A failure passed to the first resume is rethrown here, before the lambda
                    // runs.
                    result.getOrThrow()
                    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                }
                1 -> {
                    label = 2
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
        }
    } else {
        // Same two-step machine, bound to the completion's non-empty context.
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
                0 -> {
                    label = 1
                    result.getOrThrow()
                    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                }
                1 -> {
                    label = 2
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
        }
    } as Continuation<Unit>
}

/**
 * Wraps the exception in Result's internal failure form, the value throwOnFailure recognizes.
 */
fun failure(exception: Throwable): Any = Result.Failure(exception)

/**
 * A list builder with initial capacity 10; once filled, pass it to build.
 */
fun <E> newBuffer(): ListBuilder<E> = ListBuilder(10)

/**
 * Applies translated text to each matching node's text-substitution action. Entries whose response
 * has no text, or whose key matches no current semantics node, are skipped; the Long key is
 * narrowed to an Int node id.
 */
fun applyTranslationResponses(manager: AndroidContentCaptureManager, responses: LongSparseArray<ViewTranslationResponse?>) {
    for (index in 0 until responses.size()) {
        val key = responses.keyAt(index)
        val text = responses.get(key)?.getValue("android:text")?.text ?: continue
        val node = manager.currentSemanticsNodes[key.toInt()]?.semanticsNode ?: continue
        node.unmergedConfig.getOrNull(SemanticsActions.SetTextSubstitution)?.action?.invoke(AnnotatedString(text.toString()))
    }
}

// Compares the first four bytes with the big-endian form of the value.
fun Int.bytesMatchInt(data: ByteArray): Boolean =
    data[0] == (this ushr 24).toByte() &&
        data[1] == ((this ushr 16) and 0xff).toByte() &&
        data[2] == ((this ushr 8) and 0xff).toByte() &&
        data[3] == (this and 0xff).toByte()

/**
 * Builds the error text for a value the registry cannot store.
 */
fun unsavableMessage(value: Any?) = "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Validates the string as a media type: the type/subtype pattern must match at the start, then
 * parameter matches must follow one another to the end, and any segment that fails to match
 * throws. The returned value comes from toMediaType on the whole string.
 */
fun String.parseMediaType(): MediaType {
    val typeSubtype = MediaTypePatterns.typeSubtype.matcher(this)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$this\"")
    }
    typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)
    val namesAndValues = ArrayList<String>()
    val parameter = MediaTypePatterns.parameter.matcher(this)
    var offset = typeSubtype.end()
    while (offset < length) {
        parameter.region(offset, length)
        if (!parameter.lookingAt()) {
            throw IllegalArgumentException("Parameter is not formatted correctly: \"${substring(offset)}\" for: \"$this\"")
        }
        val name = parameter.group(1)
        // A match without a name group only moves the offset on.
        if (name == null) {
            offset = parameter.end()
            continue
        }
        val token = parameter.group(2)
        val value = when {
            token == null -> parameter.group(3)
            // A single-quoted token longer than two characters loses its quotes, so 'abc' becomes
            // abc; a token of just two quotes is kept as it is.
            token.startsWith("'") && token.endsWith("'") && token.length > 2 -> token.substring(1, token.length - 1)
            else -> token
        }
        namesAndValues.add(name)
        namesAndValues.add(value)
        offset = parameter.end()
    }
    return toMediaType()
}

/**
 * Formats a byte as two lowercase hex digits. Negative bytes widen with sign extension to eight
 * digits and only the last two are kept: -1 gives "ffffffff", then "ff". Values below 16 get a
 * leading zero: 10 gives "0a".
 */
fun Byte.toHexByte(): String {
    val x = Integer.toHexString(toInt())
    return when (x.length) { 1 -> "0$x"; 2 -> x; else -> x.substring(x.length - 2) }
}

/**
 * Returns the interceptor-wrapped continuation when this is a ContinuationImpl, otherwise this
 * continuation unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    @Suppress("UNCHECKED_CAST")
    return ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this
}

/**
 * True for the seven Unicode punctuation categories only; symbols such as '+' or '$' fall in
 * symbol categories and give false.
 */
fun Int.isPunctuationCodePoint(): Boolean = when (Character.getType(this)) {
    Character.CONNECTOR_PUNCTUATION.toInt(), Character.DASH_PUNCTUATION.toInt(), Character.END_PUNCTUATION.toInt(),
    Character.FINAL_QUOTE_PUNCTUATION.toInt(), Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
    Character.OTHER_PUNCTUATION.toInt(), Character.START_PUNCTUATION.toInt() -> true
    else -> false
}

/**
 * Wraps the receiver in an immutable one-element list.
 */
fun <T> T.singletonListOf(): List<T> = Collections.singletonList(this)

/**
 * Merges two assistance levels by taking the higher rank. The result is kept when both inputs are
 * known or it ranks at least MEANING_GIVEN; otherwise one side is UNKNOWN and the result is
 * SCAFFOLD or UNKNOWN. Example: UNKNOWN with SCAFFOLD gives SCAFFOLD, and UNKNOWN with INDEPENDENT
 * gives INDEPENDENT.
 */
fun mergeLevels(recorded: AssistanceLevel, assessed: AssistanceLevel): AssistanceLevel {
    val rank = max(levelRank(recorded), levelRank(assessed))
    // The level is the first entry, in declaration order, with that rank, so entries sharing rank
    // 4 all map to whichever is declared first.
    val level = AssistanceLevel.entries.first { levelRank(it) == rank }
    if ((recorded != AssistanceLevel.UNKNOWN && assessed != AssistanceLevel.UNKNOWN) || rank >= levelRank(AssistanceLevel.MEANING_GIVEN)) {
        return level
    }
    return if (rank >= levelRank(AssistanceLevel.SCAFFOLD)) AssistanceLevel.SCAFFOLD else AssistanceLevel.UNKNOWN
}

/**
 * Only ever lowers alpha: a factor of 1 or more, or NaN, returns the color unchanged. Example:
 * alpha 0.8 with factor 0.5 gives 0.4.
 */
fun Color.scaleAlpha(factor: Float): Color =
    if (!factor.isNaN() && factor < 1f) copy(alpha = alpha * factor) else this

/**
 * Reverse of formatPlace: accepts exactly two colon-separated non-negative integers, otherwise
 * null. "3:120" gives a cursor, while "3", "3:120:1", "-1:0" and "a:1" all give null.
 */
fun parsePlace(place: String): TextCursor? = place.split(':').takeIf { it.size == 2 }?.let { parts -> val block = parts[0].toIntOrNull(); val code = parts[1].toIntOrNull(); if (block != null && code != null && block >= 0 && code >= 0) TextCursor(block, code) else null }
