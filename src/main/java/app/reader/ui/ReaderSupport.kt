package app.reader.ui

import java.io.InputStream

/** The screens' shared helpers (only the members built so far): an input stream's bytes. */
object ReaderSupport {
    @JvmStatic
    fun readAllBytes(input: InputStream): ByteArray = input.readBytes()
}
