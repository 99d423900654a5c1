package app.tutor2;

/** The tabs themselves: no book, no request log, no settings open. */
public final class HomeRoute implements ContentState {
    public static final HomeRoute instance = new HomeRoute();

    private HomeRoute() {
    }

    @Override
    public String toString() {
        return "HomeRoute";
    }
}
