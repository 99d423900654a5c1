package P1

/** kotlin's listOf(vararg) under the decompiler's name; W: the count overflow collections report. */
object m_2 {
    @JvmStatic fun U(items: Array<Any?>): List<Any?> = items.toList()
    @JvmStatic fun W(): Unit = throw ArithmeticException("Count overflow has happened.")
}

/**
 * kotlin's collection functions under the decompiler's names: s0 take (count first), y0 toSet,
 * r0 sortedWith, l0 last, d0 dropLast(1), n0 plus, c0 contains, f0 first.
 */
object l_2 {
    @JvmStatic fun s0(count: Int, items: Iterable<Any?>): List<Any?> = items.take(count)
    @JvmStatic fun y0(items: Iterable<Any?>): Set<Any?> = items.toSet()
    @JvmStatic fun r0(items: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)
    @JvmStatic fun l0(items: List<Any?>): Any? = items.last()
    @JvmStatic fun d0(items: List<Any?>): List<Any?> = items.dropLast(1)
    @JvmStatic fun n0(items: Collection<Any?>, more: Iterable<Any?>): ArrayList<Any?> = ArrayList(items + more)
    @JvmStatic fun c0(items: Iterable<Any?>, element: Any?): Boolean = items.contains(element)
    @JvmStatic fun f0(items: List<Any?>): Any? = items.first()
}

/** kotlin's collectionSizeOrDefault under the decompiler's name. */
object n_2 {
    @JvmStatic fun Y(items: Iterable<Any?>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** The capacity kotlin gives a LinkedHashMap expected to hold [expectedSize] entries (mapCapacity). */
object A_2 {
    @JvmStatic fun I0(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

/** kotlin's MutableList.sortWith under the decompiler's name. */
object q_2 {
    @JvmStatic fun Z(items: MutableList<Any?>, comparator: Comparator<Any?>) = items.sortWith(comparator)
}

/** kotlin's empty set under the decompiler's name: its one instance, d. */
object w_2 : Set<Any?> by emptySet() {
    @JvmField val d: w_2 = this
}
