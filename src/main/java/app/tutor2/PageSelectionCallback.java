/*
 * Receives a Boolean and copies it into selectedState only while pageIndex equals pagerState.j();
 * for any other index the value is dropped. For example, pageIndex 2 with pagerState.j() at 3
 * leaves selectedState unchanged.
 */
package app.tutor2;

public final class PageSelectionCallback implements c2.c_2 {
   public final int pageIndex;
   public final w.d_2 pagerState;
   public final I.b0_2 selectedState;

   public PageSelectionCallback(int pageIndex, w.d_2 pagerState, I.b0_2 selectedState) {
      this.pageIndex = pageIndex;
      this.pagerState = pagerState;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean selected = (Boolean) value;
      int currentPage = this.pagerState.j();
      if (this.pageIndex == currentPage) {
         this.selectedState.setValue(selected);
      }

      return kotlin.Unit.INSTANCE;
   }
}
