package app.tutor2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer handler for one character cell. invoke builds a J1.i_2 from text, highlightRange, offset
 * and longPressAction, then passes it with a ConditionalCallback to p.m1_2.e, so onCharacterTap
 * receives the character only when isCjk is true. A suspension marker from that call is returned
 * as is; any other outcome becomes Unit.
 */
public final class PointerInputHandler implements PointerInputEventHandler {
   public final String text;
   public final O1.i_2 highlightRange;
   public final int offset;
   public final c2.e_2 longPressAction;
   public final boolean isCjk;
   public final c2.c_2 onCharacterTap;
   public final String character;

   public PointerInputHandler(String text, O1.i_2 highlightRange, int offset, c2.e_2 longPressAction, boolean isCjk, c2.c_2 onCharacterTap, String character) {
      this.text = text;
      this.highlightRange = highlightRange;
      this.offset = offset;
      this.longPressAction = longPressAction;
      this.isCjk = isCjk;
      this.onCharacterTap = onCharacterTap;
      this.character = character;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
      J1.i_2 pressHandler = new J1.i_2(this.text, this.highlightRange, this.offset, this.longPressAction);
      Object outcome = p.m1_2.e(scope, pressHandler, new ConditionalCallback(this.isCjk, this.onCharacterTap, this.character), continuation, 5);
      return outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : kotlin.Unit.INSTANCE;
   }
}
