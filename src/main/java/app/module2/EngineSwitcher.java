package app.module2;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;
import app.module.ModuleDefinitions;
import app.settings.CompositeLambda;
import kotlin.Lazy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinates probe players. The generation counter marks older probe results as stale, and
 * outcomes are delivered on the main looper.
 */
public final class EngineSwitcher {

    /**
     * A single background thread is shared by all switchers, so probe tasks run one at a time in
     * submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(
        new PlayerThreadFactory(1)
    );
    /**
     * Raised by invalidate(). Any callback holding an older value is ignored.
     */
    public volatile int generation;
    /**
     * Null until the first AV1 decoder query. It then holds the cached answer, and a failed query
     * is stored as FALSE.
     */
    public volatile Boolean av1Supported;
    public kotlin.Pair activeSession;
    public final CompositeLambda mediaSourceFactory;
    public final ModuleDefinitions playerFactory;
    public final Lazy supportCheck;
    public final Handler handler;

    public EngineSwitcher(
        CompositeLambda mediaSourceFactory,
        ModuleDefinitions playerFactory,
        Lazy supportCheck
    ) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.playerFactory = playerFactory;
        this.supportCheck = supportCheck;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static void disableVideoAndTextTracks(ExoPlayer player) {
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
        com.google.common.collect.ImmutableSet disabledTypes = parameters.disabledTrackTypes;
        // Parameters are rebuilt only when type 2 or 1 is in the set, so an unchanged player
        // receives no new parameters.
        if (disabledTypes.contains(Integer.valueOf(2)) || disabledTypes.contains(Integer.valueOf(1))) {
            player.setTrackSelectionParameters(
                parameters
                    .buildUpon()
                    .setTrackTypeDisabled(2, false)
                    .setTrackTypeDisabled(1, false)
                    .build()
            );
        }

    }

    public static void postCallback(
        int probeGeneration,
        Function1 callback,
        Outcome routeOrFailure,
        EngineSwitcher switcher,
        kotlin.jvm.internal.Ref.ObjectRef probeToRelease
    ) {
        // The outcome is delivered on the main looper, whatever thread produced it.
        switcher.handler.post(
            new ProbeOutcomeDelivery(
                probeGeneration,
                callback,
                routeOrFailure,
                switcher,
                probeToRelease
            )
        );
    }

    public final void invalidate() {
        // The generation is raised before the release, so callbacks already queued see themselves
        // as stale.
        this.generation++;
        // The player is read before release() clears activeSession. Afterwards it would be
        // unreachable.
        ExoPlayer activePlayer = null;
        kotlin.Pair currentSession = this.activeSession;
        if (currentSession != null) {
            activePlayer = (ExoPlayer) currentSession.getFirst();
        }
        release();
        if (activePlayer != null) {
            disableVideoAndTextTracks(activePlayer);
        }

    }

    public final void release() {
        kotlin.Pair currentSession = this.activeSession;
        if (currentSession != null) {
            ((ExoPlayer) currentSession.getFirst()).removeListener((Player.Listener) currentSession.getSecond());
        }
        this.activeSession = null;

    }

}
