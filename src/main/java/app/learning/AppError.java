package app.learning;

/**
 * A domain failure carried by ErrResult.
 */
public interface AppError {
}
