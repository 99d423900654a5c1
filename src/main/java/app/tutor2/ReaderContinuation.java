/*
 * Resume object for TutorViewModel.setActiveBook: invokeSuspend stores the incoming result and
 * sets the sign bit of label, then calls setActiveBook with the owner, null, false and this
 * object.
 */
package app.tutor2;

public final class ReaderContinuation extends U1.c_2 {
  public int label;
  public Object result;
  public final TutorViewModel owner;

  public ReaderContinuation(TutorViewModel instance, U1.c_2 completion) {
    super( completion);
    this.owner = instance;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    this.result = $result;
    // Marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    return TutorViewModel.setActiveBook( this.owner, null, false, this);
  }
}
