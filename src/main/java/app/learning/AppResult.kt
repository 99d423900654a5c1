package app.learning

/**
 * The result under the names SessionTransaction.kt gives it: AppResult.Ok is [Success] and
 * AppResult.Err is [ErrResult], the one set of results.
 */
sealed interface AppResult<out T> : Result<T> {
    typealias Ok<T> = Success<T>
    typealias Err = ErrResult
}
