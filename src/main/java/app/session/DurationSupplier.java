package app.session;

import androidx.media3.common.o3_2;

/**
 * Kind 0 supplies the playback position; any other kind, the buffered position.
 */
public final class DurationSupplier implements o3_2 {
    public final int kind;
    public final SessionPlayer sessionPlayer;

    public DurationSupplier(SessionPlayer sessionPlayer, int kind) {
        this.kind = kind;
        this.sessionPlayer = sessionPlayer;
    }

    @Override
    public final long get() {
        // Read on every call, so values follow the live player.
        switch (this.kind) {
            case 0:
                return kotlin.time.c_2.i(this.sessionPlayer.player.progress().position);
            default:
                return kotlin.time.c_2.i(this.sessionPlayer.player.progress().bufferedPosition);
        }
    }
}
