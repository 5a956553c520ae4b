/*
 * Supplies a player position in milliseconds to media3 on demand: kind 0 reads the host's active
 * progress, and any other kind reads its buffered progress.
 */
package app.session;

import androidx.media3.common.SimpleBasePlayer;

public final class DurationSupplier implements SimpleBasePlayer.PositionSupplier {
    public final int kind;
    public final SessionPlayer sessionPlayer;

    public DurationSupplier(SessionPlayer sessionPlayer, int kind) {
        this.kind = kind;
        this.sessionPlayer = sessionPlayer;
    }

    @Override
    public final long get() {
        // The progress is read at each get() call, not when the supplier is built, so the reported
        // position keeps moving between state rebuilds.
        switch (this.kind) {
            case 0:
                return SessionJava.rawInWholeMilliseconds(this.sessionPlayer.player.progress().active);
            default:
                return SessionJava.rawInWholeMilliseconds(this.sessionPlayer.player.progress().buffer);
        }
    }
}
