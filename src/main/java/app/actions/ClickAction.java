package app.actions;

/** A click handler that does nothing (kind 25: the toast's scrim takes taps and drops them). */
public final class ClickAction implements app.functional.NullaryFunction {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
