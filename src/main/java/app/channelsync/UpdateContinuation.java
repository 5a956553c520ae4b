/*
 * Holds the suspended state of MiscUtils.notifyEnabledListeners: an input request, a skip result,
 * the last result and a label. When resumed it stores the result, sets the label's sign bit and
 * re-enters that method with null arguments and itself.
 */
package app.channelsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.tv.coroutines.InputRequest;
import app.tv.coroutines.SkipResult;
import context.Resumable;
import pr.MiscUtils;

public final class UpdateContinuation extends ContinuationImpl {
   public InputRequest request;
   public int labelBits;
   public SkipResult owner;
   public Object result;

   public UpdateContinuation(Resumable parent) {
      super(parent);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= -2147483648;
      return MiscUtils.notifyEnabledListeners(null, null, this);
   }
}
