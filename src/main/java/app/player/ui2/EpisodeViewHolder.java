/*
 * Holds the views of one episode row. Each is found by id once, when the holder is built, and kept
 * in a final field, so code that fills a row reads these fields instead of searching the item view
 * again.
 */
package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewHolder extends androidx.recyclerview.widget.u1_2 {

    public final View itemContainer;

    public final ImageView thumbView;

    public final View playingOverlay;

    public final ImageView playingIcon;

    public final TextView numberBadge;

    public final TextView titleView;

    public final TextView statusView;

    public final ProgressBar progressBar;

    /**
     * Each lookup goes through checkNotNullExpressionValue, so an item layout missing any of the
     * eight ids throws here. The casts also require ImageViews for the thumbnail and playing icon,
     * TextViews for the badge, title and status, and a ProgressBar for the progress view. The
     * container and overlay may be any View.
     */
    public EpisodeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.episode_item_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.episode_thumb);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.episode_playing_overlay);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.playingOverlay = findViewById3;
        View findViewById4 = view.findViewById(R.id.episode_playing_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.playingIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.episode_number_badge);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.numberBadge = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.episode_title);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.titleView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.episode_status);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.statusView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.episode_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById8;
    }

}
