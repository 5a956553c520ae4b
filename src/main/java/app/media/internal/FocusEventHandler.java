/*
 * Invalidation owner that first offers each invalidation to its delegate. If the delegate cannot
 * take it, the owner queues the scope and instance on the pending FocusRunnable. Reads and scope
 * releases are ignored.
 */
package app.media.internal;

import java.util.Collection;

import core.Pair2;
import kotlin.collections.CollectionsKt;

public final class FocusEventHandler implements RecomposeScopeOwner {
   public final ElementConsumer delegate;
   public final FocusRunnable pending;

   public FocusEventHandler(ElementConsumer delegate, FocusRunnable pending) {
      this.delegate = delegate;
      this.pending = pending;
   }

   @Override
   public final void recordReadOf(Object value) {
   }

   @Override
   public final InvalidationResult invalidate(RatingsJobCallback scope, Object instance) {
      ElementConsumer delegate = this.delegate;
      RecomposeScopeOwner owner;
      if (delegate instanceof RecomposeScopeOwner) {
         owner = (RecomposeScopeOwner)delegate;
      } else {
         owner = null;
      }

      InvalidationResult result;
      // A delegate that is not an owner, or that returns null, counts as IGNORED.
      if (owner == null || (result = owner.invalidate(scope, instance)) == null) {
         result = InvalidationResult.IGNORED;
      }

      if (result == InvalidationResult.IGNORED) {
         FocusRunnable pending = this.pending;
         Object invalidations = pending.invalidations;
         // The new pair is combined with the earlier invalidations by k0, and the call reports
         // SCHEDULED instead of IGNORED.
         pending.invalidations = CollectionsKt.k0(new Pair2(scope, instance), (Collection)invalidations);
         return InvalidationResult.SCHEDULED;
      }

      return result;
   }

   @Override
   public final void recomposeScopeReleased(RatingsJobCallback scope) {
   }
}
