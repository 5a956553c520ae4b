/*
 * Turns a list of EpisodeItem into RecyclerView rows inflated from item_player_episode.
 * updateEpisodes replaces the list, the current episode id and the locked flag together, then
 * rebinds every row. onBindViewHolder derives three things per row: playing (mediaId equals
 * currentEpisodeId), watched, and a progress fraction. From these it sets the badge, title, status
 * label, alpha, clickability and thumbnail. It also attaches a fresh click listener and key
 * listener that capture those flags.
 */
package app.player2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.R;

import coil3.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.math.MathUtils;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.target.ImageViewTarget;

import java.util.List;

/**
 * Adapter for TV series episodes in the player's right panel.
 * Features:
 * - "now playing" label + overlay for the currently playing episode
 * - Progress bar for partially watched episodes
 * - Watched label for completed episodes
 * - Click disabled for the playing episode and while the list is locked
 * - Episode still thumbnails
 */
public final class EpisodeListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * When true, every row is made non-clickable and non-focusable, whatever its state.
     */
    public boolean locked;
    public final ImageLoader imageLoader;
    public final ItemActionCallback onEpisodeClick;
    /**
     * Starts empty, so getItemCount is 0 until updateEpisodes is called.
     */
    public List<EpisodeItem> episodes;
    public String currentEpisodeId;

    public EpisodeListAdapter(ImageLoader imageLoader, ItemActionCallback onEpisodeClick) {
        super();
        this.imageLoader = imageLoader;
        this.onEpisodeClick = onEpisodeClick;
        episodes = kotlin.collections.CollectionsKt.emptyList();
        currentEpisodeId = "";
    }

    @Override
    public final int getItemCount() {
        return episodes.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder h = (EpisodeViewHolder) holder;
        EpisodeItem episode = episodes.get(position);
        String currentEpisodeId = this.currentEpisodeId;
        boolean locked = this.locked;
        ProgressBar bar = h.progressBar;
        ImageView view = h.playingIcon;
        View view1 = h.playingOverlay;
        View view2 = h.itemView;
        TextView view3 = h.titleText;
        TextView view4 = h.statusText;
        View view5 = h.itemContainer;

        boolean isWatched = episode.isWatched;
        // Intrinsics.areEqual compares null-safely, so a null mediaId never throws here.
        boolean isPlaying = Intrinsics.areEqual(episode.mediaId, currentEpisodeId);
        int seasonNumber = episode.seasonNumber;
        Integer episodeNumber = episode.episodeNumber;
        // A missing episode number shows as 0. For example, season 2 with no number gives the
        // badge "S2E0" and the fallback title for episode 0.
        int episodeNumber2 = episodeNumber != null ? episodeNumber : 0;

        // Episode number badge
        h.numberBadge.setText("S" + seasonNumber + "E" + episodeNumber2);

        // Title
        String title = episode.title;
        // Titles that are empty or only whitespace are replaced with the localized "episode n"
        // string.
        if (kotlin.text.StringsKt.isBlank(title)) {
            title = view2.getContext().getString(R.string.player_episode_n, episodeNumber2);
        }
        view3.setText(title);

        // Progress bar
        float progFrac = 0f;
        long dur = episode.durationTicks;
        long pos = episode.watchedPosition;
        // A fraction is computed only for unwatched episodes with positive duration and position.
        // For example, pos 300 and dur 1200 give 0.25, which sets progress 25 on a bar whose max
        // is 100. The clamp caps a position past the duration at 1.
        if (!isWatched && dur > 0 && pos > 0) {
            progFrac = MathUtils.clamp((float) pos / dur, 0f, 1f);
        }
        // The bar is hidden on the playing row and whenever the fraction is 0.
        bar.setVisibility(!isPlaying && progFrac > 0f ? View.VISIBLE : View.GONE);
        bar.setProgress((int)(progFrac * bar.getMax()));

        // State + Locked
        if (isPlaying) {
            view1.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
            view4.setText(view2.getContext().getString(R.string.player_episode_now_playing));
            view4.setTextColor(0xFF4F46E5);
            view5.setClickable(false);
            view5.setFocusable(false);
            view3.setAlpha(0.6f);
        } else if (isWatched) {
            view1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            view4.setVisibility(View.VISIBLE);
            view4.setText(view2.getContext().getString(R.string.player_episode_watched));
            view4.setTextColor(0x88FFFFFF);
            boolean clickable = !locked;
            view5.setClickable(clickable);
            view5.setFocusable(clickable);
            view3.setAlpha(0.7f);
        } else {
            view1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            boolean clickable = !locked;
            view5.setClickable(clickable);
            view5.setFocusable(clickable);
            view3.setAlpha(1f);
        }
        // Locking is applied after the state branch and overrides the clickability set for watched
        // and plain rows.
        if (locked) {
            view5.setClickable(false);
            view5.setFocusable(false);
        }

        // Thumbnail; bare paths are treated as local files
        ImageView thumb = h.thumbView;
        String stillUrl = episode.stillPath;
        // A null or blank path sets a transparent image, so a recycled row does not keep the
        // previous episode's thumbnail.
        if (stillUrl != null && !kotlin.text.StringsKt.isBlank(stillUrl)) {
            String finalUrl;
            boolean starts = kotlin.text.StringsKt.startsWith(stillUrl, "https://", false);
            if (starts || kotlin.text.StringsKt.startsWith(stillUrl, "http://", false) ||
                    kotlin.text.StringsKt.startsWith(stillUrl, "content://", false) ||
                    kotlin.text.StringsKt.startsWith(stillUrl, "file://", false)) {
                finalUrl = stillUrl;
            } else {
                finalUrl = "file://" + stillUrl;
            }
            Context ctx = thumb.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(ctx);
            builder.data(finalUrl);
            // The loaded image fades in over 300 ms.
            ImageRequests_androidKt.crossfade(builder, 300);
            builder.target(new ImageViewTarget(thumb));
            imageLoader.enqueue(builder.build());
        } else {
            thumb.setImageResource(android.R.color.transparent);
        }

        // Click listener
        view5.setOnClickListener(new EpisodeClickListener(isPlaying, locked, onEpisodeClick, episode));

        // Key handling for list navigation
        view5.setOnKeyListener(new EpisodeKeyListener(h, isPlaying, locked));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutRes = R.layout.item_player_episode;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is not attached here, because RecyclerView adds item views itself.
        boolean attachToRoot = false;
        View view = inflater.inflate(layoutRes, parent, attachToRoot);
        return new EpisodeViewHolder(view);
    }

    /**
     * Stores the given list reference and the new flags, then notifyDataSetChanged rebinds all
     * visible rows with them.
     */
    public final void updateEpisodes(String currentId, List items, boolean lockedState) {
        this.episodes = items;
        this.currentEpisodeId = currentId;
        this.locked = lockedState;
        notifyDataSetChanged();
    }
}
