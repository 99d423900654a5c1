/*
 * Holds the suspended state of TutorViewModel.reloadAll: its fields keep locals across suspension
 * points, and label records where to resume. On resume it saves the result in value and re-enters
 * reloadAll, passing itself as the continuation.
 */
package app.tutor2;

import java.util.List;

public final class LayoutContinuation extends U1.c_2 {
   public F1.c_2 fragment;
   public SessionSnapshot density;
   public H1.j0_2 scope;
   public String constraints;
   public r2.M_2 units;
   public Object pending;
   public String firstText;
   public String secondText;
   public String thirdText;
   public String fourthText;
   public H1.j0_2 maps;
   public List bookCount;
   public List textCount;
   public List orders;
   public List contentCount;
   public List itemsCount;
   public List commentsCount;
   public ContentSnapshot state;
   public Object value;
   public int label;
   public final TutorViewModel owner;

   public LayoutContinuation(TutorViewModel owner, U1.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Setting the sign bit flags this continuation for reloadAll; for example, label 2 becomes
      // -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.owner.reloadAll(this);
   }
}
