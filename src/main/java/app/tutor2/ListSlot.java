/*
 * Replays one of two BookUiKt composables with the same list, label and content callback: kind 0
 * calls OptionList, and any other kind calls ChoiceRow. Kind is the last constructor argument, and
 * changed reaches either call with its lowest bit set.
 */
package app.tutor2;

import java.util.List;

public final class ListSlot implements c2.e_2 {
   public final int kind;
   public final List items;
   public final String label;
   public final c2.c_2 content;
   public final int changed;

   public ListSlot(List items, String label, c2.c_2 content, int changed, int kind) {
      this.kind = kind;
      this.items = items;
      this.label = label;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The composer is cast once before the branch; the second invoke argument is never read.
      I.p_2 composer = (I.p_2) composerArg;
      switch(kind) {
      case 0: {
         int updated = I.b_2.u(this.changed | 1);
         BookUiKt.OptionList(this.items, this.label, this.content, composer, updated);
         return kotlin.Unit.INSTANCE;
      }

      default: {
         int updated = I.b_2.u(this.changed | 1);
         BookUiKt.ChoiceRow(this.items, this.label, this.content, composer, updated);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
