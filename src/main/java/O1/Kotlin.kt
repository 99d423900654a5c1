package O1

/** kotlin.Lazy under the decompiler's name. */
class f(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** kotlin.Pair under the decompiler's name: d the first value, e the second. */
class i_2(@JvmField val d: Any?, @JvmField val e: Any?) : java.io.Serializable

/** kotlin.Function under the decompiler's name (a function object of any arity). */
interface e_2 : kotlin.Function<Any?>
