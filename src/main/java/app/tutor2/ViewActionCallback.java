package app.tutor2;

/** A view model action without arguments, chosen by kind: 5 dismisses the banner (the error shown). */
public final class ViewActionCallback implements app.functional.NullaryFunction {
    public final TutorViewModel viewModel;
    public final int kind;

    public ViewActionCallback(TutorViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.clearError();
        return kotlin.Unit.INSTANCE;
    }
}
