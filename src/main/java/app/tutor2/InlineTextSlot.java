/*
 * Stores the arguments of one BookUiKt.ListItem call and replays them each time it is invoked with
 * a composer. The second invoke argument is ignored, and changed is passed with its lowest bit
 * set, so a stored 0 reaches I.b_2.u as 1.
 */
package app.tutor2;

public final class InlineTextSlot implements c2.e_2 {
   public final String text;
   public final String tag;
   public final c2.a_2 onClick;
   public final Q.d_2 modifier;
   public final int changed;
   public final int defaults;

   public InlineTextSlot(String text, String tag, c2.a_2 onClick, Q.d_2 modifier, int changed, int defaults) {
      this.text = text;
      this.tag = tag;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      I.p_2 composer = (I.p_2) composerArg;
      int updated = I.b_2.u(this.changed | 1);
      BookUiKt.ListItem(this.text, this.tag, this.onClick, this.modifier, composer, updated, this.defaults);
      return kotlin.Unit.INSTANCE;
   }
}
