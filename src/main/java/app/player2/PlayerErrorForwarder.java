package app.player2;

import app.player.dolby.DiagnosticsHolder;

public final class PlayerErrorForwarder implements androidx.media3.common.t2.d_2 {
    public final DiagnosticsHolder controller;

    public PlayerErrorForwarder(DiagnosticsHolder diagnosticsHolder) {
        this.controller = diagnosticsHolder;
    }

    /**
     * Passes every player error to the controller's detector unchanged.
     */
    @Override
    public final void p0(androidx.media3.common.r2_2 error) {
        this.controller.detector.reportError(error);
    }
}
