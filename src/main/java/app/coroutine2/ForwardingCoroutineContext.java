/*
 * Wraps a CoroutineContext and forwards get, fold, equals and hashCode to it. plus and minusKey
 * build the new context from the delegate and wrap it again, so the wrapper survives context
 * changes. Both also compare the dispatcher stored under LoadProgressContinuation.KEY before and
 * after the change. If the old one is a DeferredDispatchCoroutineDispatcher and the new context
 * holds a different one, its B flag is cleared, and from then on it routes to its own delegate.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import coroutines.LoadEpisodesContinuation;
import coroutines.LoadProgressContinuation;

public abstract class ForwardingCoroutineContext implements CoroutineContext {
   public final CoroutineContext delegate;

   public ForwardingCoroutineContext(CoroutineContext delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      CoroutineContext minusContext = this.delegate.minusKey(key);
      int flag = DispatchFlags.flag;
      LoadEpisodesContinuation dispatcherKey = LoadProgressContinuation.KEY;
      // this.get reads the delegate, so this is the dispatcher as it was before the change.
      LoadProgressContinuation oldDispatcher = (LoadProgressContinuation) this.get(dispatcherKey);
      // This is null when the key was removed, for example by minusKey(KEY) on a context holding a
      // deferred dispatcher; equals(null) is false, so that ends the deferred phase too.
      LoadProgressContinuation newDispatcher = (LoadProgressContinuation) minusContext.get(dispatcherKey);
      // A different dispatcher in the new context ends the deferred phase
      if (oldDispatcher instanceof DeferredDispatchCoroutineDispatcher && !oldDispatcher.equals(newDispatcher)) {
         ((DeferredDispatchCoroutineDispatcher) oldDispatcher).B = 0;
      }

      return (CoroutineContext)(new ForwardedCoroutineContext(minusContext));
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.delegate.get(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the wrapped context with other as given, so a wrapper equals the context it
      // wraps.
      return Intrinsics.areEqual(this.delegate, other);
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      CoroutineContext plusContext = this.delegate.plus(context);
      int flag = DispatchFlags.flag;
      LoadEpisodesContinuation dispatcherKey = LoadProgressContinuation.KEY;
      LoadProgressContinuation oldDispatcher = (LoadProgressContinuation) this.get(dispatcherKey);
      LoadProgressContinuation newDispatcher = (LoadProgressContinuation) plusContext.get(dispatcherKey);
      // A different dispatcher in the new context ends the deferred phase
      if (oldDispatcher instanceof DeferredDispatchCoroutineDispatcher && !oldDispatcher.equals(newDispatcher)) {
         ((DeferredDispatchCoroutineDispatcher) oldDispatcher).B = 0;
      }

      return (CoroutineContext)(new ForwardedCoroutineContext(plusContext));
   }

   @Override
   public final String toString() {
      return "ForwardingCoroutineContext(delegate=" + this.delegate + ")";
   }
}
