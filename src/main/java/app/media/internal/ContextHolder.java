/*
 * Provides a coroutine scope whose context is built lazily on first use as a child of the parent
 * context's job, with an error element added when the parent has an ErrorReporter. Being forgotten
 * or abandoned cancels that job. If that happens before first use, a sentinel is stored so the
 * context built later starts out cancelled. The cached context is read without locking and written
 * only under the lock on self.
 */
package app.media.internal;

import kotlin.coroutines.CoroutineContext;
import context.EmptyContext;
import coroutines.AsyncJob;
import coroutines.ChildJob;
import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.JobKey;
import errors.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder implements CoroutineScope, RememberObserver {
   /**
    * Sentinel meaning cancelled before any context existed; getCoroutineContext replaces it, so it
    * is never returned as the context.
    */
   public static final CancelledContextMarker EMPTY_JOB = new CancelledContextMarker();
   public final ContextHolder self;
   /**
    * Volatile so the unlocked read in getCoroutineContext sees a context published by another
    * thread.
    */
   public volatile CoroutineContext cachedContext;
   public final CoroutineContext parentContext;

   public ContextHolder(CoroutineContext parentContext) {
      this.parentContext = parentContext;
      this.self = this;
   }

   @Override
   public final void onForgotten() {
      this.cancelJob();
   }

   @Override
   public final void onAbandoned() {
      this.cancelJob();
   }

   public final void cancelJob() {
      synchronized (this.self) {
         CoroutineContext context = this.cachedContext;
         if (context == null) {
            this.cachedContext = EMPTY_JOB;
         } else {
            CoroutineLauncher.cancel(context, new ApplySubtitlesContinuation(0));
         }
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      CoroutineContext context = this.cachedContext;
      // The error element is built outside the lock and is discarded if another thread fills the
      // cache first.
      if (context == null || context == EMPTY_JOB) {
         ErrorReporter reporter = (ErrorReporter)this.parentContext.get(ErrorReporter.KEY);
         CoroutineContext errorElement;
         if (reporter != null) {
            errorElement = new CoroutineErrorHandler(reporter, this);
         } else {
            errorElement = EmptyContext.INSTANCE;
         }

         synchronized (this.self) {
            context = this.cachedContext;
            // Re-checked under the lock because another thread may have built or cancelled the
            // context since the unlocked read.
            if (context == null) {
               CoroutineContext parent = this.parentContext;
               AsyncJob parentJob = (AsyncJob)parent.get(JobKey.INSTANCE);
               context = parent.plus(new ChildJob(parentJob)).plus(EmptyContext.INSTANCE).plus(errorElement);
            } else if (context == EMPTY_JOB) {
               // the scope was already cancelled before first use
               CoroutineContext parent = this.parentContext;
               AsyncJob parentJob = (AsyncJob)parent.get(JobKey.INSTANCE);
               CoroutineJob job = new ChildJob(parentJob);
               job.cancel(new ApplySubtitlesContinuation(0));
               context = parent.plus(job).plus(EmptyContext.INSTANCE).plus(errorElement);
            }

            this.cachedContext = context;
         }
      }

      Intrinsics.requireNotNull(context);
      return context;
   }

   @Override
   public final void onRemembered() {
   }
}
