/*
 * Writes the incoming value into a captured Compose MutableState and returns Unit; kind only
 * decides which type the value is cast to. Kind 2 expects a UiEvent, and every other kind expects
 * a String.
 */
package app.tutor2;

import androidx.compose.runtime.MutableState;
import app.functional.UnaryFunction;
import app.ui.UiEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements UnaryFunction {
    // selects which of the merged setters runs
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.state;
        // Each branch rejects null before writing, so a null value never reaches the state; a
        // value of the wrong type for the kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Setting a MutableState value notifies Compose, so composables reading this state
                // recompose.
                mutableState.setValue(str);
                break;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                mutableState.setValue(str2);
                break;
            case 2:
                UiEvent uiEvent = (UiEvent) obj;
                Intrinsics.checkNotNullParameter(uiEvent, "it");
                mutableState.setValue(uiEvent);
                break;
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                mutableState.setValue(str3);
                break;
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                mutableState.setValue(str4);
                break;
        }
        return Unit.INSTANCE;
    }

    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }
}
