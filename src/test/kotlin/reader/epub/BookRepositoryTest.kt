/*
 * Robolectric tests of EPUB import and reading over a Room database opened in a file. A
 * two-chapter EPUB built in memory is parsed, its file stored under filesDir/books, and it is read
 * back as blocks, chapters and pages. The fields wire one transaction runner, shared by the
 * learner holder and the book holder, which also holds the EpubStore. Reads go through read(),
 * which runs a block inside a read on that runner. The tests cover duplicate and non-EPUB input,
 * removal and re-import, and restoring a saved position to its page.
 */
package reader.epub

import app.config.ReaderConfig
import app.learning.BookBlock
import app.learning.BookRemoved
import app.learning.ErrResult
import app.learning.IngestionFailed
import app.learning.LearnerPreferences
import app.learning.Success
import app.reader.AppPreferences
import app.reader.DbQuery
import app.reader.EpubStore
import app.reader2.ReaderPage
import app.session.SessionStore
import app.store.StoreQuery
import app.tutor2.ChapterRow
import app.tutor2.ShelfBook
import app.tutor2.ShelfLoad
import app.session.StorageConflictException
import app.util.InterpolationUtil
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import com.lanvitor.extensivereadingtutor.storage.room.TutorDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tutor.ChapterMark
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The book repository built as TutorApplication builds it, over a Room database in a file. */
@RunWith(RobolectricTestRunner::class)
class BookRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opened per test instance and closed after each test by close().
     */
    private val database = TutorDatabase.open(context)
    private val runner = RoomTransactionRunner(database)
    private val readerConfig = ReaderConfig(3)
    private val ids = InterpolationUtil()
    /**
     * Both holders share one runner, config and id source; the book holder also gets the learner
     * holder and an EpubStore over filesDir/books, where imported files are written.
     */
    private val learner = MultiHolder(runner, readerConfig, ids)
    private val books = MultiHolder(runner, EpubStore(File(context.filesDir, "books")), readerConfig, ids, learner)

    @After fun close() = database.close()

    /**
     * A minimal EPUB 3 in memory: container, package with title, author, language and identifier,
     * and two spine chapters; doctype, when given, goes right after the package's XML declaration.
     */
    private fun epub(title: String, doctype: String = ""): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            fun put(name: String, text: String) { zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            put("OEBPS/content.opf", """<?xml version="1.0"?>$doctype<package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>$title</dc:title><dc:creator>吴承恩</dc:creator><dc:language>zh-CN</dc:language><dc:identifier>urn:test:1</dc:identifier></metadata><manifest><item id="c1" href="text/c1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="text/c2.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c1"/><itemref idref="c2"/></spine></package>""")
            // The first chapter has an h1 heading and an escaped ampersand, the second an h2 with
            // nested markup and a numeric no-break space; the import must flatten all of these to
            // plain text.
            put("OEBPS/text/c1.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><head><title>x</title></head><body><h1>第一回</h1><p>花果山上有一块仙石。石头裂开，生出一只石猴。猴子&amp;朋友们在水帘洞里住下。</p></body></html>""")
            put("OEBPS/text/c2.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><body><h2>Chapter <i>Two</i></h2><p>The monkey went west.&#160;It was a long road.</p></body></html>""")
        }
        return out.toByteArray()
    }

    private fun <T> read(block: (SessionStore) -> T): T = runBlocking { runner.read { block(it as SessionStore) } } as T

    private fun import(bytes: ByteArray) = runBlocking { books.parseEpub(bytes, "content://books/1", "west.epub") }

    private fun pages(bookId: String) = read { books.loadBook(it, bookId) }

    @Test
    fun importedEpubReadsBackWithBlocksChaptersAndPagesCutToTheSavedLength() {
        val book = (import(epub("西游记")) as Success).value
        assertEquals(listOf("西游记", "吴承恩", "zh", "urn:test:1"), listOf(book.title, book.author, book.language, book.metadata.identifier))
        assertTrue(File(context.filesDir, "books/${book.id}.epub").exists())
        val blocks = read { it.blocks_io7AZyE(book.id) }.sortedBy(BookBlock::orderInBook)
        assertEquals(listOf("第一回", "花果山上有一块仙石。石头裂开，生出一只石猴。猴子&朋友们在水帘洞里住下。", "Chapter Two", "The monkey went west.\u00a0It was a long road."), blocks.map { it.text })
        // Each block carries the title of the heading it falls under, the heading block included.
        assertEquals(listOf("第一回", "第一回", "Chapter Two", "Chapter Two"), blocks.map { it.chapterTitle })

        // The default length keeps each block whole; a saved length of 16 cuts after a sentence end.
        assertEquals(4, ((pages(book.id) as Success).value.pages as List<*>).size)
        val preferences = read { it.preferences_am8Lnu4("local") }!!
        runBlocking { learner.save(LearnerPreferences.copy(preferences, null, null, null, null, 16, null, 0xBF)) }
        assertEquals(16, read { it.preferences_am8Lnu4("local") }!!.targetFragmentCodePoints)
        val spread = (pages(book.id) as Success).value
        val cut = (spread.pages as List<*>).map { (it as ReaderPage).text }
        // With 16, the 36-code-point paragraph splits at its sentence ends into 10, 12 and 14;
        // "The monkey went west." has 21 and no end within 16, so it breaks at exactly 16 and
        // "west." runs to its end; the next 20-code-point sentence gives 16 and 4.
        assertEquals(listOf("第一回", "花果山上有一块仙石。", "石头裂开，生出一只石猴。", "猴子&朋友们在水帘洞里住下。", "Chapter Two", "The monkey went ", "west.", "\u00a0It was a long r", "oad."), cut)
    }

    @Test
    fun theSameBytesAgainAndANonEpubAreRefused() {
        val bytes = epub("西游记")
        import(bytes)
        // A second import of the same bytes throws instead of returning an error result, and the
        // shelf keeps one book.
        assertThrows(StorageConflictException::class.java) { import(bytes) }
        assertEquals(1, read { it.books() }.size)
        // Bytes that are no archive give an error result holding IngestionFailed, not an
        // exception.
        assertTrue(((import("plain text".toByteArray()) as ErrResult).error) is IngestionFailed)
    }

    @Test
    fun aPackageNamingADtdTheArchiveLacksIsImported() {
        val book = (import(epub("西游记", """<!DOCTYPE package SYSTEM "package.dtd">""")) as Success).value
        assertEquals("西游记", book.title)
    }

    @Test
    fun aRemovedBookLeavesTheShelfWithItsFileAndComesBackWhenImportedAgain() {
        val bytes = epub("西游记")
        val book = (import(bytes) as Success).value
        val other = (import(epub("水浒传")) as Success).value
        val shelf = read { StoreQuery(18).invoke(it) as ShelfLoad }.books.map { it as ShelfBook }
        assertEquals(setOf(book.id, other.id), shelf.map { it.id }.toSet())
        val first = shelf.first { it.id == book.id }
        // A fresh book is at 0 percent, not done, placed at its first chapter, which is marked
        // current while the second is ahead.
        assertEquals(listOf(0, false, "第一回"), listOf(first.percent, first.done, first.place))
        assertEquals(listOf(ChapterMark.CURRENT, ChapterMark.AHEAD), (first.chapters as List<*>).map { (it as ChapterRow).mark })
        // As BookmarkSaver removes a book.
        assertTrue(runBlocking { (books.first as RoomTransactionRunner).transaction(DbQuery(book.id, books)) } is Success<*>)
        assertFalse(File(book.localRef).exists())
        assertEquals(listOf(other.id), read { StoreQuery(18).invoke(it) as ShelfLoad }.books.map { (it as ShelfBook).id })
        assertTrue((pages(book.id) as ErrResult).error is BookRemoved)
        // Re-importing the same bytes after removal is no conflict: the book returns with its old
        // id, no removal time and its file written again.
        val back = (import(bytes) as Success).value
        assertEquals(listOf(book.id, null), listOf(back.id, back.removedAt))
        assertTrue(File(back.localRef).exists() && pages(book.id) is Success)
    }

    @Test
    fun theLastSectionIsRestoredToItsPage() {
        val book = (import(epub("西游记")) as Success).value
        val page = ((pages(book.id) as Success).value.pages as List<*>)[2] as ReaderPage
        val settings = AppPreferences(context)
        // The position is saved as "blockOrder:codePoint" from the third page's start and parsed
        // back into two numbers.
        runBlocking { settings.saveLastSection(book.id, "${page.start.blockOrder}:${page.start.codePoint}") }
        val saved = runBlocking { settings.lastPosition(book.id) }!!.split(':').map(String::toInt)
        val reopened = ((pages(book.id) as Success).value.pages as List<*>).map { it as ReaderPage }
        // Exactly one reopened page must start at the saved block and code point, and it must
        // equal the page the position was taken from.
        assertEquals(page, reopened.single { it.start.blockOrder == saved[0] && it.start.codePoint == saved[1] })
    }
}
