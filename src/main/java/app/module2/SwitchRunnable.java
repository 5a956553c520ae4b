/*
 * A deferred task that moves playback from the current player back to ExoPlayer when it runs. It
 * does nothing if the media generation has changed or the session's current player is no longer
 * the one captured. Otherwise it detaches and stops that player, closes the mpv input, obtains or
 * creates the ExoPlayer, and calls playOnExo at the saved position, reporting the fallback reason
 * if one was given.
 */
package app.module2;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class SwitchRunnable implements Runnable {

    public final int generation;
    public final PlayerEngineSwitcher session;
    public final Player player;
    public final float volume;
    public final StartRequest request;
    public final long startPositionMs;
    public final FallbackReason fallback;

    public SwitchRunnable(
        int generation,
        PlayerEngineSwitcher parent,
        Player candidate,
        float finalVolume,
        StartRequest startRequest,
        long resumePositionMs,
        FallbackReason knownFallback
    ) {
        this.generation = generation;
        this.session = parent;
        this.player = candidate;
        this.volume = finalVolume;
        this.request = startRequest;
        this.startPositionMs = resumePositionMs;
        this.fallback = knownFallback;
    }

    @Override
    public final void run() {
        int currentGeneration = this.session.mediaGeneration;
        int expectedGeneration = this.generation;
        if (expectedGeneration != currentGeneration || this.session.currentPlayer != this.player) {
            return;
        }
        // The session listener is removed before stop() so that the stop produces no events
        // through it.
        this.player.removeListener(this.session.playerListener);
        this.player.stop();
        MpvInput currentMpvInput = this.session.mpvInput;
        if (currentMpvInput != null) {
            currentMpvInput.close();
        }
        this.session.mpvInput = null;
        ExoPlayer exoPlayer = this.session.exoPlayer;
        // The ExoPlayer is created lazily through exoPlayerProvider and stored on the session for
        // reuse.
        if (exoPlayer == null) {
            ExoPlayer newPlayer = (ExoPlayer) this.session.exoPlayerProvider.invoke();
            this.session.exoPlayer = newPlayer;
            exoPlayer = newPlayer;
        }
        exoPlayer.setPlayWhenReady(false);
        // The value kept in the volume field is the one applied as the playback speed.
        exoPlayer.setPlaybackSpeed(this.volume);
        Long startMillis = this.startPositionMs;
        this.session.playOnExo(this.request, startMillis);
        FallbackReason fallbackReason = this.fallback;
        if (fallbackReason != null) {
            this.session.reportFallbackReason(fallbackReason);
        }

    }
}
