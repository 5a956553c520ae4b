/*
 * Shows the player's episode list. setEpisodes replaces the list, the current episode id and the
 * click-disabled flag together, then calls f(). Each bind reads those three fields to choose a
 * row's look, progress and clickability, and queues its thumbnail on imageLoader. It then attaches
 * a new EpisodeClickListener and EpisodeKeyListener, which capture the current and disabled flags
 * as they are at that moment. A row therefore reflects a new state only once it is bound again.
 */
package app.player.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.foundation.layout.c1_2;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.u1_2;

import app.listeners2.ImageViewTarget;

import com.garretec.tv.R;

import imageloading.AnalyticsTracker;

import imagerequest.ImageRequestBuilder;
import imagerequest.ImageRequests;

import java.util.List;
import java.util.Objects;

import kotlin.collections.x_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;

public final class EpisodeAdapter extends s0_2 {
    public final AnalyticsTracker imageLoader;
    public final c1_2 onClick;

    /**
     * Typed as Object and cast to List wherever it is read; it starts as x_2.i until setEpisodes
     * runs.
     */
    public Object episodes;

    /**
     * Compared with each item's mediaId through Objects.equals, so a null mediaId never matches,
     * and the initial empty id matches only an item whose mediaId is also empty.
     */
    public String currentEpisodeId;

    public boolean clickDisabled;

    public EpisodeAdapter(AnalyticsTracker imageLoader, c1_2 onClick) {
        super();
        this.imageLoader = imageLoader;
        this.onClick = onClick;
        this.episodes = x_2.i;
        this.currentEpisodeId = "";
    }

    @Override
    public final int c() {
        return ((List) this.episodes).size();
    }

    @Override
    public final void g(u1_2 viewHolder, int n) {
        final EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        final PlayerEpisodeItem episodeItem = (PlayerEpisodeItem) ((List) this.episodes).get(n);
        final String currentEpisodeId = this.currentEpisodeId;
        final boolean clickDisable = this.clickDisabled;
        final ProgressBar progressBar = episodeViewHolder.progressBar;
        final ImageView playIcon = episodeViewHolder.playingIcon;
        final View playIndicator = episodeViewHolder.playingOverlay;
        final View itemView = episodeViewHolder.i;
        final TextView nameTV = episodeViewHolder.titleView;
        final TextView descTV = episodeViewHolder.statusView;
        final View container = episodeViewHolder.itemContainer;

        final boolean b = episodeItem.isWatched;
        final c1_2 onClick = this.onClick;
        final AnalyticsTracker imageLoader = this.imageLoader;
        final String mediaId = episodeItem.mediaId;
        final boolean isCurrent = Objects.equals(mediaId, currentEpisodeId);
        final int seasonNumber = episodeItem.seasonNumber;
        final Integer episodeNumberValue = episodeItem.episodeNumber;
        // A missing episode number counts as 0. For example, season 2 with no number shows S2E0,
        // and 0 is also what the fallback title gets.
        final int episodeNumber;
        if (episodeNumberValue != null) {
            episodeNumber = episodeNumberValue;
        } else {
            episodeNumber = 0;
        }
        episodeViewHolder.episodeCodeView.setText("S" + seasonNumber + "E" + episodeNumber);
        String title = episodeItem.title;
        if (t_2.X0(title)) {
            title = itemView.getContext().getString(R.string.player_episode_n, Integer.valueOf(episodeNumber));
        }
        nameTV.setText(title);
        // The ratio stays 0 for watched items and when either the duration or the position is not
        // positive. Otherwise watchedPos / durationTicks goes to n_2.h with 0 and 1; for example,
        // 1200 of 4800 gives 0.25 before that call.
        float n2 = 0f;
        if (!b) {
            final long durationTicks = episodeItem.durationTicks;
            if (durationTicks > 0L) {
                final long watchedPos = episodeItem.watchedPos;
                if (watchedPos > 0L) {
                    n2 = androidx.media3.session.legacy.n_2.h((float) watchedPos / (float) durationTicks, 0.0f, 1.0f);
                }
            }
        }
        progressBar.setVisibility(!isCurrent && n2 > 0f ? View.VISIBLE : View.GONE);
        // The cast truncates, so a fraction of 0.257 on a bar whose max is 100 sets 25.
        progressBar.setProgress((int) (n2 * progressBar.getMax()));
        // The current row shows the overlay, icon and now-playing label, is never clickable, and
        // dims the title to 0.6. Watched rows show the watched label at 0.7. Other rows hide the
        // label and keep full opacity.
        if ((isCurrent)) {
            playIndicator.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            descTV.setVisibility(View.VISIBLE);
            descTV.setText((CharSequence) itemView.getContext().getString(R.string.player_episode_now_playing));
            descTV.setTextColor(-11581723);
            container.setClickable(false);
            container.setFocusable(false);
            nameTV.setAlpha(0.6f);
        } else if ((b)) {
            playIndicator.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            descTV.setVisibility(View.VISIBLE);
            descTV.setText((CharSequence) itemView.getContext().getString(R.string.player_episode_watched));
            descTV.setTextColor(-1996488705);
            final boolean clickable = !clickDisable;
            container.setClickable(clickable);
            container.setFocusable(clickable);
            nameTV.setAlpha(0.7f);
        } else {
            playIndicator.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            descTV.setVisibility(View.GONE);
            final boolean clickable2 = !clickDisable;
            container.setClickable(clickable2);
            container.setFocusable(clickable2);
            nameTV.setAlpha(1.0f);
        }

        if ((clickDisable)) {
            container.setClickable(false);
            container.setFocusable(false);
        }
        final ImageView thumbView = episodeViewHolder.thumbView;
        final String stillPath = episodeItem.stillPath;
        // With no usable still path, the thumbnail is set to transparent, which also replaces any
        // image this holder showed for an earlier item.
        if (stillPath != null && !t_2.X0(stillPath)) {
            // Bare paths are treated as local files.
            String imageUrl;
            if (!a0_2.H0(stillPath, "https://", false) &&
                    !a0_2.H0(stillPath, "http://", false) &&
                    !a0_2.H0(stillPath, "content://", false) &&
                    !a0_2.H0(stillPath, "file://", false)) {
                imageUrl = "file://" + stillPath;
            } else {
                imageUrl = stillPath;
            }
            final Context context = thumbView.getContext();
            final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
            imageRequestBuilder.data = imageUrl;
            ImageRequests.crossfade(imageRequestBuilder, 300);
            imageRequestBuilder.target = new ImageViewTarget(thumbView);
            imageLoader.enqueue(imageRequestBuilder.build());
        } else {
            thumbView.setImageResource(android.R.color.transparent);
        }
        // The listeners are replaced on every bind, so each row's click and key handling follows
        // the flags from its latest bind.
        container.setOnClickListener(new EpisodeClickListener(isCurrent, clickDisable, onClick, episodeItem));
        container.setOnKeyListener(new EpisodeKeyListener(episodeViewHolder, isCurrent, clickDisable));
    }

    @Override
    public final u1_2 i(ViewGroup viewGroup, int n) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // without attaching it. Every row uses the same layout whatever n is.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_player_episode, viewGroup, false);
        return new EpisodeViewHolder(inflate);
    }

    /**
     * Sets the list (stored by reference), the current id and the disabled flag before calling
     * f(), so all three change in a single call.
     */
    public final void setEpisodes(final String currentEpisodeId, final List episodes2, final boolean clickDisable) {
        this.episodes = episodes2;
        this.currentEpisodeId = currentEpisodeId;
        this.clickDisabled = clickDisable;
        f();
    }
}
