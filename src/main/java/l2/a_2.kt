package l2

/** kotlin's Char.isWhitespace under the decompiler's name. */
object a_2 {
    @JvmStatic fun p(c: Char): Boolean = c.isWhitespace()
}
