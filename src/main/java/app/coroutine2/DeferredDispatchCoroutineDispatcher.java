/*
 * Coroutine dispatcher wrapper whose dispatch, dispatchYield, isDispatchNeeded and
 * limitedParallelism all go through delegateDispatcher. It starts by routing to the shared
 * DispatcherHolder.dispatcher. It switches to its own delegate once B drops to 0, which
 * ForwardingCoroutineContext does when a context change replaces this dispatcher. The flag is a
 * volatile field read through an atomic field updater.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import coroutines.DispatcherHolder;
import coroutines.LoadProgressContinuation;

public final class DeferredDispatchCoroutineDispatcher extends LoadProgressContinuation {
   /**
    * The updater looks up the field by the name B, so renaming the field breaks class
    * initialization.
    */
   public static final AtomicIntegerFieldUpdater ACTIVE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatchCoroutineDispatcher.class, "B");
   public final LoadProgressContinuation delegate;
   // 1 while dispatching through the shared dispatcher, 0 once the delegate takes over
   public volatile int B;

   public DeferredDispatchCoroutineDispatcher(LoadProgressContinuation delegate) {
      this.delegate = delegate;
      this.B = 1;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      delegateDispatcher().dispatch(context, block);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      delegateDispatcher().dispatchYield(context, block);
   }

   @Override
   public final boolean isDispatchNeeded(CoroutineContext context) {
      return delegateDispatcher().isDispatchNeeded(context);
   }

   @Override
   public final LoadProgressContinuation limitedParallelism(int parallelism) {
      return delegateDispatcher().limitedParallelism(parallelism);
   }

   public final LoadProgressContinuation delegateDispatcher() {
      return ACTIVE_UPDATER.get(this) == 1 ? DispatcherHolder.dispatcher : this.delegate;
   }

   @Override
   public final String toString() {
      return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
   }
}
