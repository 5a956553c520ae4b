/*
 * Suspension frame for OpenSubtitlesClient3.fetchWithTimeout, holding the resumed result and the
 * state label.
 */
package app.subtitle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final OpenSubtitlesClient3 owner;

   public ResumingContinuation(OpenSubtitlesClient3 owner, Continuation frame) {
      super(frame);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks that the call is resuming this frame, not starting anew.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.fetchWithTimeout(null, null, null, false, this);
   }
}
