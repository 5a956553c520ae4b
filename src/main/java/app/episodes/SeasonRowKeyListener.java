/*
 * Handles directional keys on one season button in the details screen's season row. Up tries the
 * episode picker and then the play button. Down hands focus to the episode row through the
 * activity. Left and right move to the adjacent season button by child index. Only key-down events
 * are handled; any other action or key is returned as unhandled.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import logging.AppLog;

public final class SeasonRowKeyListener implements View.OnKeyListener {
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;
    public final int index;
    public final LinearLayout seasonRow;

    public SeasonRowKeyListener(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, int i, LinearLayout linearLayout) {
        this.activity = localDetailsActivity;
        this.layout = frameLayout;
        this.index = i;
        this.seasonRow = linearLayout;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = LocalDetailsActivity.STATE_IDLE;
        // Action 0 is KeyEvent.ACTION_DOWN, so key-up events pass through untouched and each press
        // acts once.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        LocalDetailsActivity localDetailsActivity = this.activity;
        FrameLayout frameLayout = this.layout;
        switch (i) {
            case 19:
                // Key 19 is DPAD_UP. The play button is asked only if the episode picker refuses
                // focus, and the key counts as handled if either one accepts.
                return LocalDetailsActivity.requestEpisodePickerFocus(frameLayout, "season_up") || localDetailsActivity.requestPlayFocus("season_up");
            case 20:
                // Key 20 is DPAD_DOWN. The activity's UI delay and a DetailsFocusCheck are passed
                // along, and the activity's result decides whether the key is consumed.
                return localDetailsActivity.focusEpisodeRow(frameLayout, localDetailsActivity.uiDelayMs, "season_down", new DetailsFocusCheck(localDetailsActivity, frameLayout, 2));
            case 21:
            case 22:
                LinearLayout linearLayout = this.seasonRow;
                int i3 = this.index;
                // DPAD_RIGHT (22) adds one and DPAD_LEFT (21) subtracts one; for example, index 0
                // with left gives target -1.
                int i4 = (i == 22 ? 1 : -1) + i3;
                // Out-of-range targets are consumed and logged, so focus stays inside the row
                // instead of leaving past its first or last button.
                if (i4 < 0 || i4 >= linearLayout.getChildCount()) {
                    AppLog.logger.warn("[DetailsFocusPilot][L1] season horizontal boundary consumed key=%s current=%d target=%d count=%d focus=%s", LocalDetailsActivity.keyCodeName(i), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(linearLayout.getChildCount()), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                    return true;
                }
                boolean zRequestFocusSafely = LocalDetailsActivity.requestFocusSafely(linearLayout.getChildAt(i4), "season_horizontal_" + LocalDetailsActivity.keyCodeName(i));
                AppLog.logger.warn("[DetailsFocusPilot][L1] season horizontal key=%s current=%d target=%d handled=%s focus=%s", LocalDetailsActivity.keyCodeName(i), Integer.valueOf(i3), Integer.valueOf(i4), Boolean.valueOf(zRequestFocusSafely), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                // Returns true even when the focus request failed, so the default focus search
                // never runs for horizontal keys on this row.
                return true;
            default:
                return false;
        }
    }
}
