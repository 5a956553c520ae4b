/*
 * Each mode does its work only while the fragment's lifecycle is at least STARTED. When any check
 * fails, run simply returns, because arrow cases do not fall through. Mode 0 passes
 * fragment.pendingUpdate to applyUpdate. Mode 1 compares the eventTime of the PlaybackEvent held
 * in the fragment's lazy playbackState with lastRefresh before reloading through
 * AppUtils.loadItemById. The remaining modes rewrite the runtime text in the details row and
 * repost this same instance on fragment.handler.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.time.Instant;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;

import app.di2.AppUtils;
import app.playback.PlaybackEvent;
import app.home.DetailRowViewHolder;

/**
 * Deferred work for the item details screen: mode 0 applies a pending item update,
 * mode 1 reloads the item after a recent playback, other modes refresh the runtime
 * text and repeat every 15 seconds.
 */
public final class DetailRefreshTask implements Runnable {

    @Override
    public void run() {
        switch (this.mode) {
            case 0 -> {
                // Below STARTED the pending update is not applied, and nothing in this branch
                // posts the task again.
                if (this.fragment.o0.d.a(androidx.lifecycle.r_2.STARTED)) {
                    FullDetailsFragment fragment;
                    BaseItemDto updatedItem;
                    fragment = this.fragment;
                    updatedItem = fragment.pendingUpdate;
                    fragment.applyUpdate(updatedItem);
                    return;
                }

            }
            case 1 -> {
                Object resultPe = this.fragment.playbackState;
                if (this.fragment.o0.d.compareTo(androidx.lifecycle.r_2.STARTED) >= 0) {
                    Object[] logArgs = new Object[3];
                    // The lazy playbackState is read on every run; a null eventTime means no
                    // reload happens.
                    Instant milli = ((PlaybackEvent) ((zi.u_2) resultPe).getValue()).eventTime;
                    logArgs[0] = Instant.now().toEpochMilli();
                    logArgs[1] = milli;
                    logArgs[2] = this.fragment.lastRefresh.toEpochMilli();
                    pw.c_2.a.b("current time %s last playback event time %s last refresh time %s", logArgs);
                    if (milli != null) {
                        // Example: an event 1500 ms ago still triggers a reload even if it is
                        // older than lastRefresh, while one 2500 ms ago and older than lastRefresh
                        // does not.
                        if (milli.isAfter(this.fragment.lastRefresh) || Instant.now().toEpochMilli() - milli.toEpochMilli() < 2000) {
                            // Items of kind MUSIC_ARTIST are never reloaded here.
                            if (this.fragment.item.getType() != BaseItemKind.MUSIC_ARTIST) {
                                ((PlaybackEvent) ((zi.u_2) resultPe).getValue()).getClass();
                                this.fragment.item.getType();
                                BaseItemKind.Companion companion = BaseItemKind.Companion;
                                pw.c_2.a.f("Updating info after playback");
                                // The reloaded item is delivered to DetailListener mode 0 together
                                // with this task.
                                AppUtils.loadItemById(this.fragment, this.fragment.item.getId(), new DetailListener(0, this));
                                return;
                            }
                        }
                    }

                }
            }
            default -> {
                if (this.fragment.o0.d.a(androidx.lifecycle.r_2.STARTED)) {
                    DetailRowViewHolder viewHolder = this.fragment.detailsRow.viewHolder;
                    // A null view holder leaves the text untouched and ends the repeat chain.
                    if (viewHolder != null) {
                        boolean dtos = false;
                        BaseItemDto dto = this.fragment.item;
                        // In effect this requires both the item and its run time ticks to be
                        // non-null; the second alternative also admits zero or negative tick
                        // values.
                        if (dto != null && (dto.getRunTimeTicks() != null && this.fragment.item.getRunTimeTicks() > 0 || this.fragment.item.getRunTimeTicks() != null)) {
                            dtos = true;
                        }
                        if (dtos) {
                            String runtime = FullDetailsFragment.formatRuntime(this.fragment);
                            viewHolder.rowView.getBinding().runtimeText.setText(runtime);
                            // Reposting the same instance every 15000 ms keeps the runtime text
                            // current, and the chain stops the first time one of the checks above
                            // fails.
                            this.fragment.handler.postDelayed(this, 15000);
                            return;
                        }
                    }
                }
            }
        }
    }

    public final int mode;

    public final FullDetailsFragment fragment;

    public DetailRefreshTask(FullDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

}
