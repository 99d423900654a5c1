package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A view model's CreationExtras under the name the screens use. */
public class Extras {
    public final CreationExtras real;

    public Extras(CreationExtras real) {
        this.real = real;
    }
}
