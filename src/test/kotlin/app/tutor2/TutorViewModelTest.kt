package app.tutor2

import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import app.reader.LlmStandIn
import app.reader.Settings
import com.lanvitor.extensivereadingtutor.TutorApplication
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The view model over the app's graph: the LLM settings form saved, checked and probed. */
@RunWith(RobolectricTestRunner::class)
class TutorViewModelTest {
    private val graph = (RuntimeEnvironment.getApplication() as TutorApplication).graph

    private fun settle(done: (TutorUiState) -> Boolean, model: TutorViewModel) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.uiState.value)) return
            Thread.sleep(50)
        }
        throw AssertionError("not settled: " + model.uiState.value)
    }

    @Test fun theSettingsFormIsSavedOnlyWithAValidTimeoutAndItsConnectionProbed() {
        AndroidKeyStoreStandIn.install()
        val model = TutorViewModel(graph)
        model.updateLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-form-31", "", "0")
        model.saveSettings()
        settle({ it.error != null }, model)
        assertEquals("Таймаут — целое число секунд от 1 до 1800.", model.uiState.value.error)
        assertFalse(runBlocking { graph.hasApiKey() })

        model.clearError()
        model.updateLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-form-31", "", "45")
        model.saveSettings()
        settle({ it.keyStored && !it.connectionDirty }, model)
        assertEquals(Settings(LlmStandIn.baseUrl, "stand-in", "", 45), runBlocking { graph.settings.connection() })
        assertEquals("", model.uiState.value.apiKey)

        model.checkConnection()
        settle({ it.probe != null }, model)
        assertTrue(model.uiState.value.probe!!.startsWith("Соединение есть."))
    }

    @Test fun thePageABookWasLeftOnIsItsProgressAndOpensItAgain() {
        val bytes = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                fun put(name: String, text: String) { zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
                put("META-INF/container.xml", """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="b.opf"/></rootfiles></container>""")
                put("b.opf", """<package xmlns="http://www.idpf.org/2007/opf"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>西游记</dc:title></metadata><manifest><item id="c" href="c.xhtml"/></manifest><spine><itemref idref="c"/></spine></package>""")
                put("c.xhtml", "<html><body>" + (1..6).joinToString("") { "<p>" + "花果山上有一块仙石。".repeat(30) + "</p>" } + "</body></html>")
            }
        }.toByteArray()
        val book = (runBlocking { graph.bookStore.parseEpub(bytes, "content://downloads/2", "west.epub") } as app.learning.Success<*>).value as app.learning.Book
        val model = TutorViewModel(graph)
        model.openBookFromShelf(book.id)
        settle({ (it.reader?.pages?.size ?: 0) > 2 }, model)
        model.settlePage(2)
        model.leaveLesson()
        settle({ state -> state.route == Route.Shelf && state.shelf.any { (it as ShelfBook).percent > 0 } }, model)

        val again = TutorViewModel(graph)
        again.openBookFromShelf(book.id)
        settle({ it.reader != null }, again)
        assertEquals(2, again.uiState.value.reader!!.index)
    }

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
