/*
 * Exposes a fixed boolean through the Compose State interface; getValue boxes the flag set at
 * construction.
 */
package ui.text.style;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {
    public final boolean flag;

    public BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object getValue() {
        return this.flag;
    }
}
