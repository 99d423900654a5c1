/*
 * Single shared three-argument callback that casts its arguments to t.K_2, I.p_2 and Number, then
 * shows three ReaderHelpers.InfoLine entries using accentColor, the value of b0.y_2.c(4290367743L)
 * and mutedColor.
 */
package app.tutor2;

import app.reader.util.ReaderHelpers;

public final class StatusRowContent implements c2.f {

  public static final StatusRowContent instance;

  static {
    instance = new StatusRowContent();
  }

  @Override
  public Object c(Object scope, Object composerObj, Object changedObj) {
	t.K_2 $this$FlowRow = (t.K_2) scope;
    I.p_2 $composer = (I.p_2) composerObj;
    int $changed = ((Number) changedObj).intValue();
    d2.j_2.e($this$FlowRow, "$this$FlowRow");
    // Only bits 1 and 16 are tested: for example, 16 or 48 with y() true lead to O(), while 17
    // does not.
    if (($changed & 17) == 16 && $composer.y()) {
      $composer.O();
    } else {
      long accent = SenseScope.accentColor($composer);
      ReaderHelpers.InfoLine(accent, "\u0417\u0430\u043d\u044f\u0442\u0438\u0435", $composer, 48);
      
      long observation = b0.y_2.c(4290367743L);
      ReaderHelpers.InfoLine(observation, "\u041d\u0430\u0431\u043b\u044e\u0434\u0435\u043d\u0438\u0435", $composer, 54);
      
      long muted = SenseScope.mutedColor($composer);
      ReaderHelpers.InfoLine(muted, "\u041d\u0435\u0442", $composer, 48);
    }
    return kotlin.Unit.INSTANCE;
  }

}
