/*
 * Two-argument suspend block that, when run, reads pagerState.u as an int and passes that number
 * to onCount. invoke builds a fresh copy through create and runs it at once with Unit, so each
 * call reports the count once and returns Unit without suspending.
 */
package app.tutor2;

public final class PageCountCollector extends U1.i_2 implements c2.e_2 {
   public final c2.c_2 onCount;
   public final w.d_2 pagerState;

   public PageCountCollector(c2.c_2 onCount, w.d_2 pagerState, S1.d_2 completion) {
      super(2, completion);
      this.onCount = onCount;
      this.pagerState = pagerState;
   }

   @Override
   public final S1.d_2 create(Object value, S1.d_2 completion) {
      return new PageCountCollector(this.onCount, this.pagerState, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      PageCountCollector collector = (PageCountCollector) this.create(value, (S1.d_2) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here before the count is read.
      kotlin.ResultKt.throwOnFailure(result);
      int pageCount = ((Number) this.pagerState.u.getValue()).intValue();
      this.onCount.invoke(new Integer(pageCount));
      return kotlin.Unit.INSTANCE;
   }
}
