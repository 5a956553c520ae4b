/*
 * Holds the views of one episode row. They are looked up once, when the holder is created, so
 * binding code can reuse them without searching the layout again.
 */
package app.episodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.presentation.ProgressRingView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView number;
    public final AsyncImageView thumbnail;
    public final CardView container;
    public final ProgressRingView progressRing;
    public final ImageView watchedMark;

    public EpisodeViewHolder(View view) {
        super(view);
        // Each lookup is checked for null before it is cast. A layout missing any of these ids
        // therefore fails here with an exception naming findViewById, and a view of the wrong type
        // fails at the cast.
        View titleView = view.findViewById(R.id.episode_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View numberView = view.findViewById(R.id.episode_number);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.number = (TextView) numberView;
        View thumbnailView = view.findViewById(R.id.episode_thumbnail_img);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (AsyncImageView) thumbnailView;
        View containerView = view.findViewById(R.id.episode_container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        this.container = (CardView) containerView;
        View progressRingView = view.findViewById(R.id.episode_progress_ring);
        Intrinsics.checkNotNullExpressionValue(progressRingView, "findViewById(...)");
        this.progressRing = (ProgressRingView) progressRingView;
        View watchedMarkView = view.findViewById(R.id.episode_watched_mark);
        Intrinsics.checkNotNullExpressionValue(watchedMarkView, "findViewById(...)");
        this.watchedMark = (ImageView) watchedMarkView;
    }
}
