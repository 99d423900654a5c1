package app.tutor2;

/** The request log: the list of LLM exchanges. */
public final class AuxRoute implements ContentState {
    public static final AuxRoute instance = new AuxRoute();

    private AuxRoute() {
    }

    @Override
    public String toString() {
        return "AuxRoute";
    }
}
