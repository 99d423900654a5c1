package app.session;

/**
 * A write the store refuses because it conflicts with what is stored (a constraint, or a record
 * that may be written only once).
 */
public final class StorageConflictException extends RuntimeException {
    public StorageConflictException(String message) {
        super(message);
    }
}
