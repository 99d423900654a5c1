package reader.epub

import app.config.ReaderConfig
import app.learning.Book
import app.learning.BookBlock
import app.learning.EpubMetadata
import app.learning.ErrResult
import app.learning.IngestionFailed
import app.learning.BookNotFound
import app.learning.BookRemoved
import app.learning.LearnerPreferences
import app.learning.LessonSession
import app.learning.ReadingProgress
import app.learning.Result
import app.learning.Success
import app.learning.TextCursor
import app.reader.DbQuery
import app.reader.EpubStore
import app.reader.util.ReaderHelpers
import app.reader2.ReaderPage
import app.reader2.ExtractedBlock
import app.reader2.ExtractedBook
import app.reader2.TextUtils
import app.session.SessionStore
import app.session.StorageConflictException
import app.session.TransactionRunner
import app.tutor.ReaderSpread
import app.util.InterpolationUtil
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The repositories the start builds over one transaction runner ([first]): the book repository
 * (EPUB import into [bookStore] and the database) and the learner repository it hands the
 * learner's side to. MultiHolder(3) is the theme's shared holder, with nothing in it.
 */
class MultiHolder private constructor(
    @JvmField val kind: Int,
    @JvmField val first: TransactionRunner?,
    @JvmField val bookStore: EpubStore?,
    @JvmField val clock: ReaderConfig?,
    @JvmField val ids: InterpolationUtil?,
    @JvmField val learner: MultiHolder?,
) {
    constructor(kind: Int) : this(kind, null, null, null, null, null)

    /** The learner repository. */
    constructor(runner: TransactionRunner, readerConfig: ReaderConfig, interpolationUtil: InterpolationUtil) :
        this(0, runner, null, readerConfig, interpolationUtil, null)

    /** The book repository. */
    constructor(runner: TransactionRunner, bookStore: EpubStore, readerConfig: ReaderConfig, interpolationUtil: InterpolationUtil, learner: MultiHolder) :
        this(1, runner, bookStore, readerConfig, interpolationUtil, learner)

    private val runner: TransactionRunner get() = first!!

    // ---- The learner side (the lesson engine's part): what the profile reads ----

    /** The learner repository's runner, over which the profile and its summary are read. */
    val database: TransactionRunner get() = runner

    // ---- The book side ----

    /**
     * Imports an EPUB: its blocks, chapters and metadata stored, the file kept under its book id.
     * The same bytes again are refused with StorageConflictException, before anything is written,
     * unless that book was removed: then it is back; bytes that are no EPUB give IngestionFailed.
     * [fileName] is the title when the book has none; a book without a language is "und".
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun parseEpub(bytes: ByteArray, sourceUri: String, fileName: String?): Result<Book> {
        val hash = TextUtils.sha256Hex(bytes)
        val existing = runner.read(DbQuery(hash, 1)) as Book?
        if (existing != null) {
            if (existing.removedAt == null) throw StorageConflictException("book $hash")
            // A removed book comes back with its file (SessionAction kind 0: its source and path
            // saved, its removal cleared, the stored book read back).
            val path = bookStore!!.saveEpub(existing.id, bytes)
            @Suppress("UNCHECKED_CAST")
            return runner.transaction(app.reader2.SessionAction(existing, sourceUri, path)) as Result<Book>
        }
        val extracted = try {
            extract(bytes, fileName)
        } catch (failure: Exception) {
            return ErrResult(IngestionFailed(failure.message ?: failure.toString()))
        }
        if (extracted.blocks.isEmpty()) return ErrResult(IngestionFailed("no text"))
        val bookId = ids!!.next("book")
        val now = clock!!.now()
        val path = bookStore!!.saveEpub(bookId, bytes)
        val book = Book(bookId, extracted.title, extracted.author, extracted.language ?: "und", sourceUri, path, hash, now, extracted.metadata, null)
        val blocks = ArrayList<BookBlock>()
        for ((order, block) in extracted.blocks.withIndex()) {
            block as ExtractedBlock
            blocks.add(BookBlock(ids.next("block"), bookId, block.spineIndex, block.href, order, block.text, TextUtils.hashText(block.text), block.chapterTitle))
        }
        // DatabaseAction kind 0: the local learner and preferences ensured, the book, its blocks
        // and its progress at the first block written in one transaction.
        @Suppress("UNCHECKED_CAST")
        return runner.transaction(app.reader2.DatabaseAction(now, book, blocks, bookId)) as Result<Book>
    }

    /**
     * The reader's view of a book: its blocks cut into pages of at most the learner's fragment
     * length (at a sentence end, else a clause separator, where one falls in the page), each page
     * starting at its cursor and carrying the stored fragment that starts there; the book's
     * sessions and its reading cursor.
     */
    fun loadBook(db: SessionStore, bookId: String): Result<ReaderSpread> {
        val book = db.book_io7AZyE(bookId) ?: return ErrResult(BookNotFound(bookId))
        if (book.removedAt != null) return ErrResult(BookRemoved(bookId))
        val length = (db.preferences_am8Lnu4("local") ?: ReaderHelpers.createLocalSource(clock!!.now())).targetFragmentCodePoints
        val blocks = db.blocks_io7AZyE(bookId).sortedBy { it.orderInBook }
        val fragments = db.fragments_io7AZyE(bookId)
        val pages = ArrayList<ReaderPage>()
        for (block in blocks) {
            val size = TextUtils.codePointLength(block.text)
            var start = 0
            while (start < size) {
                var end = minOf(start + length, size)
                if (end < size) end = cutAt(block.text, start, end)
                val fragment = fragments.firstOrNull { fragment ->
                    fragment.anchors.firstOrNull()?.let { it.blockId == block.id && it.startCodePoint == start } == true
                }
                pages.add(ReaderPage(TextCursor(block.orderInBook, start), TextUtils.substringByCodePoints(start, end, block.text), block.chapterTitle, fragment?.id))
                start = end
            }
        }
        val sessions = db.allSessions().filterTo(ArrayList<LessonSession>()) { it.bookId == bookId }
        val cursor = db.progress_io7AZyE(bookId)?.cursor ?: TextCursor(blocks.firstOrNull()?.orderInBook ?: 0, 0)
        return Success(ReaderSpread(book.title, pages, sessions, cursor))
    }

    /** Saves the learner's preferences (level, difficulty, hint depth, fragment length). */
    suspend fun save(preferences: LearnerPreferences) {
        runner.transaction { store -> (store as SessionStore).savePreferences(preferences) }
    }

    private companion object {
        val BLOCK_TAGS = Regex("(?is)<(p|h[1-6]|li|dt|dd|pre|figcaption)\\b[^>]*>(.*?)</\\1\\s*>")
        val HEADING = Regex("(?is)<(h[1-6])\\b[^>]*>(.*?)</\\1\\s*>")
        val ENTITY = Regex("&(#[xX]?)?([0-9a-zA-Z]+);")

        /** Where a page of [text] from [start] ends by [end]: after its last sentence end, else clause separator, else at [end]. */
        fun cutAt(text: String, start: Int, end: Int): Int {
            val points = text.codePoints().toArray()
            for (marks in listOf(TextUtils.sentenceEnders, TextUtils.clauseSeparators)) {
                for (i in end - 1 downTo start + 1) {
                    if (points[i] <= 0xFFFF && points[i].toChar() in marks) return i + 1
                }
            }
            return end
        }

        fun extract(bytes: ByteArray, fileName: String?): ExtractedBook {
            val entries = HashMap<String, ByteArray>()
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (!entry.isDirectory) entries[entry.name] = zip.readBytes()
                }
            }
            val container = entries["META-INF/container.xml"] ?: throw IllegalArgumentException("no META-INF/container.xml")
            val opfPath = elements(xml(container), "rootfile").firstOrNull()?.getAttribute("full-path")
                ?: throw IllegalArgumentException("no rootfile")
            val opf = xml(entries[opfPath] ?: throw IllegalArgumentException("no $opfPath"))
            val base = opfPath.substringBeforeLast('/', "").let { if (it.isEmpty()) "" else "$it/" }
            fun meta(name: String) = elements(opf, name).firstOrNull()?.textContent?.trim()?.takeIf { it.isNotEmpty() }
            val manifest = elements(opf, "item").associate { it.getAttribute("id") to it.getAttribute("href") }
            val blocks = ArrayList<ExtractedBlock>()
            for ((spineIndex, ref) in elements(opf, "itemref").withIndex()) {
                val href = manifest[ref.getAttribute("idref")] ?: continue
                val page = entries[base + URLDecoder.decode(href.substringBefore('#'), "UTF-8")]?.toString(Charsets.UTF_8) ?: continue
                val body = page.substringAfter("<body", page).substringBefore("</body>")
                val chapter = HEADING.find(body)?.let { text(it.groupValues[2]) }?.takeIf { it.isNotEmpty() }
                val count = blocks.size
                for (match in BLOCK_TAGS.findAll(body)) {
                    val text = text(match.groupValues[2])
                    if (text.isNotEmpty()) blocks.add(ExtractedBlock(spineIndex, href, chapter, text))
                }
                // A page without paragraph markup is one block of its whole text.
                val whole = text(body.substringAfter('>'))
                if (blocks.size == count && whole.isNotEmpty()) blocks.add(ExtractedBlock(spineIndex, href, chapter, whole))
            }
            val rawLanguage = meta("language")
            return ExtractedBook(meta("title") ?: fileName ?: "", meta("creator") ?: "", TextUtils.normalizeLanguageTag(rawLanguage),
                EpubMetadata(meta("identifier"), meta("publisher"), meta("description"), rawLanguage), blocks)
        }

        fun xml(bytes: ByteArray): Element {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            val builder = factory.newDocumentBuilder()
            // External entities and DTDs resolve to nothing: only the archive's own bytes are read.
            builder.setEntityResolver { _, _ -> InputSource(ByteArrayInputStream(ByteArray(0))) }
            return builder.parse(ByteArrayInputStream(bytes)).documentElement
        }

        fun elements(root: Element, localName: String): List<Element> {
            val nodes = root.getElementsByTagNameNS("*", localName)
            return (0 until nodes.length).map { nodes.item(it) as Element }
        }

        /** The text of a block's markup: tags dropped, entities decoded, white space collapsed. */
        fun text(markup: String): String {
            val plain = markup.replace(Regex("(?is)<(script|style)\\b.*?</\\1\\s*>"), "").replace(Regex("<[^>]*>"), "")
            return ENTITY.replace(plain) { m ->
                val (prefix, name) = m.destructured
                when {
                    prefix.isNotEmpty() -> name.toIntOrNull(if (prefix.length == 2) 16 else 10)?.let { String(Character.toChars(it)) } ?: m.value
                    else -> ENTITIES[name] ?: m.value
                }
            }.replace(Regex("\\s+"), " ").trim()
        }

        val ENTITIES = mapOf("amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00a0")
    }
}
