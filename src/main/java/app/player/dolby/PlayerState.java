package app.player.dolby;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.PlayerListener;
import app.tv.layout.TaskDispatcher;

import decode.Holder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The state of one ExoPlayer playback: the context, the data source options, the Dolby Vision
 * diagnostics, the loudness holder and the listener. The player itself is built on first use
 * (TaskDispatcher case 10), and PlayerEventListener reads the rest from here.
 */
public final class PlayerState {

    public final Context context;

    public final ExoPlayerOptions dataSourceHolder;

    public final DolbyVisionDiagnostics diagnostics;

    /** Holds the LoudnessEnhancer of the current audio session (null until one is made). */
    public final Holder loudness = new Holder(0, null);

    public PlayerListener listener;

    private final Lazy playerLazy = LazyKt.lazy(new TaskDispatcher(10, this));

    public PlayerState(Context context, ExoPlayerOptions options) {
        this.context = context;
        this.dataSourceHolder = options;
        this.diagnostics = new DolbyVisionDiagnostics(context);
    }

    public final ExoPlayer player() {
        return (ExoPlayer) this.playerLazy.getValue();
    }
}
