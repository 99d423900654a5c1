/*
 * Exercises TutorViewModel against the application's graph with no UI. An EPUB built in memory is
 * parsed and opened, moved to page index 2 and left. A second view model over the same graph must
 * then reopen the book at index 2. settle turns the model's asynchronous work into a bounded wait
 * on uiState.
 */
package app.tutor2

import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import app.reader.Settings
import com.lanvitor.extensivereadingtutor.TutorApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The view model over the app's graph: the page a book was left on kept and restored. */
@RunWith(RobolectricTestRunner::class)
class TutorViewModelTest {
    private val graph = (RuntimeEnvironment.getApplication() as TutorApplication).graph

    /**
     * Each round runs the main looper's pending tasks, checks the state, then sleeps 50 ms so that
     * work on other threads can finish; after 200 rounds, about 10 seconds of sleeping, it fails
     * and reports the last state.
     */
    private fun settle(done: (TutorUiState) -> Boolean, model: TutorViewModel) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.uiState.value)) return
            Thread.sleep(50)
        }
        throw AssertionError("not settled: " + model.uiState.value)
    }

    @Test fun thePageABookWasLeftOnIsItsProgressAndOpensItAgain() {
        val bytes = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                fun put(name: String, text: String) { zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
                // container.xml points at b.opf, whose single spine item is c.xhtml.
                put("META-INF/container.xml", """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="b.opf"/></rootfiles></container>""")
                put("b.opf", """<package xmlns="http://www.idpf.org/2007/opf"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>西游记</dc:title></metadata><manifest><item id="c" href="c.xhtml"/></manifest><spine><itemref idref="c"/></spine></package>""")
                // Six paragraphs of 30 ten-character sentences make 1800 characters, and the
                // settle below waits for more than two pages of them.
                put("c.xhtml", "<html><body>" + (1..6).joinToString("") { "<p>" + "花果山上有一块仙石。".repeat(30) + "</p>" } + "</body></html>")
            }
        }.toByteArray()
        // If the parse fails, the cast to Success throws and the test fails.
        val book = (runBlocking { graph.bookStore.parseEpub(bytes, "content://downloads/2", "west.epub") } as app.learning.Success<*>).value as app.learning.Book
        val model = TutorViewModel(graph)
        model.openBookFromShelf(book.id)
        settle({ (it.reader?.pages?.size ?: 0) > 2 }, model)
        model.settlePage(2)
        model.leaveLesson()
        // Waits for the shelf, and for some book whose percent has risen above zero after page 2
        // was settled.
        settle({ state -> state.route == Route.Shelf && state.shelf.any { (it as ShelfBook).percent > 0 } }, model)

        // A fresh model keeps nothing of the first model's state, so index 2 has to come from the
        // graph.
        val again = TutorViewModel(graph)
        again.openBookFromShelf(book.id)
        settle({ it.reader != null }, again)
        assertEquals(2, again.uiState.value.reader!!.index)
    }
}
