/*
 * Handles the D-pad on a trailer item of the details screen, and index is passed on as its
 * position in the trailer row. Only key-down events are acted on. Up tries the cast row, the
 * episode row and then the play button. Down tries the first section. Left and right go through
 * the activity's horizontal-move logic.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import pw.AppLog;
import pw.Logger2;

public final class KeyListener implements View.OnKeyListener {

    public final LocalDetailsActivity activity;

    public final int index;

    public KeyListener(LocalDetailsActivity localDetailsActivity, int index) {
        this.activity = localDetailsActivity;
        this.index = index;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int state = LocalDetailsActivity.STATE_IDLE;
        boolean handled = false;
        // Action 0 is KeyEvent.ACTION_DOWN; key-up and other actions fall through to return false.
        if (keyEvent.getAction() == 0) {
            LocalDetailsActivity localDetailsActivity = this.activity;
            View root = null;
            switch (keyCode) {
                // Keycode 19 is DPAD_UP: the three targets are tried in order, and the first that
                // takes focus stops the chain; handled is true only if one succeeded.
                case 19:
                    Window window = localDetailsActivity.getWindow();
                    if (window != null) {
                        root = window.getDecorView();
                    }
                    if (root != null) {
                        if (localDetailsActivity.focusCastRow(root, localDetailsActivity.castIndex, "trailer_up") || localDetailsActivity.focusEpisodeRow(root, localDetailsActivity.selectedIndex, "trailer_up", new DetailsStateSupplier(localDetailsActivity, 6)) || localDetailsActivity.requestPlayFocus("trailer_up")) {
                            handled = true;
                        }
                    } else {
                        // Without a decor view only the play button can be tried.
                        handled = localDetailsActivity.requestPlayFocus("trailer_up_no_root");
                    }
                    AppLog.logger.info("[DetailsFocusPilot][L1] trailer UP handled=%s focus=%s", Boolean.valueOf(handled), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                    return handled;
                // Keycode 20 is DPAD_DOWN; success in the first section consumes the key at once.
                case 20:
                    Window window2 = localDetailsActivity.getWindow();
                    if (window2 != null) {
                        root = window2.getDecorView();
                    }
                    if (root != null && LocalDetailsActivity.requestFirstSectionFocus(root, "trailer_down")) {
                        return true;
                    }
                    if (!localDetailsActivity.isFocusPilotEnabled()) {
                        // With the focus pilot off the key is not consumed, so break reaches
                        // return false and normal key handling continues.
                        break;
                    } else {
                        Logger2 logger = AppLog.logger;
                        Object[] args = new Object[1];
                        args[0] = LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus());
                        logger.info("[DetailsFocusPilot][L1] trailer DOWN bottom boundary consumed focus=%s", args);
                        return true;
                    }
                // Keycodes 21 and 22 are DPAD_LEFT and DPAD_RIGHT: right gives step 1 and left
                // step -1, and the key is consumed whether or not a root was found.
                case 21:
                case 22:
                    Window window3 = localDetailsActivity.getWindow();
                    if (window3 != null) {
                        root = window3.getDecorView();
                    }
                    int position = this.index;
                    if (root != null) {
                        localDetailsActivity.moveHorizontalFocus(root, "trailer_scroll", "trailer_container", "trailer", position, keyCode == 22 ? 1 : -1, androidx.work.impl.background.systemjob.c_2.h("trailer_", LocalDetailsActivity.keyCodeName(keyCode)));
                    } else {
                        AppLog.logger.info("[DetailsFocusPilot][L1] trailer horizontal consumed no root key=%s index=%d focus=%s", LocalDetailsActivity.keyCodeName(keyCode), Integer.valueOf(position), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
