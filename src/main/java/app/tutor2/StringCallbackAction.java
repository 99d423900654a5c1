/*
 * No-argument action that passes the stored value to callback once and returns Unit. Whatever kind
 * holds, 0 to 3 or any other value, the same call is made; kind is the last constructor argument.
 */
package app.tutor2;

public final class StringCallbackAction implements c2.a_2 {
   public final int kind;
   public final c2.c_2 callback;
   public final String value;

   public StringCallbackAction(c2.c_2 callback, String value, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object a() {
      switch(this.kind) {
      case 0:
         this.callback.invoke(this.value);
         return kotlin.Unit.INSTANCE;

      case 1:
         this.callback.invoke(this.value);
         return kotlin.Unit.INSTANCE;

      case 2:
         this.callback.invoke(this.value);
         return kotlin.Unit.INSTANCE;

      case 3:
         this.callback.invoke(this.value);
         return kotlin.Unit.INSTANCE;

      default:
         this.callback.invoke(this.value);
         return kotlin.Unit.INSTANCE;
      }
   }
}
