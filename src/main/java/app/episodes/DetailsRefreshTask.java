/*
 * Runs deferred refresh work for a FullDetailsFragment, with the integer action choosing what to
 * do. Every branch first checks that the fragment lifecycle is at least STARTED, so work posted to
 * a stopped fragment is dropped. Action 0 reloads the item, action 1 refetches it after a recent
 * playback, and any other action updates the runtime text and posts itself again every 15 seconds.
 */
package app.episodes;

import androidx.lifecycle.Lifecycle;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.time.Instant;

import app.cards.DetailRowViewHolder;
import kotlin.Lazy;
import com.garretec.tv.ui.itemdetail.FullDetailsLoadsKt;
import app.items.ItemTimestamps;
import app.home2.SwitchLambda;
import timber.log.Timber;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;

public final class DetailsRefreshTask implements Runnable {
    public final int action;
    public final FullDetailsFragment fragment;

    public DetailsRefreshTask(FullDetailsFragment fullDetailsFragment, int action) {
        this.action = action;
        this.fragment = fullDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        FullDetailsFragment fullDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                if (fullDetailsFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    fullDetailsFragment.loadItem(fullDetailsFragment.itemId);
                    break;
                }
                break;
            case 1:
                Object timestampsLazy = fullDetailsFragment.timestampsLazy;
                // compareTo against STARTED is the same test as isAtLeast in the other branches.
                if (fullDetailsFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                    Instant lastPlayback = ((ItemTimestamps) ((Lazy) timestampsLazy).getValue()).lastPlayedTime;
                    Object[] args = {Long.valueOf(Instant.now().toEpochMilli()), lastPlayback, Long.valueOf(fullDetailsFragment.lastRefreshTime.toEpochMilli())};
                    Timber.Forest logger = Timber.Forest;
                    logger.d("current time %s last playback event time %s last refresh time %s", args);
                    // Refetch only when a playback event exists and is either newer than the last
                    // refresh or under 2000 ms old, and never for music artists. Example: now
                    // 10,000 ms and last playback 8,500 ms give 1,500 < 2000, so it refreshes even
                    // if that playback came before lastRefreshTime.
                    if (lastPlayback != null && (lastPlayback.isAfter(fullDetailsFragment.lastRefreshTime) || Instant.now().toEpochMilli() - lastPlayback.toEpochMilli() < 2000) && fullDetailsFragment.baseItem.getType() != BaseItemKind.MUSIC_ARTIST) {
                        ((ItemTimestamps) ((Lazy) timestampsLazy).getValue()).getClass();
                        fullDetailsFragment.baseItem.getType();
                        BaseItemKind.Companion companion = BaseItemKind.Companion;
                        logger.i("Updating info after playback", new Object[0]);
                        // The fetched item goes to SwitchLambda action 7, which keeps a reference
                        // to this task.
                        FullDetailsLoadsKt.fetchItem(fullDetailsFragment, fullDetailsFragment.baseItem.getId(), new SwitchLambda(7, this));
                        break;
                    }
                }
                break;
            default:
                if (fullDetailsFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DetailRowViewHolder detailRowViewHolder = fullDetailsFragment.detailsPresenter.viewHolder;
                    if (detailRowViewHolder != null) {
                        BaseItemDto baseItemDto = fullDetailsFragment.baseItem;
                        // Taken as a whole, this passes whenever baseItem has a non-null runtime,
                        // including zero.
                        if (baseItemDto != null && ((baseItemDto.getRunTimeTicks() != null && fullDetailsFragment.baseItem.getRunTimeTicks() > 0) || fullDetailsFragment.baseItem.getRunTimeTicks() != null)) {
                            String infoText = FullDetailsFragment.buildInfoText(fullDetailsFragment);
                            detailRowViewHolder.detailView.getBinding().runtimeText.setText(infoText);
                            // Posting this same Runnable keeps the text updating every 15 s; the
                            // loop ends once any check above fails, because nothing posts it
                            // again.
                            fullDetailsFragment.handler.postDelayed(this, 15000L);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
