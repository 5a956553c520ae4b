/*
 * Static registry that maps ExoPlayer instances to their PlaybackComponents in a WeakHashMap,
 * whose weakly held keys do not keep players alive. Lookups run under lock, but the sink is used
 * after the lock is released. A player with no entry makes attachSurface do nothing and
 * isUnsupported return false.
 */
package app.player.ui2;

import android.view.SurfaceView;

import androidx.media3.exoplayer.ExoPlayer;

import app.playback.PlaybackComponents;
import app.playback.PlaybackState;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerSurfaceRegistry {
    public static ExoPlayer currentPlayer;
    public static final Object lock = new Object();
    public static final WeakHashMap sessions = new WeakHashMap<>();

    public static void attachSurface(ExoPlayer player, SurfaceView surfaceView) {
        PlaybackComponents session;
        synchronized (lock) {
            session = (PlaybackComponents) sessions.get(player);
        }
        if (session != null) {
            session.sink.setVideoSurface(surfaceView);
        }
    }

    public static boolean isUnsupported(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlaybackComponents session;
        synchronized (lock) {
            session = (PlaybackComponents) sessions.get(player);
        }
        return session != null && session.sink.state == PlaybackState.UNSUPPORTED;
    }
}
