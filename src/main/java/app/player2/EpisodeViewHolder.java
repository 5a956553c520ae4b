/*
 * Finds the eight child views of one episode row once, when the holder is created, and keeps them
 * in final fields. Binding code can then set the thumbnail, playing overlay and icon, number
 * badge, title, status and progress without further lookups. EpisodeKeyListener reads this
 * holder's binding position and adapter, and clicks itemContainer on confirm keys.
 */
package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 选集列表项 ViewHolder
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    /**
     * EpisodeKeyListener calls performClick on this view, so whatever click listener is set on it
     * is what Center and Enter trigger.
     */
    public final View itemContainer;
    public final ImageView thumbView;
    public final View playingOverlay;
    public final ImageView playingIcon;
    public final TextView numberBadge;
    public final TextView titleText;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public EpisodeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.episode_item_container);
        // Each lookup is checked at once, so a layout missing one of these ids fails while the
        // holder is built rather than when a row is bound.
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
        this.titleText = (TextView) findViewById6;

        View findViewById7 = view.findViewById(R.id.episode_status);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.statusText = (TextView) findViewById7;

        View findViewById8 = view.findViewById(R.id.episode_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById8;
    }
}
