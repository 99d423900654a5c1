package i2

/** kotlin's coerceIn for ints under the decompiler's name. */
object e_2 {
    @JvmStatic fun g(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
