package app.player.dolby;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.PlaybackParameters;

import app.player.ListenerHolder;
import app.tv.layout.TaskDispatcher;

import decode.Holder;

import kotlin.Lazy;
import kotlin.LazyKt;

import player.PositionInfo;

/**
 * The state of one ExoPlayer playback: the context, the data source options, the Dolby Vision
 * diagnostics, the loudness holder and the listener. The player itself is built on first use
 * (TaskDispatcher case 10), and PlayerEventListener reads the rest from here.
 *
 * It is the playback engine that the player module registers (ResultHandler.Listener.onError) and
 * that playersetup.PlayerHost drives through {@link app.player.PlayerControl}; the listener it
 * reports to is the one set by setSource.
 */
public final class PlayerState extends ListenerHolder {

    public final Context context;

    public final ExoPlayerOptions dataSourceHolder;

    public final DolbyVisionDiagnostics diagnostics;

    /** Holds the LoudnessEnhancer of the current audio session (null until one is made). */
    public final Holder loudness = new Holder(0, null);

    private final Lazy playerLazy = LazyKt.lazy(new TaskDispatcher(10, this));

    public PlayerState(Context context, ExoPlayerOptions options) {
        this.context = context;
        this.dataSourceHolder = options;
        this.diagnostics = new DolbyVisionDiagnostics(context);
    }

    public final ExoPlayer player() {
        return (ExoPlayer) this.playerLazy.getValue();
    }

    @Override
    public void play() {
        player().play();
    }

    @Override
    public void pause() {
        player().pause();
    }

    @Override
    public void stop() {
        player().stop();
    }

    /** Back to the start state: stopped, with no media. */
    @Override
    public void reset() {
        player().stop();
        player().clearMediaItems();
    }

    @Override
    public void seekTo(long positionMs) {
        player().seekTo(positionMs);
    }

    /** 0..1, the player's own audio volume. */
    @Override
    public void setVolume(float volume) {
        player().setVolume(volume);
    }

    @Override
    public void setSpeed(float speed) {
        player().setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** The position, buffered position and duration in milliseconds (0 while the duration is unknown). */
    @Override
    public PositionInfo getPlaybackState() {
        ExoPlayer player = player();
        return new PositionInfo(player.getCurrentPosition(), player.getBufferedPosition(), Math.max(0L, player.getDuration()));
    }

    /** Releases the player if it was ever built. */
    @Override
    public void release() {
        if (this.playerLazy.isInitialized()) {
            player().release();
        }
    }
}
