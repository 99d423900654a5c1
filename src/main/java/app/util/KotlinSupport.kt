package app.util

/** Result's throwOnFailure under the name the decompiled screens use. */
object KotlinSupport {
    @JvmStatic fun throwIfFailure(result: Any?) = app.bookshelf.throwOnFailure(result)
}
