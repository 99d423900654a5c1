package reader.epub

import app.config.ReaderConfig
import app.learning.EpubMetadata
import app.reader.EpubStore
import app.reader2.ExtractedBlock
import app.reader2.ExtractedBook
import app.reader2.TextUtils
import app.session.TransactionRunner
import app.util.InterpolationUtil
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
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

    private companion object {
        val BLOCK_TAGS = Regex("(?is)<(p|h[1-6]|li|dt|dd|pre|figcaption)\\b[^>]*>(.*?)</\\1\\s*>")
        val HEADING = Regex("(?is)<(h[1-6])\\b[^>]*>(.*?)</\\1\\s*>")
        val ENTITY = Regex("&(#[xX]?)?([0-9a-zA-Z]+);")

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
                val page = entries[base + href]?.toString(Charsets.UTF_8) ?: continue
                val body = page.substringAfter("<body", page)
                val chapter = HEADING.find(body)?.let { text(it.groupValues[2]) }?.takeIf { it.isNotEmpty() }
                for (match in BLOCK_TAGS.findAll(body)) {
                    val text = text(match.groupValues[2])
                    if (text.isNotEmpty()) blocks.add(ExtractedBlock(spineIndex, href, chapter, text))
                }
            }
            val rawLanguage = meta("language")
            return ExtractedBook(meta("title") ?: fileName ?: "", meta("creator") ?: "", TextUtils.normalizeLanguageTag(rawLanguage),
                EpubMetadata(meta("identifier"), meta("publisher"), meta("description"), rawLanguage), blocks)
        }

        fun xml(bytes: ByteArray): Element {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            return factory.newDocumentBuilder().parse(ByteArrayInputStream(bytes)).documentElement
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

        val ENTITIES = mapOf("amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to " ")
    }
}
