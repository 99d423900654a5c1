package l2

/**
 * kotlin's String helpers under the decompiler's names: z replace(char, char), A replace(string,
 * string), C startsWith(prefix, ignoreCase).
 */
object v_2 {
    @JvmStatic fun z(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
    @JvmStatic fun A(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
    @JvmStatic fun C(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
