/*
 * Forwards player events to its SubtitleEngine and acts only while the engine is active. A
 * position discontinuity redraws cues for the current position, and starting to play starts the
 * sync job. Pausing cancels the job and redraws once, so the paused frame shows the cues for where
 * playback stopped.
 */
package app.player2;

import timber.log.Timber;

/**
 * Player listener for subtitle sync.
 * Syncs cues while playing and immediately after a seek.
 */
public final class SubtitleSyncListener implements androidx.media3.common.Player.Listener {

    public final SubtitleEngine owner;
    public final androidx.media3.common.Player player;

    public SubtitleSyncListener(SubtitleEngine owner, androidx.media3.common.Player player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo oldPosition, androidx.media3.common.Player.PositionInfo newPosition, int reason) {
        SubtitleEngine owner = this.owner;
        if (owner.active) {
            Timber.i("[SubtitleEngine] Seek detected, syncing immediate.");
            // Reads owner.player rather than the player field, so it follows the player set by
            // switchPlayer.
            owner.updateCues(owner.player.getCurrentPosition());
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        SubtitleEngine owner = this.owner;
        if (owner.active) {
            if (isPlaying) {
                owner.startSync();
                return;
            }
            owner.cancelSync();
            owner.updateCues(owner.player.getCurrentPosition());
        }
    }
}
