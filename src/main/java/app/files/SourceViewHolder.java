/*
 * Holds the views of one media source row in the files fragment and drives its scrape glow. The
 * constructor looks up the name, detail, scraping status, icon, hint, progress bar and glow views,
 * makes the row focusable, clickable and long-clickable, and attaches listeners that forward to
 * the FilesFragment owning the adapter. updateGlow starts, keeps or stops the ScrapeBorderBeamView
 * animation by writing its mode, duration and animate flag.
 */
package app.files;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.ScrapeBorderBeamView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SourceViewHolder extends androidx.recyclerview.widget.u1_2 {
    public int glowSeed;
    /**
     * Nullable, and left null by the constructor.
     */
    public Long scrapeStartMillis;
    public final ProgressBar scrapeProgressBar;
    public final ImageView sourceIcon;
    public final TextView sourceName;
    public final TextView sourceDetail;
    public final TextView scrapingStatus;
    public final TextView sourceMoreHint;
    public final ScrapeBorderBeamView sourceGlow;

    public SourceViewHolder(final app.player.ui2.SourceListAdapter sourceListAdapter, final View view) {
        super(view);
        final View viewById = view.findViewById(com.garretec.tv.R.id.source_name);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.sourceName = (TextView) viewById;
        final View viewById2 = view.findViewById(com.garretec.tv.R.id.source_detail);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.sourceDetail = (TextView) viewById2;
        final View viewById3 = view.findViewById(com.garretec.tv.R.id.scraping_status);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.scrapingStatus = (TextView) viewById3;
        final View viewById4 = view.findViewById(com.garretec.tv.R.id.source_icon);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.sourceIcon = (ImageView) viewById4;
        final View viewById5 = view.findViewById(com.garretec.tv.R.id.source_more_hint);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.sourceMoreHint = (TextView) viewById5;
        final View viewById6 = view.findViewById(com.garretec.tv.R.id.scrape_progress_bar);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.scrapeProgressBar = (ProgressBar) viewById6;
        final View viewById7 = view.findViewById(com.garretec.tv.R.id.source_glow);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.sourceGlow = (ScrapeBorderBeamView) viewById7;
        this.glowSeed = 23;
        view.setFocusable(true);
        // The row takes focus from keys only, not in touch mode.
        view.setFocusableInTouchMode(false);
        view.setClickable(true);
        view.setLongClickable(true);
        Timber.d("\ud83d\udcc2 [FilesFragment] SourceViewHolder initialized");
        // The adapter's owner is cast to FilesFragment, so this holder only works with an adapter
        // owned by that fragment; any other owner fails with a ClassCastException.
        final FilesFragment fragment = (FilesFragment) sourceListAdapter.owner;
        view.setOnClickListener(new app.player.ui2.ActionClickListener(12, this, fragment));
        view.setOnLongClickListener(new app.listeners.LongClickDispatcher(3, this, fragment));
        view.setOnKeyListener(new app.player.ui2.KeyNavListener(3, fragment, this));
        view.setOnFocusChangeListener(new app.tvui.FocusDispatcher(2, this, fragment));
    }

    // Duration falls back to 4200 ms unless bit 2 of the mask is clear.
    public static void updateGlowWithDefaults(final SourceViewHolder holder, final boolean active, final long durationMs, final int mask) {
        // Mode is always 1. Example: mask 2 with durationMs 900 uses 4200; mask 0 uses 900.
        holder.updateGlow(1, (mask & 2) != 0 ? 4200L : durationMs, active);
    }

    /**
     * n is the glow mode, n2 the duration in milliseconds and b whether the glow should be active.
     */
    public final void updateGlow(final int n, final long n2, final boolean b) {
        final ScrapeBorderBeamView sourceGlow = this.sourceGlow;
        if (b) {
            // The mode is stored before the duration check, so a mode change takes effect even
            // when the running animation is kept.
            sourceGlow.mode = n;
            // Already animating with the same duration: only a redraw is requested, so the current
            // animation is not restarted.
            if (sourceGlow.shouldAnimate && sourceGlow.durationMs == n2) {
                sourceGlow.invalidate();
                return;
            }
            // A new duration or a stopped glow restarts: duration and flag are set, the view
            // shown, then the animation started.
            sourceGlow.durationMs = n2;
            sourceGlow.shouldAnimate = true;
            sourceGlow.setVisibility(View.VISIBLE);
            sourceGlow.startAnimation();
            return;
        }
        // Stopping tolerates a glow that was never started: a null animator is skipped, and the
        // view is hidden with GONE so it takes no layout space.
        sourceGlow.shouldAnimate = false;
        final ValueAnimator animator = sourceGlow.animator;
        if (animator != null) {
            animator.cancel();
        }
        sourceGlow.animator = null;
        sourceGlow.setVisibility(View.GONE);
    }
}
