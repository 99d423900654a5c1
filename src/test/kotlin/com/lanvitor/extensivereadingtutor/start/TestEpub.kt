/*
 * Builds a one-chapter EPUB in memory as zip bytes. The container points to book.opf, which holds
 * title, creator and language metadata plus a one-item spine, and one XHTML chapter has the
 * heading 第一回 and the given paragraph. Title and paragraph are interpolated into the XML as given.
 */
package com.lanvitor.extensivereadingtutor.start

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A one-chapter EPUB (title and paragraph given, author 吴承恩) for the tests that start the app with books. */
object TestEpub {
    /**
     * toByteArray runs after use has closed the ZipOutputStream, which writes the zip's closing
     * directory, so the returned bytes form a complete archive.
     */
    fun bytes(title: String, paragraph: String = "花果山上有一块仙石。"): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            fun put(name: String, text: String) { zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
            // mimetype is written as the first entry, which EPUB readers look for.
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            // The manifest item id c matches the spine's idref, making c.xhtml the only
            // reading-order item.
            put("book.opf", """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>$title</dc:title><dc:creator>吴承恩</dc:creator><dc:language>zh</dc:language></metadata><manifest><item id="c" href="c.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c"/></spine></package>""")
            put("c.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><body><h1>第一回</h1><p>$paragraph</p></body></html>""")
        }
    }.toByteArray()
}
