/*
 * D-pad handler for one trailer card, built with the card's index. On key-down, up tries the cast
 * row, then the episode row, then the play button. Down tries the parity section and otherwise is
 * consumed only when the focus pilot is enabled. Left and right move focus along the trailer row.
 * Other keys and key-up events return false.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class TrailerKeyListener implements View.OnKeyListener {
    public final LocalDetailsActivity activity;
    public final int index;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = LocalDetailsActivity.DEFAULT_POSITION;
        int action = keyEvent.getAction();
        boolean z = false;
        // 0 is ACTION_DOWN; key-up and other actions fall through to return false.
        if (action == 0) {
            LocalDetailsActivity localDetailsActivity = this.activity;
            View decorView = null;
            switch (i) {
                case 19: {
                    Window window = localDetailsActivity.getWindow();
                    if (window != null) {
                        decorView = window.getDecorView();
                    }
                    if (decorView != null) {
                        // Short-circuit order: each later target is tried only when the earlier
                        // one fails to take focus.
                        z = localDetailsActivity.focusCastRow(decorView, localDetailsActivity.castIndex, "trailer_up") || localDetailsActivity.focusEpisodeRow(decorView, localDetailsActivity.episodeIndex, "trailer_up", new DetailsStateSupplier(localDetailsActivity, 6)) || localDetailsActivity.focusPlayButton("trailer_up");
                    } else {
                        // Without a window root only the play button can be tried, and it is
                        // logged under a separate reason.
                        z = localDetailsActivity.focusPlayButton("trailer_up_no_root");
                    }
                    Timber.i("[DetailsFocusPilot][L1] trailer UP handled=%s focus=%s", Boolean.valueOf(z), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                    return z;
                }
                case 20: {
                    Window window2 = localDetailsActivity.getWindow();
                    if (window2 != null) {
                        decorView = window2.getDecorView();
                    }
                    if (decorView != null && LocalDetailsActivity.requestParitySectionFocus(decorView, "trailer_down")) {
                        return true;
                    }
                    // When neither case applies and the pilot is off, the break returns false so
                    // the system moves focus.
                    if (localDetailsActivity.isFocusPilotEnabled()) {
                        Timber.i("[DetailsFocusPilot][L1] trailer DOWN bottom boundary consumed focus=%s", LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                        return true;
                    }
                    break;
                }
                case 21:
                case 22: {
                    Window window3 = localDetailsActivity.getWindow();
                    if (window3 != null) {
                        decorView = window3.getDecorView();
                    }
                    int i3 = this.index;
                    // Without a root the key is still consumed, so it does not reach the default
                    // focus handling.
                    if (decorView == null) {
                        Timber.i("[DetailsFocusPilot][L1] trailer horizontal consumed no root key=%s index=%d focus=%s", LocalDetailsActivity.keyCodeName(i), Integer.valueOf(i3), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                        return true;
                    }
                    // Direction is +1 for key 22 (right) and -1 for key 21 (left); the reason
                    // string is "trailer_" followed by the key's name.
                    localDetailsActivity.moveHorizontalFocus(decorView, "trailer_scroll", "trailer_container", "trailer", i3, i == 22 ? 1 : -1, Intrinsics.stringPlus("trailer_", LocalDetailsActivity.keyCodeName(i)));
                    return true;
                }
                default:
                    break;
            }
        }
        return false;
    }

    public TrailerKeyListener(LocalDetailsActivity localDetailsActivity, int i) {
        this.activity = localDetailsActivity;
        this.index = i;
    }
}
