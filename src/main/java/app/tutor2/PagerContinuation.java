package app.tutor2;

/**
 * Keeps loadPageState's locals and label between suspensions.
 */
public final class PagerContinuation extends U1.c_2 {
   public String key;
   public Object firstValue;
   public Object secondValue;
   public J1.F_2 layout;
   public int index;
   public Object result;
   public int label;
   public final TutorViewModel owner;

   public PagerContinuation(TutorViewModel owner, U1.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, so loadPageState continues from the saved state.
      this.label |= Integer.MIN_VALUE;
      return TutorViewModel.loadPageState(this.owner, null, this);
   }
}
