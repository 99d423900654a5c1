/*
 * Implements a two-argument invoke whose behaviour is fixed by kind at construction. Kinds 0 to 2
 * pass payload and the first argument, as the composer, to a composable. Kind 3 turns a lookup
 * over a character sequence into a result or null. Any other kind acts as one step of a fold over
 * context elements: it counts elements that match the payload's context and rejects an emission
 * whose job chain does not reach the collecting job. The type payload must have depends on kind,
 * and the wrong type fails at the cast with ClassCastException.
 */
package app.tutor2;

import java.io.Serializable;

public final class CollectorSlot implements c2.e_2 {
   public final int kind;
   public final Object payload;

   /**
    * The leading int is not stored; only kind and payload are kept.
    */
   public CollectorSlot(int ignored, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   public CollectorSlot(Serializable payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         I.p_2 composer = (I.p_2) first;
         int updated = I.b_2.u(7);
         BookUiKt.SectionTitle((String) this.payload, composer, updated);
         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         I.p_2 composer = (I.p_2) first;
         int updated = I.b_2.u(1);
         h0.c_2.E((SubmissionEntity) this.payload, composer, updated);
         return kotlin.Unit.INSTANCE;
      }
      case 2: {
         I.p_2 composer = (I.p_2) first;
         int updated = I.b_2.u(7);
         SenseScope.ThemedContent((Q.d_2) this.payload, composer, updated);
         return kotlin.Unit.INSTANCE;
      }
      case 3: {
         CharSequence sequence = (CharSequence) first;
         int startIndex = (Integer) second;
         // The lookup starts at startIndex. A negative index means no hit and yields null;
         // otherwise the result pairs the index with the length 1.
         int index = l2.o_2.M(sequence, (char[]) this.payload, startIndex, false);
         return index < 0 ? null : new O1.i_2(index, 1);
      }
      default: {
         int count = (Integer) first;
         S1.g_2 element = (S1.g_2) second;
         S1.h_2 key = element.getKey();
         // The element's key is looked up in the payload's e field, so each incoming element is
         // compared against the same key's entry on the collecting side.
         S1.g_2 collectElement = ((s2.r_2) this.payload).e.j(key);
         if (key == o2.s_2.e) {
            o2.Z_2 collectJob = (o2.Z_2) collectElement;
            o2.Z_2 emissionParent = (o2.Z_2) element;
            // Climb past scope coroutines to the job that really emits.
            while (emissionParent != null) {
               if (emissionParent == collectJob || !(emissionParent instanceof t2.q_2)) {
                  break;
               }
               o2.Z_2 parent = null;
               o2.k_2 parentHandle = (o2.k_2) o2.g0_2.e.get((t2.q_2) emissionParent);
               if (parentHandle != null) {
                  parent = parentHandle.getParent();
               }
               emissionParent = parent;
            }

            // Reached when the climb ends on a job other than collectJob, including null when the
            // chain runs out first.
            if (emissionParent != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }

            if (collectJob != null) {
               count++;
            }
         } else if (element != collectElement) {
            // Integer.MIN_VALUE marks a mismatch, and later increments keep the total negative;
            // for example, MIN_VALUE plus 3 is still far below zero.
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }

         return count;
      }
      }
   }
}
