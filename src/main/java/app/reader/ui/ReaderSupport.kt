package app.reader.ui

import app.learning.AppError
import java.io.InputStream

/** The screens' shared helpers (only the members built so far): an input stream's bytes, an error's message. */
object ReaderSupport {
    @JvmStatic
    fun readAllBytes(input: InputStream): ByteArray = input.readBytes()

    /** The message shown for an error (app.support's errorMessage). */
    @JvmStatic
    fun errorMessage(error: AppError): String = app.support.errorMessage(error)
}
