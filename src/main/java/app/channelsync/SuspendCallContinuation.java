/*
 * Holds the suspended state of BuildDetailContinuation.execute: a holder, a skip request, the last
 * result and a label. On resumption it stores the result, sets the label's sign bit and calls
 * execute with null, zero and itself.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.tv.coroutines.SkipResult;
import jvm.LongHolder;

public final class SuspendCallContinuation extends ContinuationImpl {
   public LongHolder owner;
   public Object result;
   public int labelBits;
   public SkipResult request;

   public SuspendCallContinuation(Continuation parent) {
      super(parent);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return BuildDetailContinuation.execute(null, 0L, this);
   }
}
