package app.keys;

/** The node setup step that writes a composite key hash (A0.K_2.u under the name the screens use). */
public final class KeyHashes {
    private KeyHashes() {
    }

    public static void update(int hash, app.runtime.Composer composer, int value, Object setter) {
        A0.K_2.u(hash, composer, value, setter);
    }
}
