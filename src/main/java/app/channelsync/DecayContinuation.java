/*
 * Holds the suspended state of ScrollingLogic.doFlingAnimation, which is an owner holder, the last
 * result and a label, and re-enters that method with itself when resumed.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jvm.LongHolder;

public final class DecayContinuation extends ContinuationImpl {
   public final ScrollingLogic host;
   public LongHolder owner;
   public Object result;
   public int labelBits;

   public DecayContinuation(ScrollingLogic host, Continuation parent) {
      super(parent);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit set here lets doFlingAnimation tell a resumption from a fresh call.
      this.labelBits |= -2147483648;
      return this.host.doFlingAnimation(0L, this);
   }
}
