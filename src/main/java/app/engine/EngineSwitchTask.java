/*
 * Switches playback from a failed player to ExoPlayer. It carries a snapshot of the generation,
 * failed player, volume, request and position taken when the switch was scheduled. It does nothing
 * unless the backend's mediaGeneration still equals that snapshot and the failed player is still
 * current, so a switch queued for older media is dropped. On success it hands the position to
 * playWithExoPlayer and reports the reason if one was given.
 */
package app.engine;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class EngineSwitchTask implements Runnable {
    public final MpvBackend backend;
    public final int generation;
    public final StartRequest pendingItem;
    public final Player player;
    public final long positionMs;
    public final SwitchReason trackOverride;
    public final float volume;

    public EngineSwitchTask(int index, MpvBackend mpvBackend, Player failedPlayer, float volume, StartRequest pendingItem, long positionMs, SwitchReason trackOverride) {
        this.generation = index;
        this.backend = mpvBackend;
        this.player = failedPlayer;
        this.volume = volume;
        this.pendingItem = pendingItem;
        this.positionMs = positionMs;
        this.trackOverride = trackOverride;
    }

    public final void run() {
        MpvBackend mpvBackend = backend;

        if (this.generation == mpvBackend.mediaGeneration) {
            // Only switch if the failed player is still the active one.
            if (mpvBackend.currentPlayer == this.player) {
                Player player = this.player;

                // Removing the listener before stop keeps the failed player's stop events from
                // reaching the backend's listener.
                player.removeListener(mpvBackend.playerListener);
                player.stop();

                ResolvedInput input = mpvBackend.resolvedInput;
                if (input != null) {
                    // The resolved input belonged to the failed player, so it is closed and
                    // forgotten before ExoPlayer takes over.
                    input.close();
                }
                mpvBackend.resolvedInput = null;
                ExoPlayer exoPlayer = mpvBackend.exoPlayer;
                if (exoPlayer == null) {
                    // The ExoPlayer is created lazily through the factory and kept on the backend
                    // for reuse.
                    exoPlayer = (ExoPlayer) mpvBackend.playerFactory.invoke();
                    mpvBackend.exoPlayer = exoPlayer;
                }

                // Playback is held off and the old volume is carried over before the new item is
                // loaded.
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.setVolume(this.volume);

                Long position;

                position = positionMs;
                mpvBackend.playWithExoPlayer(pendingItem, position);

                SwitchReason current = trackOverride;
                if (current != null) {
                    mpvBackend.reportFallbackReason(current);
                }
            }
        }
    }
}
