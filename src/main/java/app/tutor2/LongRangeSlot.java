/*
 * Replays BookUiKt.TagLabel with the stored label and the start and end longs each time it is
 * invoked with a composer; the trailing constructor int is dropped.
 */
package app.tutor2;

public final class LongRangeSlot implements c2.e_2 {
   public final String label;
   public final long start;
   public final long end;

   public LongRangeSlot(String label, long start, long end, int ignored) {
      this.label = label;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      I.p_2 composer = (I.p_2) composerArg;
      int updated = I.b_2.u(1);
      BookUiKt.TagLabel(this.label, this.start, this.end, composer, updated);
      return kotlin.Unit.INSTANCE;
   }
}
