/*
 * Keeps locals of TutorViewModel.buildChapter across suspension. On resume it stores the result,
 * sets the sign bit of label and calls buildChapter again with two null arguments and itself as
 * the continuation.
 */
package app.tutor2;

import java.util.ArrayList;
import java.util.Map;

public final class MeasureContinuation extends U1.c_2 {
   public H1.n0_2 measurable;
   public SubmissionEntity scope;
   public H1.o_2 entry;
   public Map constraints;
   public ArrayList map;
   public Object result;
   public int label;
   public final TutorViewModel owner;

   public MeasureContinuation(TutorViewModel owner, U1.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildChapter(null, null, this);
   }
}
