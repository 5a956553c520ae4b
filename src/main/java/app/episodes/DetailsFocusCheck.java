/*
 * Runs one of several ordered focus-fallback chains on the details screen and reports whether any
 * step took focus. Each chain joins its targets with short-circuit &&, so a target is tried only
 * when every earlier one returned false. The string passed to each step labels which chain made
 * the attempt. The kind field picks the chain, and every step uses the same activity and frame
 * layout. get() boxes the outcome as a Boolean so the caller can treat it as a handled flag.
 */
package app.episodes;

import android.widget.FrameLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import functions.Supplier;
import logging.AppLog;

public final class DetailsFocusCheck implements Supplier {
    // Selects which focus fallback chain get() runs
    public final int kind;
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;

    public DetailsFocusCheck(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.activity = localDetailsActivity;
        this.layout = frameLayout;
    }

    @Override // functions.Supplier
    public final Object get() {
        int i = this.kind;
        boolean z = true;
        FrameLayout frameLayout = this.layout;
        LocalDetailsActivity localDetailsActivity = this.activity;
        // Kinds 0, 2 and default try the cast row at the activity's current cast index, then the
        // trailer row. Kind 1 tries the episode picker, then the play button. Kind 3 tries the
        // current season's tab, then the picker, then play. Any kind outside 0 to 3, such as 4 or
        // -1, falls to default.
        switch (i) {
            case 0:
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "episode_picker_down_fallback") && !localDetailsActivity.focusTrailerRow(frameLayout, "episode_picker_down_fallback")) {
                    z = false;
                }
                break;
            case 1:
                if (!LocalDetailsActivity.requestEpisodePickerFocus(frameLayout, "cast_up_fallback") && !localDetailsActivity.requestPlayFocus("cast_up_fallback")) {
                    z = false;
                }
                break;
            case 2:
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "season_down_fallback") && !localDetailsActivity.focusTrailerRow(frameLayout, "season_down_fallback")) {
                    z = false;
                }
                break;
            case 3:
                int i2 = LocalDetailsActivity.STATE_IDLE;
                int i3 = localDetailsActivity.getDetailState().currentSeason;
                AppLog.logger.debug("[DetailsFocus] episode up requested: lastEpisode=%d currentSeason=%d", Integer.valueOf(localDetailsActivity.selectedIndex), Integer.valueOf(i3));
                // Example: if the tab for the current season returns false and the picker returns
                // true, z stays true and play focus is never requested. Only when all three return
                // false does z become false.
                if (!localDetailsActivity.focusSeasonTab(frameLayout, i3, "episode_up_current_season") && !LocalDetailsActivity.requestEpisodePickerFocus(frameLayout, "episode_up_fallback_picker") && !localDetailsActivity.requestPlayFocus("episode_up")) {
                    z = false;
                }
                AppLog.logger.info("[DetailsFocusPilot][L1] episode UP to current season result handled=%s currentSeason=%d lastEpisode=%d focus=%s", Boolean.valueOf(z), Integer.valueOf(i3), Integer.valueOf(localDetailsActivity.selectedIndex), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                break;
            default:
                AppLog.logger.debug("[DetailsFocus] episode down requested: lastEpisode=%d", Integer.valueOf(localDetailsActivity.selectedIndex));
                if (!localDetailsActivity.focusCastRow(frameLayout, localDetailsActivity.castIndex, "episode_down") && !localDetailsActivity.focusTrailerRow(frameLayout, "episode_down")) {
                    z = false;
                }
                break;
        }
        return Boolean.valueOf(z);
    }
}
