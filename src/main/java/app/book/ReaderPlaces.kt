package app.book

import app.bookshelf.formatPlace
import app.bookshelf.parsePlace
import app.learning.TextCursor
import app.reader2.ReaderPage
import app.reader2.TextUtils

/** A reader page's section id: its place, "block:codePoint". */
fun sectionIdOf(page: ReaderPage): String = page.formatPlace()

/** A stored place back as a cursor (null when it doesn't parse). */
fun parseTextCursor(place: String): TextCursor? = parsePlace(place)

/** The length of a text as the reader counts it, in code points. */
fun displayLength(text: String): Int = TextUtils.codePointLength(text)
