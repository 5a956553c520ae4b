/*
 * Builds and drives an on-screen skip prompt for intro or ending segments. The constructor creates
 * a focusable rounded Button and adds it hidden at the bottom-end of root. It keeps segment state
 * in an ObservableValue with an ItemActionCallback and launches two coroutines in the owner's
 * lifecycle scope. updateButton shows the button with a label and optional countdown, or hides it.
 * isHidden, isInSeekMode and dismiss forward to the supplied actions.
 */
package app.segment.store;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.ui.SharedClickListener;

import app.media.sync.MediaFetcher;
import app.player2.FocusLogListener;
import app.player2.ItemActionCallback;
import app.player2.PlaybackHeartbeat;
import app.player2.PlayerActions;
import app.coroutines3.CoroutineTask;
import app.tasks2.BackgroundTaskRunner;
import app.segments.SegmentType;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import state.ObservableValue;
import tmdb.TmdbService;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import android.view.Gravity;

public final class SkipButtonController {
   public Job countdownJob;
   public int retryCount;
   public final ViewGroup root;
   public final LifecycleOwner lifecycleOwner;
   public final SegmentStore preferences;
   public final MediaFetcher repository;
   public final TmdbService tmdb;
   public final PlayerActions playerState;
   public final PlaybackHeartbeat playbackState;
   public final PlayerActions isHidden;
   public final PlayerActions seekState;
   public final PlayerActions dismissAction;
   /**
    * Holds the current ActiveSegment, or null when none applies; updateButton reads its value.
    */
   public final ObservableValue segmentFlow;
   public final Button skipButton;
   public final Job progressJob;
   public final Job tickJob;

   public SkipButtonController(ViewGroup root, LifecycleOwner lifecycleOwner, SegmentStore preferences, MediaFetcher repository, TmdbService tmdb, PlayerActions playerState, PlaybackHeartbeat playbackState, PlayerActions isHidden, PlayerActions seekState, PlayerActions dismissAction) {
      Intrinsics.checkNotNullParameter(root, "root");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(tmdb, "tmdb");
      this.root = root;
      this.lifecycleOwner = lifecycleOwner;
      this.preferences = preferences;
      this.repository = repository;
      this.tmdb = tmdb;
      this.playerState = playerState;
      this.playbackState = playbackState;
      this.isHidden = isHidden;
      this.seekState = seekState;
      this.dismissAction = dismissAction;
      ElapsedRealtimeFunction clock = ElapsedRealtimeFunction.ELAPSED_REALTIME;
      ItemActionCallback callback = new ItemActionCallback(19, this);
      this.segmentFlow = new ObservableValue(callback);
      Context context = root.getContext();
      Button button = new Button(context);
      button.setId(View.generateViewId());
      button.setTextSize(18.0F);
      // -1 as an ARGB int is opaque white.
      button.setTextColor(-1);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius((float)this.dpToPixels(12));
      drawable.setColor(-585097184);
      button.setBackground(drawable);
      // Views in the first state set take the first colour, and the empty set is the fallback for
      // every other state, so the tint switches between the two colours.
      button.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{16842908}, new int[0]}, new int[]{-11375704, -585097184}));
      int horizontalPadding = this.dpToPixels(24);
      int verticalPadding = this.dpToPixels(8);
      button.setPadding(horizontalPadding, verticalPadding, this.dpToPixels(24), this.dpToPixels(8));
      button.setFocusable(true);
      button.setVisibility(View.GONE);
      button.setOnFocusChangeListener(new FocusLogListener(button, 1));
      button.setOnClickListener(new SharedClickListener(14, this));
      this.skipButton = button;
      // The button is 56dp tall, wraps its text width and sits at the bottom-end of root, inset
      // 48dp from the right and 190dp from the bottom.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, this.dpToPixels(56), Gravity.BOTTOM | Gravity.END);
      params.rightMargin = this.dpToPixels(48);
      params.bottomMargin = this.dpToPixels(190);
      root.addView(this.skipButton, params);
      // Both jobs run in the lifecycle scope, so they are cancelled when the owner's lifecycle is
      // destroyed. lifecycleOwner is not null-checked but must be non-null here.
      this.progressJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask(this, null, 1));
      this.tickJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskRunner(this, null, null, 2));
   }

   public final int dpToPixels(int dp) {
      // Adding 0.5 before truncating rounds to the nearest pixel. For example, 12dp at density
      // 2.75 gives 33.0 + 0.5, which becomes 33, and 8dp at 1.33 gives 10.64 + 0.5, which becomes
      // 11.
      return (int)((float)dp * this.root.getResources().getDisplayMetrics().density + 0.5F);
   }

   public final void updateButton() {
      Object current = this.segmentFlow.value;
      if (current != null) {
         ActiveSegment active = (ActiveSegment)current;
         // The prompt is shown only when a segment is set and isHidden returns false; otherwise
         // control falls through to the hide path below.
         if (!(Boolean)this.isHidden.invoke()) {
            SegmentType type = active.segment.type;
            String label;
            if (type == SegmentType.INTRO) {
               label = "跳过片头";
            } else {
               label = "跳过片尾";
            }

            Long deadline = active.deadlineMs;
            Long countDownTime;
            if (deadline != null) {
               // Seconds left until the deadline, rounded up
               long secondsLeft = (deadline.longValue() - SystemClock.elapsedRealtime() + 999L) / 1000L;
               countDownTime = secondsLeft;
               if (secondsLeft < 0L) {
                  countDownTime = 0L;
               }
            } else {
               countDownTime = null;
            }

            if (countDownTime != null) {
               // With a deadline the label shows the countdown and says that confirm cancels it;
               // without one it gets a trailing up arrow.
               label = label + "（" + countDownTime + " 秒后自动跳过，确定取消）";
            } else {
               label = label + "  ↑";
            }

            this.skipButton.setText(label);
            // Logging only when the button changes from hidden to visible stops repeated calls
            // from logging again while it stays shown.
            if (this.skipButton.getVisibility() != View.VISIBLE) {
               Timber.i("[Segment][UI] show type=%s countdown=%s", type, countDownTime);
            }

            this.skipButton.setVisibility(View.VISIBLE);
            return;
         }
      }

      // dismissAction runs only when the button holds focus, and before the button is set to GONE.
      if (this.skipButton.hasFocus()) {
         this.dismissAction.invoke();
      }

      if (this.skipButton.getVisibility() == View.VISIBLE) {
         Timber.i("[Segment][UI] hide prompt");
      }

      this.skipButton.setVisibility(View.GONE);
   }

   // ---- the names LocalPlayerActivity uses (remote keys on the skip prompt) ----

   public final boolean isHidden() {
      // The returned Boolean is unboxed, so a null result from the action would throw
      // NullPointerException.
      return (Boolean) isHidden.invoke();
   }

   public final boolean isInSeekMode() {
      return (Boolean) seekState.invoke();
   }

   public final void dismiss() {
      dismissAction.invoke();
   }
}
