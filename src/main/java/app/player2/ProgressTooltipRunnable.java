/*
 * Both branches go through PlayerFocusPilot.tryRequestFocus, and the runnable itself makes no null
 * check on the target view.
 */
package app.player2;

import com.garretec.tv.R;

/**
 * Requests focus on the play/pause button or on the progress bar, passing
 * the given text along with the request.
 */
public final class ProgressTooltipRunnable implements Runnable {
    public final int variant;
    public final PlayerFocusPilot pilot;
    public final String text;

    /**
     * The argument order is pilot, text, variant.
     */
    public ProgressTooltipRunnable(PlayerFocusPilot playerFocusPilot, String str, int i) {
        this.variant = i;
        this.pilot = playerFocusPilot;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                String str = this.text;
                PlayerFocusPilot playerFocusPilot = this.pilot;
                playerFocusPilot.tryRequestFocus(playerFocusPilot.findPlayPauseButton(), str);
                return;
            default:
                PlayerFocusPilot playerFocusPilot2 = this.pilot;
                // findViewById returns null if playerView's layout has no exo_progress view, and
                // that null is handed to tryRequestFocus as it is.
                playerFocusPilot2.tryRequestFocus(playerFocusPilot2.playerView.findViewById(R.id.exo_progress), this.text);
                return;
        }
    }
}
