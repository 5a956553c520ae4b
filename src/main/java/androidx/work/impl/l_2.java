/*
 * A Runnable that forwards a finished future's outcome into a continuation. A canceled future
 * calls c(null) on the continuation, a value resumes it, and a failure resumes it with the cause
 * wrapped by dc.e_2.r. Kind 0 reads the value itself and keeps waiting through interrupts; any
 * other kind reads it through x3.g_2.f.
 */
package androidx.work.impl;

import com.google.common.util.concurrent.t0_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class l_2 implements Runnable {
   public final int i;
   public final t0_2 z;
   public final wm.k A;

   public l_2(t0_2 future, wm.k continuation, int kind) {
      this.i = kind;
      this.z = future;
      this.A = continuation;
   }

   @Override
   public final void run() {
      switch (this.i) {
         case 0: {
            t0_2 future = this.z;
            wm.k continuation = this.A;
            if (future.isCancelled()) {
               continuation.c(null);
            } else {
               // An interrupt during get is remembered and the wait retried, and the thread's
               // interrupt flag is restored on every exit path, so the interrupt is not lost.
               boolean interrupted = false;
               Object result;
               while (true) {
                  try {
                     result = future.get();
                     break;
                  } catch (InterruptedException e) {
                     interrupted = true;
                  } catch (ExecutionException e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }

                     Throwable cause = e.getCause();
                     // The cause must be non-null; checkNotNull throws otherwise.
                     Intrinsics.checkNotNull(cause);
                     continuation.resumeWith(dc.e_2.r(cause));
                     return;
                  } catch (Throwable e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }

                     throw e;
                  }
               }

               if (interrupted) {
                  Thread.currentThread().interrupt();
               }

               continuation.resumeWith(result);
            }
            break;
         }
         default: {
            Future future = this.z;
            wm.k continuation = this.A;
            if (future.isCancelled()) {
               continuation.c(null);
            } else {
               try {
                  // x3.g_2.f may throw ExecutionException without declaring it
                  if (false) {
                     throw (ExecutionException) null;
                  }

                  continuation.resumeWith(x3.g_2.f(future));
               } catch (ExecutionException e) {
                  Throwable cause = e.getCause();
                  // A null cause cannot be forwarded, so an aj.t_2 is thrown instead, after
                  // vj.l_2.l is applied to it with vj.l_2's class name.
                  if (cause != null) {
                     continuation.resumeWith(dc.e_2.r(cause));
                  } else {
                     aj.t_2 error = new aj.t_2();
                     vj.l_2.l(error, vj.l_2.class.getName());
                     throw error;
                  }
               }
            }
         }
      }

   }
}
