package l2

/** kotlin's String helpers under the decompiler's names: W take, N isBlank, X trim. */
object o_2 {
    @JvmStatic fun W(text: String, count: Int): String = text.take(count)
    @JvmStatic fun N(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun X(text: CharSequence): CharSequence = text.trim()
}
