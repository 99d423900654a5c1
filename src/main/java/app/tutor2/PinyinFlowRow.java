/*
 * Lays out text one code point at a time, as a stacked cell per character: its pinyin reading
 * above the character itself. A CJK character in the Basic Multilingual Plane gets its first
 * reading from pinyin4j, with breve vowels swapped for caron forms. Each cell's absolute range,
 * baseOffset.d plus its position, is tested against the items' ranges and mainClaim to choose the
 * background colour. A cached PointerInputHandler per cell routes gestures to action and callback.
 */
package app.tutor2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class PinyinFlowRow implements c2.f {
   public final String text;
   public final d2.s_2 baseOffset;
   public final List items;
   public final O1.i_2 mainClaim;
   public final String label;
   public final c2.e_2 action;
   public final c2.c_2 callback;

   public PinyinFlowRow(String text, d2.s_2 baseOffset, List items, O1.i_2 mainClaim, String label, c2.e_2 action, c2.c_2 callback) {
      this.text = text;
      this.baseOffset = baseOffset;
      this.items = items;
      this.mainClaim = mainClaim;
      this.label = label;
      this.action = action;
      this.callback = callback;
   }

   @Override
   public final Object c(Object scope, Object composerArg, Object changedArg) {
      I.p_2 composer = (I.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When (changed & 17) equals 16 and composer.y() is true, only composer.O() runs and no
      // cells are emitted.
      if ((changed & 17) == 16 && composer.y()) {
         composer.O();
      } else {
         int index = 0;

         // index advances by charCount, so a surrogate pair is handled as one cell; for example,
         // "a" followed by a pair steps through 0, 1 and 3.
         while (index < this.text.length()) {
            int codePoint = this.text.codePointAt(index);
            int charCount = Character.charCount(codePoint);
            char[] chars = Character.toChars(codePoint);
            String character = new String(chars);
            // isCjk gates the pinyin lookup and the tap callback handed to the handler; other
            // characters keep an empty pinyin.
            boolean isCjk = a.a_2.G(codePoint);
            String pinyin = "";
            if (isCjk) {
               if (character.length() != 0) {
                  int firstCodePoint = character.codePointAt(0);
                  // Only BMP code points are looked up because the library takes a single char;
                  // casting a supplementary code point to char would cut it.
                  if (a.a_2.G(firstCodePoint) && Character.isBmpCodePoint(firstCodePoint)) {
                     String reading = null;
                     String[] readings = null;
                     try {
                        readings = PinyinHelper.toHanyuPinyinStringArray((char) firstCodePoint, PinyinConfig.outputFormat);
                     } catch (Exception ignored) {
                        // Characters without a reading are shown without pinyin.
                     }

                     if (readings != null) {
                        if (readings.length != 0) {
                           // Of several readings, only the first is used; an empty or null array
                           // leaves pinyin empty.
                           reading = readings[0];
                        }

                        if (reading != null) {
                           // Third tone comes out with breve vowels; show the caron forms instead.
                           pinyin = l2.v_2.z(l2.v_2.z(l2.v_2.z(l2.v_2.z(l2.v_2.z(reading, '\u0103', '\u01ce'), '\u0115', '\u011b'), '\u012d', '\u01d0'), '\u014f', '\u01d2'), '\u016d', '\u01d4');
                        }
                     }
                  }
               }
            }

            // For example, baseOffset.d 40 and index 3 with a one-unit character give the range 43
            // to 44.
            int absoluteStart = this.baseOffset.d + index;
            int absoluteEnd = absoluteStart + charCount;
            // A character is highlighted when it overlaps any item's range or the main range.
            boolean highlighted = false;
            if (!this.items.isEmpty()) {
               for (SelectionUi item : (List<SelectionUi>) this.items) {
                  O1.i_2 range = h0.c_2.Z(item.start, item.end, this.label);
                  // Ranges are half-open: a match needs the cell to start before the range end (e)
                  // and end after its start (d). Against range 43 to 45, the cell 44 to 45 matches
                  // and 45 to 46 does not. Items whose range from h0.c_2.Z is null are skipped.
                  if (range != null && absoluteStart < ((Number) range.e).intValue() && absoluteEnd > ((Number) range.d).intValue()) {
                     highlighted = true;
                     break;
                  }
               }
            }

            // mainClaim is checked only when no item matched, and a null mainClaim is skipped.
            if (!highlighted && this.mainClaim != null && absoluteStart < ((Number) this.mainClaim.e).intValue() && absoluteEnd > ((Number) this.mainClaim.d).intValue()) {
               highlighted = true;
            }

            U.f alignment = U.c_2.p;
            U.p_2 base = N2.k_2.G(androidx.compose.foundation.layout.b_2.e(U.m_2.a, 0.0F, 0.0F, 0.0F, 2, 7), y.e_2.a(4));
            composer.T(-473363568);
            long bgColor = highlighted ? SenseScope.highlightColor(composer) : b0.l_2.f;
            composer.p(false);
            U.p_2 boxModifier = androidx.compose.foundation.a_2.b(base, bgColor, b0.y_2.a);
            // These keys go to the pointer input element alongside the handler.
            Object[] keys = new Object[]{this.label, absoluteStart, this.mainClaim};
            composer.T(-1224400529);
            // The handler is rebuilt when any of the seven checks reports a change or the slot
            // holds I.k_2.a; otherwise the stored handler is reused.
            boolean invalid = composer.g(this.label) | composer.g(this.mainClaim) | composer.e(absoluteStart) | composer.g(this.action) | composer.h(isCjk) | composer.g(this.callback) | composer.g(character);
            Object cached = composer.I();
            if (invalid || cached == I.k_2.a) {
               cached = new PointerInputHandler(this.label, this.mainClaim, absoluteStart, this.action, isCjk, this.callback, character);
               composer.d0(cached);
            }

            PointerInputEventHandler handler = (PointerInputEventHandler) cached;
            composer.p(false);
            U.p_2 pointerModifier = boxModifier.d(new SuspendPointerInputElement(null, null, keys, handler));
            // Pinyin line above the character itself.
            t.s_2 measurePolicy = t.r_2.a(t.j_2.b, alignment, composer, 48);
            int compositeKey = composer.P;
            I.n0_2 locals = composer.m();
            U.p_2 materialized = U.a_2.c(composer, pointerModifier);
            p0.h_2 factory = p0.i_2.b;
            composer.W();
            // When composer.O is true, a new node is made through factory; otherwise composer.g0()
            // runs instead.
            if (composer.O) {
               composer.l(factory);
            } else {
               composer.g0();
            }

            I.b_2.s(composer, p0.i_2.f, measurePolicy);
            I.b_2.s(composer, p0.i_2.e, locals);
            p0.g_2 setCompositeKey = p0.i_2.g;
            // The composite key is passed on when composer.O is true or d2.j_2.a reports the
            // stored value differs from compositeKey.
            if (composer.O || !d2.j_2.a(composer.I(), compositeKey)) {
               A0.K_2.u(compositeKey, composer, compositeKey, setCompositeKey);
            }

            I.b_2.s(composer, p0.i_2.d, materialized);
            // A single space stands in for missing pinyin, so every cell still emits a text above
            // its character.
            String pinyinDisplay = isCjk && pinyin.length() > 0 ? pinyin : " ";
            F.t_2.b(pinyinDisplay, null, SenseScope.secondaryTextColor(composer), a.a_2.C(10), null, 0L, null, a.a_2.C(12), 0, false, 1, 0, null, composer, 3072, 3462, 117746);
            F.t_2.b(character, null, SenseScope.primaryTextColor(composer), a.a_2.C(22), null, 0L, null, a.a_2.C(28), 0, false, 0, 0, null, composer, 3072, 6, 130034);
            composer.p(true);
            index += charCount;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
