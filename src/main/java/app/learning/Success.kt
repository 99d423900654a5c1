/*
 * Wraps a value, which may be null, and prints it as Ok rather than by the class name.
 */
package app.learning

/**
 * Success arm of Result, holding the value.
 */
class Success<out T>(@JvmField val value: T) : AppResult<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Success<*> && value == other.value
    }

    /**
     * A null value hashes to 0, which matches equals.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Ok(value=$value)"
}
