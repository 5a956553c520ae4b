/*
 * Awaits a listenable future from a suspending caller. A finished future is read at once, and a
 * failed one rethrows its own cause. Otherwise the caller suspends on a cancellable continuation;
 * an l_2 listener resumes it when the future completes. If the continuation is canceled, k0_2 kind
 * 0 records the stop reason and cancels the future.
 */
package androidx.work.impl;

import com.google.common.util.concurrent.t0_2;

import java.util.concurrent.ExecutionException;
import kotlin.jvm.internal.Intrinsics;

public abstract class l0_2 {
   public static final String a;

   static {
      String tag = k7.c0_2.g("WorkerWrapper");
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(...)");
      a = tag;
   }

   public static final Object a(t0_2 future, k7.b0_2 workState, ij.j_2 continuation) {
      try {
         try {
            if (future.isDone()) {
               // Wait for the result uninterruptibly, restoring the interrupt flag afterwards.
               boolean interrupted = false;
               while (true) {
                  Object result;
                  try {
                     result = future.get();
                  } catch (InterruptedException e) {
                     interrupted = true;
                     continue;
                  } catch (Throwable e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                     throw e;
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }

                  return result;
               }
            }
         } catch (ExecutionException e) {
            // ExecutionException is unwrapped so the caller sees the task's own failure rather
            // than the wrapper.
            Throwable cause = e.getCause();
            Intrinsics.checkNotNull(cause);
            throw cause;
         }

         wm.k cancellable = new wm.k(1, androidx.media3.session.legacy.n_2.z(continuation));
         cancellable.q();
         // The completion listener is attached before the cancellation hook; l_2 kind 0 runs on
         // k7.n_2.INSTANCE once the future completes.
         future.a(new l_2(future, cancellable, 0), k7.n_2.INSTANCE);
         cancellable.s(new k0_2(0, workState, future));
         return cancellable.p();
      } catch (Throwable e) {
         // Rethrows any Throwable, checked ones included, without wrapping, through the unchecked
         // cast in rethrow.
         throw rethrow(e);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
