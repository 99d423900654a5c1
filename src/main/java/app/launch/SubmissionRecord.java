package app.launch;

/** The shelf's add button action (kind 1): opens the document picker for an EPUB file. */
public final class SubmissionRecord implements app.functional.NullaryFunction {
    public final int kind;
    public final app.results.ManagedLauncher launcher;

    public SubmissionRecord(int kind, app.results.ManagedLauncher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launcher.launch(new String[]{"application/epub+zip"});
        return kotlin.Unit.INSTANCE;
    }
}
