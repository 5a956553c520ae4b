/*
 * Disposable that forwards an error to a pending continuation as a failed result until disposed.
 * dispose drops both references, after which onError does nothing.
 */
package app.media.internal;

import coroutines.PendingContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import tasks.Disposable;

public final class DisposableCallback extends Disposable {
   public Function1 callback;
   public PendingContinuation continuation;

   @Override
   public final void dispose() {
      this.callback = null;
      this.continuation = null;
   }

   @Override
   public final void onError(Throwable error) {
      PendingContinuation continuation = this.continuation;
      if (continuation != null) {
         continuation.resumeWith(ResultKt.createFailure(error));
      }

   }
}
