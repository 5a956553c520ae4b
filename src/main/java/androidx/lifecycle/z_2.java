/*
 * Forwards each event to b; during that call a holds the lower of its old value and the event's
 * state, and afterwards the event's state.
 */
package androidx.lifecycle;

public final class z_2 {
   public r_2 a;
   public w_2 b;

   public final void a(y_2 owner, q_2 event) {
      r_2 newState = event.a();
      r_2 current = this.a;

      r_2 lowest;
      if (newState.compareTo(current) < 0) {
         lowest = newState;
      } else {
         lowest = current;
      }

      this.a = lowest;
      this.b.u(owner, event);
      this.a = newState;
   }
}
