/*
 * Key listener whose mode picks the handler: modes 0 to 5 forward every key to handleDetailsKey
 * with a fixed button tag and flag, while any other mode steers the D-pad inside the episode
 * picker. The flag is false for the three movie buttons and true for the hero sound and series
 * buttons.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import pw.AppLog;

/**
 * mode 0-5 对应各按钮的按键处理，其余为选集面板的方向键处理。
 */
public final class KeyHandler implements View.OnKeyListener {
    public final int mode;
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;

    public KeyHandler(LocalDetailsActivity activity, FrameLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int marker = LocalDetailsActivity.classMarker;
        switch (this.mode) {
            case 0:
                return this.activity.handleDetailsKey(this.layout, "movie_play", i, keyEvent, false);
            case 1:
                return this.activity.handleDetailsKey(this.layout, "movie_version", i, keyEvent, false);
            case 2:
                return this.activity.handleDetailsKey(this.layout, "movie_scrape", i, keyEvent, false);
            case 3:
                return this.activity.handleDetailsKey(this.layout, "hero_sound", i, keyEvent, true);
            case 4:
                return this.activity.handleDetailsKey(this.layout, "series_play", i, keyEvent, true);
            case 5:
                return this.activity.handleDetailsKey(this.layout, "series_scrape", i, keyEvent, true);
            default:
                // Only key-down events (action 0) are handled; other actions return false so the
                // event is not consumed.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Key code 19 is D-pad up, which asks requestPlayFocus to move focus.
                if (i == 19) {
                    return this.activity.requestPlayFocus("episode_picker_up");
                }
                if (i != 20) {
                    // Left (21) and right (22) are consumed with a warning so focus stays in the
                    // picker; any other key returns false.
                    if (i != 21 && i != 22) {
                        return false;
                    }
                    AppLog.logger.warn("[DetailsFocusPilot][L1] episode picker horizontal consumed key=%s focus=%s", LocalDetailsActivity.keyCodeName(i), LocalDetailsActivity.describeView(this.activity.getCurrentFocus()));
                    return true;
                } else if (this.activity.focusSeasonTab(this.layout, this.activity.rowCount, "episode_picker_down") || this.activity.focusEpisodeRow(this.layout, this.activity.selectedIndex, "episode_picker_down", new DetailsFocusCheck(this.activity, this.layout, 0))) {
                    return true;
                } else {
                    return false;
                }
        }
    }
}
