/*
 * Routes D-pad presses on one season tab of the details screen. Up moves focus to the episode
 * picker or the play button, down moves it into the episode row, and left or right steps to the
 * neighbouring tab in the same row. Each instance knows its own index in the row, and the activity
 * supplies the focus helpers and the remembered episode index.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class DetailsKeyListener implements View.OnKeyListener {
    public final LocalDetailsActivity activity;
    public final FrameLayout container;
    public final int position;
    public final LinearLayout seasonRow;

    public DetailsKeyListener(LocalDetailsActivity activity, FrameLayout frameLayout, int position, LinearLayout linearLayout) {
        this.activity = activity;
        this.container = frameLayout;
        this.position = position;
        this.seasonRow = linearLayout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
        // Only key-down is handled; key-up returns false so the framework processes it normally.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        LocalDetailsActivity localDetailsActivity = this.activity;
        FrameLayout frameLayout = this.container;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Tries the episode picker inside the container first and falls back to the play
            // button; returns true if either one took focus.
            return LocalDetailsActivity.requestEpisodePickerFocus(frameLayout, "season_up") || localDetailsActivity.focusPlayButton("season_up");
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return false;
            }
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1;
            int current = this.position;
            int target = direction + current;
            LinearLayout linearLayout = this.seasonRow;
            // Out-of-range targets are still consumed below, so focus cannot leave the row past
            // its ends; e.g. position 0 with LEFT gives target -1 and returns true without moving.
            if (target >= 0 && target < linearLayout.getChildCount()) {
                boolean requestFocusSafely = LocalDetailsActivity.requestFocusSafely(linearLayout.getChildAt(target), "season_horizontal_" + LocalDetailsActivity.keyCodeName(keyCode));
                Timber.i("[DetailsFocusPilot][L1] season horizontal key=%s current=%d target=%d handled=%s focus=%s", LocalDetailsActivity.keyCodeName(keyCode), Integer.valueOf(current), Integer.valueOf(target), Boolean.valueOf(requestFocusSafely), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                return true;
            }
            Timber.i("[DetailsFocusPilot][L1] season horizontal boundary consumed key=%s current=%d target=%d count=%d focus=%s", LocalDetailsActivity.keyCodeName(keyCode), Integer.valueOf(current), Integer.valueOf(target), Integer.valueOf(linearLayout.getChildCount()), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
            return true;
        }
        // Down reuses the activity's stored episode index and passes a FocusFallbackSupplier built
        // on the same container.
        return localDetailsActivity.focusEpisodeRow(frameLayout, localDetailsActivity.episodeIndex, "season_down", new FocusFallbackSupplier(localDetailsActivity, frameLayout, 1));
    }
}
