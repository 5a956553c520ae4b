/*
 * Abstract base for a host that attaches content, measures and updates it against state snapshots,
 * and dispatches and resolves pending requests. It reports its lifecycle through readiness,
 * running, paused and closed checks. Subclasses must supply those operations, while a few hooks
 * have defaults here so a subclass overrides only what it uses.
 */
package app.media.internal;

import java.util.Set;

import collection.ObjectSet;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ComposableSessionHost {
   /**
    * Unless overridden, every host shares the single defaultPolicy held by
    * BuildDetailContinuation.
    */
   public LocalMap getDefaultPolicy() {
      return BuildDetailContinuation.defaultPolicy;
   }

   /**
    * No session token by default, so callers must handle null.
    */
   public androidx.media3.session.d1_2 getSessionToken() {
      return null;
   }

   /**
    * The config, detach, event and reset hooks do nothing unless a subclass overrides them.
    */
   public void onConfigChanged(ConfigChange config) {}

   public void onDetach() {
   }

   public void onEvent(ExtractionOutcome event) {
   }

   public void onReset() {
   }

   public abstract void attach(ElementConsumer consumer, Function2 content);

   public abstract ObjectSet measure(ElementConsumer consumer, StateSnapshot snapshot, Function2 content);

   public abstract void detach(FocusRunnable runnable);

   public abstract boolean isReady();

   public abstract boolean isRunning();

   public abstract boolean isPaused();

   public abstract long getDelay();

   public abstract MpvPlayer getTimeline();

   public abstract CoroutineContext getContext();

   public abstract boolean isClosed();

   public abstract void unsubscribe(FocusRunnable subscription);

   public abstract void release(ElementConsumer request);

   public abstract void dispatch(FocusRunnable subscription, PendingRequest request, DispatchCallback callback);

   public abstract PendingRequest resolve(FocusRunnable subscription);

   public abstract ObjectSet update(ElementConsumer request, StateSnapshot snapshot, ObjectSet delta);

   public abstract void setFilters(Set filters);

   public abstract void enqueue(RatingsJobCallback item);

   public abstract void handleError(FetchItemDetailContinuation snapshot);

   public abstract FallbackReason createModifier(androidx.compose.ui.platform.x2_2 snapshot);

   public abstract void notifyChanged(FetchItemDetailContinuation invalidation);
}
