/*
 * Supplies a live time value read from the player's controller, choosing position or buffered
 * position by kind. Each get() reads the current progress instead of a cached one.
 */
package app.playback5;

import androidx.media3.common.n3_2;

public final class PlaybackTimeProvider implements n3_2 {
    public final int kind;
    public final SessionPlayer player;

    public PlaybackTimeProvider(SessionPlayer sessionPlayer, int i) {
        this.kind = i;
        this.player = sessionPlayer;
    }

    @Override
    public final long get() {
        // Kind 0 reads the playback position, and any other kind reads the buffered position;
        // SessionPlayer creates kinds 0 and 1.
        switch (this.kind) {
            case 0:
                return kotlin.time.c_2.h(this.player.controller.progress().position);
            default:
                return kotlin.time.c_2.h(this.player.controller.progress().bufferedPosition);
        }
    }
}
