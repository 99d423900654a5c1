/*
 * The failing branch of AppResult, holding one AppError; its equality and hash code follow that
 * error alone.
 */
package app.learning

/**
 * Typed as Nothing, so with AppResult's out parameter one ErrResult stands for any AppResult<T>.
 */
class ErrResult(@JvmField val error: AppError) : AppResult<Nothing> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ErrResult) {
            return error == other.error
        }
        return false
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Err(error=$error)"
    }
}
