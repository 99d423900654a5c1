/*
 * Replays BookUiKt.ProgressBar with the stored value whenever it is invoked with a composer; the
 * constructor's second int is discarded.
 */
package app.tutor2;

public final class IntSlot implements c2.e_2 {
   public final int value;

   public IntSlot(int value, int ignored) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      I.p_2 composer = (I.p_2) composerArg;
      int updated = I.b_2.u(1);
      BookUiKt.ProgressBar(this.value, composer, updated);
      return kotlin.Unit.INSTANCE;
   }
}
