/*
 * SkipButtonController builds a focusable skip Button, adds it bottom-right in root and starts it
 * hidden. It owns a SegmentTracker whose seek callback is an ActionCallback bound to this
 * controller. The constructor also creates visibilityJob and countdownJob in scope. updateButton
 * shows the button whenever the tracker has an active segment and suppressCheck returns false,
 * with the countdown or an arrow in its label; otherwise it hides the button, calling hideAction
 * first if the button held focus.
 */
package app.segment;

import api.SuspendTask;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.t_2;
import androidx.media3.ui.h_2;

import app.background.BackgroundTask;
import app.connection.ActionCallback;
import app.player.ui2.ExtractionError;
import app.player.ui2.FocusLogListener;
import app.player.ui2.PlayerActionTask;
import app.remote.RemoteFileLister;

import mediasegment.Segment;
import mediasegment.SegmentType;

import tmdb.model.TmdbApi;

import kotlin.jvm.internal.Intrinsics;
import vm.i0_2;
import vm.j2_2;

public final class SkipButtonController {
    public final Button button;
    public final TmdbApi tmdb;
    public final PlayerActionTask playerAction;
    public final ExtractionError extractionError;
    public final PlayerActionTask suppressCheck;
    public final PlayerActionTask focusAction;
    public final PlayerActionTask hideAction;
    public final RemoteFileLister repository;
    public final t_2 scope;
    public final SegmentTracker tracker;
    public final SegmentPreferences preferences;
    public j2_2 job;
    public int state;
    public final j2_2 countdownJob;
    public final j2_2 visibilityJob;
    public final ViewGroup root;

    public SkipButtonController(ViewGroup root, t_2 scope, SegmentPreferences preferences, RemoteFileLister repository, TmdbApi tmdb, PlayerActionTask playerAction, ExtractionError extractionError, PlayerActionTask suppressCheck, PlayerActionTask focusAction, PlayerActionTask hideAction) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(tmdb, "tmdb");
        this.root = root;
        this.scope = scope;
        this.preferences = preferences;
        this.repository = repository;
        this.tmdb = tmdb;
        this.playerAction = playerAction;
        this.extractionError = extractionError;
        this.suppressCheck = suppressCheck;
        this.focusAction = focusAction;
        this.hideAction = hideAction;
        ElapsedRealtimeClock clock = ElapsedRealtimeClock.INSTANCE;
        // seekPastSegment passes the target position in milliseconds to this callback.
        this.tracker = new SegmentTracker(new ActionCallback(15, this));
        Context context = root.getContext();
        Button button = new Button(context);
        button.setId(View.generateViewId());
        button.setTextSize(18.0f);
        // -1 is opaque white as an ARGB int.
        button.setTextColor(-1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(12));
        drawable.setColor(-585097184);
        button.setBackground(drawable);
        // ColorStateList uses the first entry whose states match. The empty state set matches
        // everything, so it must stay last or the focused color would never apply.
        int[][] states = {new int[]{android.R.attr.state_focused}, new int[0]};
        int[] colors = {-11375704, -585097184};
        button.setBackgroundTintList(new ColorStateList(states, colors));
        button.setPadding(dpToPx(24), dpToPx(8), dpToPx(24), dpToPx(8));
        button.setFocusable(true);
        // 8 is View.GONE; the button stays hidden until updateButton shows it.
        button.setVisibility(8);
        button.setOnFocusChangeListener(new FocusLogListener(button, 1));
        button.setOnClickListener(new h_2(14, this));
        this.button = button;
        // -2 is WRAP_CONTENT and 8388693 is Gravity.BOTTOM | Gravity.END. The margins lift the
        // 56dp-high button 190dp from the bottom and inset it 48dp from the end.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, dpToPx(56), 8388693);
        params.rightMargin = dpToPx(48);
        params.bottomMargin = dpToPx(190);
        root.addView(this.button, params);
        this.visibilityJob = i0_2.p(scope, null, null, new SuspendTask(this, null, 27), 3);
        this.countdownJob = i0_2.p(scope, null, null, new BackgroundTask(this, null, 24), 3);
    }

    /**
     * Rounds half up after scaling. At density 1.5, 25dp gives 37.5 + 0.5, which truncates to 38.
     */
    public final int dpToPx(int i) {
        return (int) ((this.root.getResources().getDisplayMetrics().density * ((float) i)) + 0.5f);
    }

    public final void updateButton() {
        ActiveSegment current = (ActiveSegment) this.tracker.active;
        Button button = this.button;
        if (current != null && !((Boolean) this.suppressCheck.d()).booleanValue()) {
            Segment seg = current.segment;
            SegmentType type = seg.type;
            // INTRO gets one label and every other segment type gets the other.
            String label = type == SegmentType.INTRO ? "\u8df3\u8fc7\u7247\u5934" : "\u8df3\u8fc7\u7247\u5c3e";
            Number deadlineMs = current.deadlineMs;
            Long remainingSeconds = null;
            Long valueOf;
            if (deadlineMs != null) {
                // Round the time left up to whole seconds.
                long l = (deadlineMs.longValue() - SystemClock.elapsedRealtime()) + 999;
                // Example: a deadline 2500ms away gives (2500 + 999) / 1000 = 3. A deadline 2000ms
                // past gives -1001 / 1000 = -1, which is clamped to 0 below.
                valueOf = l / 1000;
                if (valueOf < 0) {
                    valueOf = 0L;
                }
                remainingSeconds = valueOf;
            }
            // The countdown wording is used only while a deadline exists; otherwise the label ends
            // with an up arrow.
            button.setText(remainingSeconds != null ? label + "\uff08" + remainingSeconds + " \u79d2\u540e\u81ea\u52a8\u8df3\u8fc7\uff0c\u786e\u5b9a\u53d6\u6d88\uff09"
                    : label.concat("  \u2191"));
            // Logs only the change from hidden to shown, so repeated refreshes do not log again.
            if (button.getVisibility() != 0) {
                pw.c_2.a.f("[Segment][UI] show type=%s countdown=%s", type, remainingSeconds);
            }
            button.setVisibility(0);
            return;
        }

        // hideAction runs only when the button holds focus, and before the button is set to GONE.
        if (button.hasFocus()) {
            this.hideAction.d();
        }
        if (button.getVisibility() == 0) {
            pw.c_2.a.f("[Segment][UI] hide prompt");
        }
        button.setVisibility(8);
    }
}
