/*
 * One-argument callback that ignores its argument and forwards the stored value to callback only
 * when enabled is true; it returns Unit in both cases.
 */
package app.tutor2;

public final class ConditionalCallback implements c2.c_2 {
   public final boolean enabled;
   public final c2.c_2 callback;
   public final String value;

   public ConditionalCallback(boolean enabled, c2.c_2 callback, String value) {
      this.enabled = enabled;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke(Object position) {
      if (this.enabled) {
         this.callback.invoke(this.value);
      }

      return kotlin.Unit.INSTANCE;
   }
}
