package P1

/** kotlin's listOf(vararg) under the decompiler's name. */
object m_2 {
    @JvmStatic fun U(items: Array<Any?>): List<Any?> = items.toList()
}

/** kotlin's take under the decompiler's name (count first). */
object l_2 {
    @JvmStatic fun s0(count: Int, items: Iterable<Any?>): List<Any?> = items.take(count)
}
