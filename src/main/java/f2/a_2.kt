package f2

/** kotlin's listOf(single) under the decompiler's name. */
object a_2 {
    @JvmStatic fun w(item: Any?): List<Any?> = listOf(item)
}
