package f2

/** kotlin's listOf(single) and Result's throwOnFailure under the decompiler's names. */
object a_2 {
    @JvmStatic fun w(item: Any?): List<Any?> = listOf(item)

    @JvmStatic fun M(result: Any?) = app.bookshelf.throwOnFailure(result)
}
