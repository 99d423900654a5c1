/*
 * Carries the arguments for one of two composable calls and replays them when invoked with a
 * composer. Kind 0 comes from the first constructor and calls BookUiKt.ActionBox; kind 1 comes
 * from the second and calls N2.k_2.m with two strings. Both paths pass defaults as stored and
 * ignore the second invoke argument.
 */
package app.tutor2;

public final class ComposeSlot implements c2.e_2 {
   public final int kind;
   public final U.p_2 modifier;
   public final Object first;
   public final Object second;
   public final int changed;
   public final int defaults;

   public ComposeSlot(U.p_2 modifier, c2.a_2 first, Q.d_2 second, int changed, int defaults) {
      this.kind = 0;
      this.modifier = modifier;
      this.first = first;
      this.second = second;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ComposeSlot(String first, String second, U.p_2 modifier, int changed, int defaults) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         I.p_2 composer = (I.p_2) composerArg;
         // The lowest bit of changed is forced on before conversion; for example, changed 6
         // becomes 7 and changed 7 stays 7.
         int updated = I.b_2.u(this.changed | 1);
         BookUiKt.ActionBox(this.modifier, (c2.a_2) this.first, (Q.d_2) this.second, composer, updated, this.defaults);
         return kotlin.Unit.INSTANCE;
      }

      default: {
         I.p_2 composer = (I.p_2) composerArg;
         int updated = I.b_2.u(this.changed | 1);
         N2.k_2.m((String) this.first, (String) this.second, this.modifier, composer, updated, this.defaults);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
