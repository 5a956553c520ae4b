/*
 * Holds the suspended state of Scheduler.animate: an outcome, a speed, a completion supplier, the
 * last result and a label. On resumption it stores the result, sets the label's sign bit and calls
 * animate again with null arguments and itself.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Outcome;
import functions.Supplier;

public final class FlingContinuation2 extends ContinuationImpl {
   public final Scheduler host;
   public int labelBits;
   public Outcome owner;
   public Object result;
   public float speed;
   public Supplier completion;

   public FlingContinuation2(Scheduler host, Continuation parent) {
      super(parent);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return this.host.animate(null, null, this);
   }
}
