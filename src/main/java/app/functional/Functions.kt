package app.functional

/**
 * The decompiled code's function objects (kotlin's Function0/1 or the c2 interfaces, whose
 * methods R8 renamed) as the plain kotlin functions the real library takes.
 */
object Functions {
    @JvmStatic
    fun nullary(block: Any?): () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        when (block) {
            is c2.a_2 -> block.a()
            is Function0<*> -> block()
            else -> error("not a function: $block")
        }
    }

    @JvmStatic
    fun unary(block: Any?): (Any?) -> Unit = { value ->
        @Suppress("UNCHECKED_CAST")
        when (block) {
            is c2.c_2 -> block.invoke(value)
            is Function1<*, *> -> (block as Function1<Any?, Any?>)(value)
            else -> error("not a function: $block")
        }
    }

    /** The value a no-argument function object gives. */
    @JvmStatic
    fun value(block: Any?): Any? = when (block) {
        is c2.a_2 -> block.a()
        is Function0<*> -> block()
        else -> error("not a function: $block")
    }
}
