package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty under the name the screens use. */
public final class EmptyExtras extends Extras {
    public static final EmptyExtras instance = new EmptyExtras();

    private EmptyExtras() {
        super(CreationExtras.Empty.INSTANCE);
    }
}
