/*
 * Static map from ExoPlayer to DiagnosticsHolder. It is a WeakHashMap guarded by one lock, so
 * entries drop out once a player is no longer strongly referenced. Both lookups return quietly for
 * unregistered players.
 */
package app.player2;

import android.view.SurfaceView;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DisplaySupport;

import java.util.WeakHashMap;

public abstract class PlayerSurfaceRegistry {
    public static final WeakHashMap controllers;
    public static ExoPlayer currentPlayer;
    public static final Object lock;

    static {
        Object obj = new Object();
        lock = obj;
        controllers = new WeakHashMap();
    }

    public static void attachSurface(ExoPlayer exoPlayer, SurfaceView surfaceView) {
        DiagnosticsHolder diagnosticsHolder;
        // Only the map read is held under the lock; setSurfaceView runs after the lock is
        // released.
        synchronized (lock) {
            diagnosticsHolder = (DiagnosticsHolder) controllers.get(exoPlayer);
        }
        if (diagnosticsHolder != null) {
            diagnosticsHolder.diagnostics.setSurfaceView(surfaceView);
        }
    }

    public static boolean isDisplayUnsupported(ExoPlayer exoPlayer) {
        DiagnosticsHolder diagnosticsHolder = null;
        synchronized (lock) {
            DiagnosticsHolder diagnosticsHolder2 = (DiagnosticsHolder) controllers.get(exoPlayer);
            if (diagnosticsHolder2 != null) {
                diagnosticsHolder = diagnosticsHolder2;
            }
        }
        // An unregistered player gives false, and so does any support value other than
        // UNSUPPORTED.
        return diagnosticsHolder != null && diagnosticsHolder.diagnostics.outputSupport == DisplaySupport.UNSUPPORTED;
    }
}
