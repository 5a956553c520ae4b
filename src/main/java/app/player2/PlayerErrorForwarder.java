/*
 * Player listener that hands each PlaybackException passed to onPlayerError to the holder's
 * diagnostics for logging.
 */
package app.player2;

import app.player.dolby.DiagnosticsHolder;

public final class PlayerErrorForwarder implements androidx.media3.common.Player.Listener {
    public final DiagnosticsHolder controller;

    public PlayerErrorForwarder(DiagnosticsHolder diagnosticsHolder) {
        this.controller = diagnosticsHolder;
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException error) {
        this.controller.diagnostics.logPlaybackError(error);
    }
}
