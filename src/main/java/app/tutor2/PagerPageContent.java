/*
 * Renders the page at the given index: it takes the page from pagerHost.pages, caches a
 * PageSelectionCallback in the composer and hands everything to h0.c_2.I. Only the page whose
 * index equals pagerState.j() gets the icons and the selected flag.
 */
package app.tutor2;

public final class PagerPageContent implements c2.g_2 {
   public final ReaderUiState pagerHost;
   public final w.d_2 pagerState;
   public final c2.a_2 onPageSelected;
   public final PageSpec pageSpec;
   public final Integer startIcon;
   public final Integer endIcon;
   public final String title;
   public final String subtitle;
   public final I.b0_2 selectedState;

   public PagerPageContent(ReaderUiState pagerHost, w.d_2 pagerState, c2.a_2 onPageSelected, PageSpec pageSpec, Integer startIcon, Integer endIcon, String title, String subtitle, I.b0_2 selectedState) {
      this.pagerHost = pagerHost;
      this.pagerState = pagerState;
      this.onPageSelected = onPageSelected;
      this.pageSpec = pageSpec;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.title = title;
      this.subtitle = subtitle;
      this.selectedState = selectedState;
   }

   @Override
   public final Object b(Object scope, Object pageArg, Object composerArg, Object changedArg) {
      int index = ((Number) pageArg).intValue();
      I.p_2 composer = (I.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      ReaderPageUi page = (ReaderPageUi) this.pagerHost.pages.get(index);
      // The highlight needs both showPinyin and the index matching pagerHost.index.
      boolean highlighted = this.pagerHost.showPinyin && index == this.pagerHost.index;
      composer.T(-1746271574);
      // When (changed & 112) ^ 48 exceeds 32, the composer is asked through e(index). Otherwise
      // the value is true only when (changed & 48) equals 32. For example, changed 0 gives 48, so
      // the composer is asked; changed 32 gives 16 and is true; changed 16 gives false.
      boolean indexChanged = (changed & 112 ^ 48) > 32 && composer.e(index) || (changed & 48) == 32;
      boolean invalid = indexChanged | composer.g(this.pagerState);
      Object cached = composer.I();
      // The callback is rebuilt and stored when either check reports a change or the slot holds
      // I.k_2.a; otherwise the stored instance is reused.
      if (invalid || cached == I.k_2.a) {
         cached = new PageSelectionCallback(index, this.pagerState, this.selectedState);
         composer.d0(cached);
      }

      c2.c_2 onSelected = (c2.c_2) cached;
      composer.p(false);
      // The other pages receive null icons.
      Integer visibleStartIcon = index == this.pagerState.j() ? this.startIcon : null;
      Integer visibleEndIcon = index == this.pagerState.j() ? this.endIcon : null;
      boolean selected = index == this.pagerState.j();
      h0.c_2.I(page, this.pagerHost.analyzing, highlighted, onSelected, this.onPageSelected, this.pageSpec, visibleStartIcon, visibleEndIcon, this.title, this.subtitle, selected, composer, 0);
      return kotlin.Unit.INSTANCE;
   }
}
