/*
 * Deferred focus request that a PlayerFocusPilot posts to its player view; when run, it asks the
 * pilot to focus either the play/pause control or the progress bar, and passes the stored reason
 * along for the log.
 */
package app.player.ui2;

import com.garretec.tv.R;

public final class FocusRequestTask implements Runnable {
    public final int mode;
    public final String reason;
    public final PlayerFocusPilot pilot;

    public FocusRequestTask(PlayerFocusPilot playerFocusPilot, String str, int i) {
        this.mode = i;
        this.pilot = playerFocusPilot;
        this.reason = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        PlayerFocusPilot playerFocusPilot = this.pilot;
        switch (i) {
            case 0:
                playerFocusPilot.requestFocusSafely(playerFocusPilot.findPlayPauseButton(), this.reason);
                return;
            // Any mode other than 0 lands here, so the mode 1 used by scheduleFocusRequest targets
            // the progress bar.
            default:
                playerFocusPilot.requestFocusSafely(playerFocusPilot.playerView.findViewById(R.id.exo_progress), this.reason);
                return;
        }
    }
}
