package l2

/** kotlin's String.take under the decompiler's name. */
object o_2 {
    @JvmStatic fun W(text: String, count: Int): String = text.take(count)
}
