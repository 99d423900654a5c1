package l2

/** kotlin's String.replace(char, char) under the decompiler's name. */
object v_2 {
    @JvmStatic fun z(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
