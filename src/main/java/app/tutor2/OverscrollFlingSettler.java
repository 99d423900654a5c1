package app.tutor2;

/** Nested scroll handler that gathers leftover vertical scroll into an offset and fires the confirm callback when a fling ends past the threshold. */
public final class OverscrollFlingSettler implements i0.a_2 {
   /**
    * Pager state, the offset accumulated from leftover scroll, the confirm threshold, and the flag
    * that allows a dismiss.
    */
   public final ScreenHolder pagerState;
   public final I.g0_2 offsetState;
   public final float maxOffset;
   public final I.b0_2 settlingFlag;

   public OverscrollFlingSettler(ScreenHolder pagerState, I.g0_2 offsetState, float maxOffset, I.b0_2 settlingFlag) {
      this.pagerState = pagerState;
      this.offsetState = offsetState;
      this.maxOffset = maxOffset;
      this.settlingFlag = settlingFlag;
   }

   @Override
   public final long G(long initialDelta, long remainingDelta, int source) {
      // Only source 1 with a visible pager takes part; any other case consumes nothing.
      if (source != 1 || !this.pagerState.visible) {
         return 0L;
      }
      // The low 32 bits of the packed offset hold the y component.
      float deltaY = Float.intBitsToFloat((int)(remainingDelta & 4294967295L));
      // Upward leftover grows the offset by its magnitude and is reported fully consumed in y. For
      // example, -12 adds 12.
      if (deltaY < 0.0F) {
         I.g0_2 offset = this.offsetState;
         offset.h(offset.g() - deltaY);
         return (long) Float.floatToRawIntBits(0.0F) << 32 | (long) Float.floatToRawIntBits(deltaY) & 4294967295L;
      } else if (deltaY > 0.0F && this.offsetState.g() > 0.0F) {
         // Downward scroll shrinks the offset but never below zero. With offset 5 and delta 8, 5
         // is consumed and the offset becomes 0.
         float consumed = Math.min(this.offsetState.g(), deltaY);
         I.g0_2 offset = this.offsetState;
         offset.h(offset.g() - consumed);
         return (long) Float.floatToRawIntBits(0.0F) << 32 | (long) Float.floatToRawIntBits(consumed) & 4294967295L;
      } else {
         return 0L;
      }
   }

   @Override
   public final Object j(long initialVelocity, kotlin.coroutines.Continuation continuation) {
      float currentOffset = this.offsetState.g();
      // Must be read before the reset below. The abs checks reject infinite and NaN values.
      boolean shouldDismiss = (Boolean) this.settlingFlag.getValue()
         && Math.abs(currentOffset) <= Float.MAX_VALUE
         && Math.abs(this.maxOffset) <= Float.MAX_VALUE
         && this.maxOffset > 0.0F
         && currentOffset >= this.maxOffset
         && this.pagerState.visible;
      // The offset and flag reset after every fling, and onConfirm hears false; onDismiss runs only past the threshold.
      this.offsetState.h(0.0F);
      this.settlingFlag.setValue(Boolean.FALSE);
      this.pagerState.onConfirm.invoke(Boolean.FALSE);
      if (shouldDismiss) {
         this.pagerState.onDismiss.a();
      }

      return new M0.q_2(0L);
   }
}
