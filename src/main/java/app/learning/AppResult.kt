package app.learning

/**
 * The result under the name SessionTransaction.kt gives it: [Success] and [ErrResult], the one
 * set of results.
 */
sealed interface AppResult<out T> : Result<T>
