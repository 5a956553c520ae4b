/*
 * Binds episodes into cards in a RecyclerView, each showing a number, title, still image and watch
 * state. A card shows the episode's own number unless no episode has a positive number, in which
 * case every card uses its position plus one. An empty list still yields one card with a no-data
 * message. Every real card gets click, focus and key listeners. moveFocusHorizontal moves focus to
 * the next or previous card, and when that card isn't laid out yet it scrolls to it and retries
 * after a short delay.
 */
package app.episodes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.support.MediaUtils;
import app.player2.ActionClickListener;
import app.player2.KeyNavigationListener;
import app.tv.layout.FocusHandler;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.presentation.ProgressRingView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * The list and the progress map can be reassigned, but useFallbackNumbers is computed only in
     * the constructor and is not recomputed when the list is swapped later.
     */
    public List<MediaEntity> episodes;
    public final Function1 imageLoader;
    public Function0 onBindComplete;
    public Function0 onBindStart;
    public Function2 onDataChanged;
    public Function1 onEpisodeClick;
    /**
     * Keyed by each episode's local path; each entry carries a percent and a watched flag.
     */
    public Map<String, EpisodeProgressInfo> progressMap;
    public final Function1 subtitleFormatter;
    public boolean useFallbackNumbers;

    public EpisodeAdapter(List<MediaEntity> episodes, Function1 onEpisodeClick, Function1<? super MediaEntity, String> imageLoader, Function1 subtitleFormatter, Map<String, EpisodeProgressInfo> progressMap, Function0 onBindStart, Function0 onBindComplete, Function2 onDataChanged) {
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(onEpisodeClick, "onEpisodeClick");
        Intrinsics.checkNotNullParameter(progressMap, "progressMap");
        this.episodes = episodes;
        this.onEpisodeClick = onEpisodeClick;
        this.imageLoader = imageLoader;
        this.subtitleFormatter = subtitleFormatter;
        this.progressMap = progressMap;
        this.onBindStart = onBindStart;
        this.onBindComplete = onBindComplete;
        this.onDataChanged = onDataChanged;
        // Positional numbering is used when no episode carries a positive episode number.
        List<MediaEntity> list = episodes;
        // Example: numbers null, 0, 3 stop the scan at the third episode and keep real numbers;
        // all null or zero, or an empty list, leave z true.
        boolean isEmpty = list.isEmpty();
        boolean z = true;
        if (!isEmpty) {
            Iterator<MediaEntity> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Integer episodeNumber = it.next().getEpisodeNumber();
                    if ((episodeNumber != null ? episodeNumber.intValue() : 0) > 0) {
                        z = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.useFallbackNumbers = z;
    }

    @Override
    public int getItemCount() {
        // The empty case reports one item so the row still shows a single placeholder card instead
        // of nothing.
        if (this.episodes.isEmpty()) {
            return 1;
        }
        return this.episodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        int number;
        String numberText;
        View itemView = holder.itemView;
        TextView titleView = holder.title;
        TextView numberView = holder.number;
        AsyncImageView posterView = holder.thumbnail;
        ProgressRingView progressRing = holder.progressRing;
        ImageView watchedBadge = holder.watchedMark;
        View cardView = holder.container;
        // The placeholder returns before any listener is set, so this method gives the empty card
        // no click, focus or key handling.
        if (this.episodes.isEmpty()) {
            numberView.setText("");
            titleView.setText("没有找到剧集数据");
            progressRing.setVisibility(View.GONE);
            watchedBadge.setVisibility(View.GONE);
            return;
        }
        MediaEntity episode = this.episodes.get(position);
        Integer episodeNumber;
        // With real numbering, an episode whose number is null still falls back to its position,
        // while a zero number is shown as 0. Example: position 4 with a null number shows episode
        // 5.
        if (!this.useFallbackNumbers && (episodeNumber = episode.getEpisodeNumber()) != null) {
            number = episodeNumber;
        } else {
            number = position + 1;
        }
        String localPath = episode.getLocalPath();
        boolean isTmdb = localPath != null && kotlin.text.StringsKt.startsWith(localPath, "tmdb://", false);
        // The card needs a real id (-1 is View.NO_ID) because its left and right focus targets are
        // set to that id just below.
        if (cardView.getId() == -1) {
            cardView.setId(View.generateViewId());
        }
        // Pointing left and right at the card itself keeps a sideways press from leaving the card
        // through the default focus search.
        cardView.setNextFocusLeftId(cardView.getId());
        cardView.setNextFocusRightId(cardView.getId());
        Object[] logArgs = new Object[]{Integer.valueOf(position), Integer.valueOf(cardView.getId()), Integer.valueOf(getItemCount())};
        Timber.d("[DetailsFocusPilot][L1] episode card horizontal guard bound position=%d id=%d count=%d", Arrays.copyOf(logArgs, logArgs.length));
        if (isTmdb) {
            numberText = "第 " + number + " 集 · " + this.subtitleFormatter.invoke(episode);
        } else {
            numberText = "第 " + number + " 集";
        }
        numberView.setText(numberText);
        titleView.setText(episode.getTitle());
        // Alpha is reset on every bind so a recycled view doesn't keep an alpha set earlier.
        itemView.setAlpha(1.0f);
        numberView.setTextColor(isTmdb ? -6250336 : -2039584);
        // The image path falls back from still to backdrop to poster; the first non-null wins, and
        // if all three are null, null is passed to resolveImageUrl.
        String stillPath = episode.getStillPath();
        if (stillPath == null) {
            stillPath = episode.getBackdropPath();
            if (stillPath == null) {
                stillPath = episode.getPosterPath();
            }
        }
        this.imageLoader.getClass();
        posterView.bindImage(MediaUtils.resolveImageUrl(stillPath), (String) null, itemView.getContext().getDrawable(R.drawable.tile_land_tv), 1.0d, 32, (Integer) null);
        // The lookup uses the local path; no entry hides both the ring and the badge.
        EpisodeProgressInfo episodeProgressInfo = this.progressMap.get(episode.getLocalPath());
        if (episodeProgressInfo != null) {
            int progressPercent = episodeProgressInfo.progressPercent;
            if (episodeProgressInfo.isWatched) {
                watchedBadge.setVisibility(View.VISIBLE);
                progressRing.setVisibility(View.GONE);
            } else if (5 > progressPercent || progressPercent >= 96) {
                progressRing.setVisibility(View.GONE);
                watchedBadge.setVisibility(View.GONE);
            } else {
                progressRing.setVisibility(View.VISIBLE);
                progressRing.setProgress(progressPercent);
                watchedBadge.setVisibility(View.GONE);
            }
        } else {
            progressRing.setVisibility(View.GONE);
            watchedBadge.setVisibility(View.GONE);
        }
        // Listeners are created anew on every bind so they hold the holder and the episode now
        // bound to it, not those of an earlier binding.
        itemView.setOnClickListener(new ActionClickListener(13, this, episode));
        cardView.setOnFocusChangeListener(new FocusHandler(3, this, holder));
        cardView.setOnKeyListener(new KeyNavigationListener(6, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        Intrinsics.checkNotNull(view);
        return new EpisodeViewHolder(view);
    }

    public final void moveFocusHorizontal(EpisodeViewHolder holder, int direction) {
        View targetView;
        int adapterPosition = holder.getBindingAdapterPosition();
        // -1 is NO_POSITION: the holder is no longer bound to an adapter position, so the press is
        // logged and nothing moves.
        if (adapterPosition == -1) {
            Object[] objArr = {Integer.valueOf(direction), Integer.valueOf(holder.container.getId())};
            Timber.i("[DetailsFocusPilot][L1] episode horizontal consumed invalid position delta=%d focus=%s", Arrays.copyOf(objArr, objArr.length));
            return;
        }
        int target = adapterPosition + direction;
        // A target outside 0 to count-1 is swallowed, so focus stays on the first or last card
        // instead of leaving the row.
        if (target < 0 || target >= getItemCount()) {
            Object[] objArr2 = {Integer.valueOf(adapterPosition), Integer.valueOf(target), Integer.valueOf(getItemCount()), Integer.valueOf(direction)};
            Timber.i("[DetailsFocusPilot][L1] episode horizontal boundary consumed current=%d target=%d count=%d delta=%d", Arrays.copyOf(objArr2, objArr2.length));
            return;
        }
        ViewParent parent = holder.itemView.getParent();
        RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        if (recyclerView == null) {
            Object[] objArr3 = {Integer.valueOf(adapterPosition), Integer.valueOf(target), Integer.valueOf(direction)};
            Timber.i("[DetailsFocusPilot][L1] episode horizontal consumed no recycler current=%d target=%d delta=%d", Arrays.copyOf(objArr3, objArr3.length));
            return;
        }
        // First the holder at the target position is tried; if it has none, the
        // LinearLayoutManager is asked for the view at that position.
        RecyclerView.ViewHolder targetHolder = recyclerView.findViewHolderForAdapterPosition(target);
        if (targetHolder == null || (targetView = targetHolder.itemView) == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            targetView = linearLayoutManager != null ? linearLayoutManager.findViewByPosition(target) : null;
        }
        // Focus moves at once only when the neighbour exists and accepts focus.
        if (targetView != null && targetView.requestFocus()) {
            Object[] objArr4 = {Integer.valueOf(adapterPosition), Integer.valueOf(target), Integer.valueOf(direction)};
            Timber.i("[DetailsFocusPilot][L1] episode horizontal focus current=%d target=%d delta=%d immediate=true", Arrays.copyOf(objArr4, objArr4.length));
            return;
        }
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager2 = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        if (linearLayoutManager2 != null) {
            // Otherwise the target is scrolled to the leading edge, and 40 ms later
            // EpisodeFocusRunnable gets the target, origin and direction, by which time layout may
            // have created the card.
            linearLayoutManager2.scrollToPositionWithOffset(target, 0);
        }
        recyclerView.postDelayed(new EpisodeFocusRunnable(recyclerView, target, adapterPosition, direction), 40L);
    }
}
