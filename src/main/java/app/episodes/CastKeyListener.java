/*
 * Handles D-pad presses on a cast card and moves focus out of or along the cast row. Up tries the
 * episode row, then the episode picker, then the play button. Down tries the trailer row, then the
 * parity section. Left and Right ask the activity to step one card within the cast row.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import timber.log.Timber;

public final class CastKeyListener implements View.OnKeyListener {
    public final LocalDetailsActivity activity;
    public final View view;
    public final int index;

    public CastKeyListener(LocalDetailsActivity activity, View castFocusTarget, int i) {
        this.activity = activity;
        this.view = castFocusTarget;
        this.index = i;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int i = LocalDetailsActivity.DEFAULT_POSITION;
        // Only ACTION_DOWN is handled, so each press acts once; key-up and other actions return
        // false and go on to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        LocalDetailsActivity localDetailsActivity = this.activity;
        View view = this.view;
        int i2 = this.index;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // The targets are tried in order and the first that takes focus stops the chain;
                // if either of the first two succeeds the key is consumed.
                if (!localDetailsActivity.focusEpisodeRow(view, localDetailsActivity.episodeIndex, "cast_up", new DetailParityTask(localDetailsActivity, view, 0)) && !LocalDetailsActivity.requestEpisodePickerFocus(view, "cast_up_no_episode_picker")) {
                    Object[] objArr = new Object[2];
                    boolean restored = localDetailsActivity.focusPlayButton("cast_up_no_episode_button_row");
                    Timber.Forest logger = Timber.Forest;
                    objArr[0] = Boolean.valueOf(restored);
                    objArr[1] = LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus());
                    logger.i("[DetailsFocus] cast UP fallback to last button restored=%s focus=%s", java.util.Arrays.copyOf(objArr, objArr.length));
                    // When even the play button can't take focus, false is returned so the
                    // system's own focus search can still run.
                    return restored;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Short-circuit: the parity section is tried only when the trailer row did not
                // take focus, and the key is consumed only if one of them did.
                return localDetailsActivity.focusTrailerRow(view, "cast_down") || LocalDetailsActivity.requestParitySectionFocus(view, "cast_down");
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left and right are always consumed, even at the ends of the row; the card index
                // and a step of -1 or 1 let the activity pick the neighbour.
                localDetailsActivity.moveHorizontalFocus(view, "cast_scroll", "cast_container", "cast", i2, -1, "cast_left");
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                localDetailsActivity.moveHorizontalFocus(view, "cast_scroll", "cast_container", "cast", i2, 1, "cast_right");
                return true;
            default:
                return false;
        }
    }
}
