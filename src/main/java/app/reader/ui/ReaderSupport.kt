package app.reader.ui

import app.learning.AppError
import java.io.InputStream

/** The screens' shared helpers (only the members built so far): an input stream's bytes, an error's text. */
object ReaderSupport {
    @JvmStatic
    fun errorMessage(error: AppError): String = app.support.errorMessage(error)

    @JvmStatic
    fun readAllBytes(input: InputStream): ByteArray = input.readBytes()
}
