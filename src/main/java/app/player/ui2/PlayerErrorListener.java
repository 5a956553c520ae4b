/*
 * Forwards each playback error reported by the Media3 player to the error sink of the PlaybackHost
 * given at construction; it handles no other player event.
 */
package app.player.ui2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import playback.PlaybackHost;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements Player.Listener {
    public final PlaybackHost owner;

    public PlayerErrorListener(PlaybackHost playbackHost) {
        this.owner = playbackHost;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaybackHost playbackHost = this.owner;
        playbackHost.errorSink.onPlaybackError(error);
    }
}
