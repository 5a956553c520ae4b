/*
 * Focus fallbacks for LocalDetailsActivity. Each action tries a chain of focus targets in order,
 * and short-circuiting stops at the first one that takes focus. invoke returns Boolean true if any
 * target took focus and false if none did; the string passed to each call names the navigation
 * case.
 */
package app.episodes;

import android.widget.FrameLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class FocusFallbackSupplier implements Function0 {
    public final int action;
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;

    public FocusFallbackSupplier(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, int action) {
        this.action = action;
        this.activity = localDetailsActivity;
        this.layout = frameLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean handled = true;
        LocalDetailsActivity localDetailsActivity = this.activity;
        FrameLayout frameLayout = this.layout;
        switch (this.action) {
            case 0:
                // Down from the episode picker: the cast row at the remembered castIndex first,
                // then the trailer row.
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "episode_picker_down_fallback") && !localDetailsActivity.focusTrailerRow(frameLayout, "episode_picker_down_fallback")) {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 1:
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "season_down_fallback") && !localDetailsActivity.focusTrailerRow(frameLayout, "season_down_fallback")) {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 2:
                int position = LocalDetailsActivity.DEFAULT_POSITION;
                // Up from an episode: season tabs at the current season, then the episode picker,
                // then the play button as the last resort.
                int currentSeason = localDetailsActivity.getDetailsState().getCurrentSeason();
                Timber.Forest logger = Timber.Forest;
                logger.d("[DetailsFocus] episode up requested: lastEpisode=%d currentSeason=%d", Integer.valueOf(localDetailsActivity.episodeIndex), Integer.valueOf(currentSeason));
                if (!localDetailsActivity.focusSeasonTabs(frameLayout, currentSeason, "episode_up_current_season") && !LocalDetailsActivity.requestEpisodePickerFocus(frameLayout, "episode_up_fallback_picker") && !localDetailsActivity.focusPlayButton("episode_up")) {
                    handled = false;
                }
                // The outcome and the view that ends up focused are logged afterwards, so a failed
                // chain can be seen in logs.
                logger.i("[DetailsFocusPilot][L1] episode UP to current season result handled=%s currentSeason=%d lastEpisode=%d focus=%s", Boolean.valueOf(handled), Integer.valueOf(currentSeason), Integer.valueOf(localDetailsActivity.episodeIndex), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                return Boolean.valueOf(handled);
            default:
                Timber.d("[DetailsFocus] episode down requested: lastEpisode=%d", Integer.valueOf(localDetailsActivity.episodeIndex));
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "episode_down") && !localDetailsActivity.focusTrailerRow(frameLayout, "episode_down")) {
                    handled = false;
                }
                return Boolean.valueOf(handled);
        }
    }
}
