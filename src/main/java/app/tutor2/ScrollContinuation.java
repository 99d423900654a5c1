/*
 * Keeps locals of TutorViewModel.refreshState across suspension. On resume it stores the result,
 * sets the sign bit of label and calls refreshState again with null, 0 and itself.
 */
package app.tutor2;

public final class ScrollContinuation extends U1.c_2 {
   public String scope;
   public H1.g_2 maps;
   public int index;
   public Object result;
   public int label;
   public final TutorViewModel owner;

   public ScrollContinuation(TutorViewModel owner, U1.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshState(null, 0, this);
   }
}
