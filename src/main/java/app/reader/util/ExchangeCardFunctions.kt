package app.reader.util

import app.bookshelf.closeFinally
import java.io.Closeable

/** The screens' card helpers (only the members built so far): closing a stream after a failure. */
object ExchangeCardFunctions {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
}
