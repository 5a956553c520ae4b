/*
 * Coordinates engine probing with a set of backend callbacks, a main-thread handler and a
 * generation counter that marks late probe callbacks as stale. activePlayer pairs a probing
 * ExoPlayer with its listener. Probe outcomes reach the main thread through postToHandler.
 * Releasing the active player bumps the generation, detaches the listener and re-enables video and
 * audio on that player.
 */
package app.engine;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.NamedThreadFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ProbeResultDispatch;

import app.media.internal.SwitchedLambda;
import core.Pair2;
import websocket.StaticLogMessage;
import app.screen.CompositionLambda;
import app.text.saver.LambdaSwitch;
import runtime.Holder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EngineController {
    /**
     * Every controller shares this one static single-thread executor, so slow probes run one after
     * another off the main thread.
     */
    public static final ExecutorService probeExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    public final CompositionLambda backend;
    public final StaticLogMessage capabilities;
    public final LambdaSwitch trackSelector;

    /**
     * Caches the hardware AV1 decoder check; it stays null until the first profile 10 probe asks.
     */
    public volatile Boolean av1Supported;

    public final Handler handler;
    /**
     * Probe callbacks that carry a value different from this one drop their results.
     */
    public volatile int generation;

    /**
     * The first element is the probing ExoPlayer and the second is the listener attached to it;
     * the field is null when nothing is attached.
     */
    public Pair2 activePlayer;

    public EngineController(CompositionLambda compositionLambda, LambdaSwitch switchedLambda, StaticLogMessage staticLogMessage) {
        super();
        this.backend = compositionLambda;
        this.trackSelector = switchedLambda;
        this.capabilities = staticLogMessage;
        handler = new Handler(Looper.getMainLooper());
    }

    // Re-enables video and audio if either track type is currently disabled.
    public static void restoreVideoAndAudioTracks(ExoPlayer player) {
        TrackSelectionParameters current = player.getTrackSelectionParameters();
        Intrinsics.checkNotNullExpressionValue(current, "getTrackSelectionParameters(...)");
        com.google.common.collect.ImmutableSet<Integer> disabled = current.disabledTrackTypes;
        // In Media3, type 2 is video and type 1 is audio. The parameters are rebuilt only when one
        // of them is disabled, so a player with both enabled gets no new parameters.
        if (disabled.contains(2) || disabled.contains(1)) {
            TrackSelectionParameters.Builder builder = current.buildUpon();
            builder.setTrackTypeDisabled(2, false);
            builder.setTrackTypeDisabled(1, false);

            player.setTrackSelectionParameters(builder.build());
        }
    }


    public final void releaseActivePlayer() {
        // Incrementing first makes any probe callback still in flight for the old generation
        // ignore itself.
        generation++;
        Pair2 pair = activePlayer;

        ExoPlayer exoPlayer = null;
        if (pair != null) {
            exoPlayer = (ExoPlayer) pair.first;
        }

        // The player is read before this call because detaching clears activePlayer.
        detachActivePlayer();
        if (exoPlayer != null) {
            restoreVideoAndAudioTracks(exoPlayer);
        }
    }

    public final void detachActivePlayer() {
        Pair2 pair = activePlayer;
        if (pair != null) {
            ((ExoPlayer) pair.first).removeListener((Player.Listener) pair.second);
        }
        activePlayer = null;
    }

    public static final void postToHandler(int index, SwitchedLambda target,
                              ProbeOutcome outcome,
                              EngineController controller,
                              Holder holder) {
        controller.handler.post(new ProbeResultDispatch(index, target, outcome, controller, holder));
    }
}
