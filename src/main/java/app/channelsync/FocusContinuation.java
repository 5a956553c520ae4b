/*
 * Holds the suspended state of FocusHost.awaitFocus, its last result and label. When resumed it
 * stores the result, sets the label's sign bit and calls awaitFocus again with itself.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FocusContinuation extends ContinuationImpl {
   public final FocusHost host;
   public int labelBits;
   public Object result;

   public FocusContinuation(FocusHost host, Continuation parent) {
      super(parent);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return this.host.awaitFocus(this);
   }
}
