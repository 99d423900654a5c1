package app.results;

/** The generator of a launcher's registry key (a random UUID), as rememberLauncherForActivityResult keys it. */
public final class SavedKeys {
    private SavedKeys() {
    }

    public static final app.functional.NullaryFunction generator = () -> java.util.UUID.randomUUID().toString();
}
