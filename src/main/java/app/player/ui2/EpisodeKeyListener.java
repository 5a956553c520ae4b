/*
 * Handles key presses on an episode row, using the current and disabled flags captured when the
 * row was bound. Returning true consumes a key so it gets no further handling; returning false
 * lets it pass on.
 */
package app.player.ui2;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.s0_2;

public final class EpisodeKeyListener implements View.OnKeyListener {

    public final boolean isCurrent;
    public final boolean clickDisabled;
    public final EpisodeViewHolder holder;

    public EpisodeKeyListener(EpisodeViewHolder epvh, boolean isCurrent, boolean clickDisabled) {
        this.holder = epvh;
        this.isCurrent = isCurrent;
        this.clickDisabled = clickDisabled;
    }

    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        // Only ACTION_DOWN (0) is handled; key-up and other actions pass through, so each press
        // acts once.
        if (keyEvent.getAction() != 0) {
            return false;
        }

        EpisodeViewHolder epvh = this.holder;
        int n2 = epvh.d();
        s0_2 adapter = epvh.R;
        int n3 = 0;
        // n3 stays 0 when there is no adapter. For an EpisodeAdapter it is the episode count, so
        // with 5 episodes, Down is consumed only when d() returns 4.
        if (adapter != null) {
            n3 = adapter.c();
        }
        // Select/enter click the item; down is consumed on the last item, left/right always.
        switch (n) {
            case 23:
            case 66:
                if (!this.isCurrent) {
                    if (!this.clickDisabled) {
                        epvh.itemContainer.performClick();
                    }
                }
                // Select is consumed even when no click happens, so a current or disabled row
                // still swallows it.
                return true;
            case 20:
                return n2 == n3 - 1;
            default:
                return n == 21 || n == 22;
        }
    }
}
