/*
 * A single-instance route value for the settings form, reached only through instance.
 */
package app.tutor2;

/** The LLM settings form. */
public final class ExtraRoute implements ContentState {
    public static final ExtraRoute instance = new ExtraRoute();

    private ExtraRoute() {
    }

    @Override
    public String toString() {
        return "ExtraRoute";
    }
}
