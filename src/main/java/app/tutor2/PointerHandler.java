/*
 * Pointer-input handler that runs tap-gesture detection with a press callback and a tap callback
 * sharing one press state. The label, event payload, content and press state go to the press side,
 * and the label, tap action and press state go to the tap side. invoke suspends for as long as
 * detection runs.
 */
package app.tutor2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.coroutines.Continuation;
import app.coroutines.markers.CoroutineMarker;
import app.functional.BinaryFunction;
import app.functional.UnaryFunction;
import app.gestures.TapGestures;
import app.handlers.PressCallbacks;
import app.handlers.TapCallbacks;
import app.input.PointerScope;
import app.kotlin.Payload;
import app.kotlin.Unit;
import app.runtime.MutableState;

public final class PointerHandler implements PointerInputEventHandler {
    public final String label;

    public final Payload onEvent;

    public final BinaryFunction content;

    public final MutableState pressState;

    public final UnaryFunction onTap;

    public PointerHandler(String str, Payload payload, BinaryFunction binaryFunction, MutableState mutableState, UnaryFunction unaryFunction) {
        this.label = str;
        this.onEvent = payload;
        this.content = binaryFunction;
        this.pressState = mutableState;
        this.onTap = unaryFunction;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope scope, Continuation continuation) {
        Object result = TapGestures.detect(scope, new PressCallbacks(this.label, this.onEvent, this.content, this.pressState, 3), new TapCallbacks(this.label, this.onTap, this.pressState, 2), continuation, 5);
        // When detection suspends, the suspension marker is passed up so the coroutine machinery
        // can resume it later. Any other result is replaced by Unit.INSTANCE.
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
