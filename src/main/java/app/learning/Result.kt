package app.learning

/**
 * The result of a domain operation: Success with a value, or ErrResult with an AppError.
 */
sealed interface Result<out T>
