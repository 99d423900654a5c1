package app.learning;

/**
 * No text follows the reading position, so no fragment can be cut.
 */
public final class EmptyFragment implements AppError {
    public static final EmptyFragment INSTANCE = new EmptyFragment();

    private EmptyFragment() {
    }

    @Override
    public String toString() {
        return "EmptyFragment";
    }
}
