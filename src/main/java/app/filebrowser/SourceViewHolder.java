/*
 * Binds the views of one source row in the files list and drives its border glow. The constructor
 * looks up seven child views and makes the row focusable and long-clickable but not focusable in
 * touch mode. It then wires click, long-click, key and focus listeners to the FilesFragment that
 * owns the adapter. updateGlow starts, refreshes or stops the ScrapeBorderBeamView animation.
 * showGlow$default supplies a default duration and a single beam.
 */
package app.filebrowser;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.LongClickHandler;
import timber.log.Timber;
import app.player2.ActionClickListener;
import app.player2.KeyNavigationListener;
import app.player2.SourceListAdapter;
import app.tv.layout.FocusHandler;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.ScrapeBorderBeamView;
import kotlin.jvm.internal.Intrinsics;

public final class SourceViewHolder extends RecyclerView.ViewHolder {
    public Long pendingDelay;
    public final TextView sourceNameView;
    public final TextView sourceDetailView;
    public final TextView scrapingStatusView;
    public final ImageView sourceIconView;
    public final TextView sourceMoreHintView;
    public final ProgressBar scrapeProgressBar;
    public final ScrapeBorderBeamView sourceGlowView;
    public int glowLevel;

    public SourceViewHolder(final SourceListAdapter mixedListAdapter2, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.source_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.sourceNameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.source_detail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.sourceDetailView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.scraping_status);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.scrapingStatusView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.source_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.sourceIconView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.source_more_hint);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.sourceMoreHintView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.scrape_progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.scrapeProgressBar = (ProgressBar) findViewById6;
        View findViewById7 = view.findViewById(R.id.source_glow);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.sourceGlowView = (ScrapeBorderBeamView) findViewById7;
        this.glowLevel = 23;
        view.setFocusable(true);
        view.setFocusableInTouchMode(false);
        view.setClickable(true);
        view.setLongClickable(true);
        Timber.Forest logger2 = Timber.Forest;
        logger2.d("📂 [FilesFragment] SourceViewHolder initialized");
        // The adapter's owner is cast to FilesFragment, so this holder works only in an adapter
        // owned by that fragment. Any other owner makes the cast throw.
        final FilesFragment filesFragment = (FilesFragment) mixedListAdapter2.owner;
        view.setOnClickListener(new ActionClickListener(12, this, filesFragment));
        view.setOnLongClickListener(new LongClickHandler(3, this, filesFragment));
        view.setOnKeyListener(new KeyNavigationListener(3, filesFragment, this));
        view.setOnFocusChangeListener(new FocusHandler(2, this, filesFragment));
    }

    /**
     * Bit 2 of i replaces j with 4200, and the beam count is always 1. For example,
     * showGlow$default(holder, true, 0, 2) calls updateGlow(1, 4200, true).
     */
    public static void showGlow$default(SourceViewHolder sourceViewHolder, boolean z, long j, int i) {
        if ((i & 2) != 0) {
            j = 4200;
        }
        sourceViewHolder.updateGlow(1, j, z);
    }

    public final void updateGlow(int i, long j, boolean z) {
        ScrapeBorderBeamView scrapeBorderBeamView = this.sourceGlowView;
        if (z) {
            // The beam count is written even when the running animation is kept, and invalidate
            // redraws with the new count.
            scrapeBorderBeamView.beamCount = i;
            // An animation that is already enabled with the same duration is only redrawn, not
            // restarted. A different duration, or a disabled glow, sets the duration, shows the
            // view and starts the animation again.
            if (scrapeBorderBeamView.animationEnabled && scrapeBorderBeamView.cycleDuration == j) {
                scrapeBorderBeamView.invalidate();
                return;
            }
            scrapeBorderBeamView.cycleDuration = j;
            scrapeBorderBeamView.animationEnabled = true;
            scrapeBorderBeamView.setVisibility(View.VISIBLE);
            scrapeBorderBeamView.startAnimation();
            return;
        }
        // Turning the glow off clears the enabled flag, cancels and drops the animator, and hides
        // the view with GONE so it takes no layout space.
        scrapeBorderBeamView.animationEnabled = false;
        ValueAnimator valueAnimator = scrapeBorderBeamView.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        scrapeBorderBeamView.animator = null;
        scrapeBorderBeamView.setVisibility(View.GONE);
    }
}
