package app.player2;

import android.view.View;

import com.garretec.tv.R;

import timber.log.Timber;

/**
 * A focus request of PlayerFocusPilot run on a later pass of the UI loop (written from its caller,
 * PlayerFocusPilot.postFocusRequest): kind 1 focuses the progress bar, falling back to play/pause;
 * any other kind focuses play/pause.
 */
public final class PilotRunnable implements Runnable {
    public final PlayerFocusPilot pilot;
    public final String reason;
    public final int kind;

    public PilotRunnable(PlayerFocusPilot pilot, String reason, int kind) {
        this.pilot = pilot;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View target = kind == 1 ? pilot.playerView.findViewById(R.id.exo_progress) : null;
        if (target == null || target.getVisibility() != View.VISIBLE) {
            target = pilot.findPlayPauseButton();
        }
        boolean accepted = pilot.tryRequestFocus(target, reason);
        Timber.d("[PlayerFocusPilot][L1] posted focus reason=%s accepted=%s focus=%s", reason, accepted,
                PlayerFocusPilot.describeView(pilot.findCurrentFocus()));
    }
}
