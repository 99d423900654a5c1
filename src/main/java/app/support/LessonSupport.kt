package app.support

import app.learning.AppError
import app.learning.BookFragment
import app.learning.LlmFailure
import app.reader2.SpanKind
import app.reader2.LocatedQuote
import app.reader2.TextUtils

/**
 * Where a quote stands in a fragment (both in NFC, the quote trimmed): UNIQUE with its span when
 * it stands there once, AMBIGUOUS when more than once, NOT_FOUND when not at all or empty.
 */
fun matchQuote(fragment: BookFragment, quote: String): LocatedQuote {
    val text = TextUtils.normalizeNfc(fragment.originalText)
    val wanted = TextUtils.normalizeNfc(quote).trim()
    val first = if (wanted.isEmpty()) -1 else text.indexOf(wanted)
    if (first < 0) return LocatedQuote(SpanKind.NOT_FOUND, null, null)
    if (text.indexOf(wanted, first + 1) >= 0) return LocatedQuote(SpanKind.AMBIGUOUS, wanted, null)
    val hit = TextUtils.locateQuote(fragment, wanted)!!
    return LocatedQuote(SpanKind.UNIQUE, hit.exact, hit.span)
}

/** The text an error is shown and recorded with. */
fun errorMessage(error: AppError): String = if (error is LlmFailure) error.detail else error.toString()
