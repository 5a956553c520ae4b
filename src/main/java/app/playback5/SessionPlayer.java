/*
 * Adapts the app's PlayerController and PlayerModel to the q3_2 player base that the media session
 * drives. The constructor subscribes to five state streams so that each change runs a
 * StateChangeBlock. F0 rebuilds a complete state snapshot from the controller, model and clock
 * whenever it is called. The handler methods turn incoming play, pause, seek, speed, repeat,
 * shuffle and stop requests into controller calls. The volume-related methods drive the
 * controller's volume object.
 */
package app.playback5;

import android.os.Looper;

import androidx.fragment.app.e0_2;
import androidx.media3.common.m4_2;
import androidx.media3.common.o3_2;
import androidx.media3.common.p3_2;
import androidx.media3.common.q3_2;
import androidx.media3.common.r2_2;
import androidx.media3.common.t2;

import async.BlockingRunner;
import async.ContextBuilder;
import async.DispatcherRegistry;
import async.StartMode;

import blocks.StateUpdateBlock;

import callables.ValueSource;

import com.google.common.util.concurrent.q0_2;
import com.google.common.util.concurrent.t0_2;

import contexts.ExecutionContext;

import dispatch.MainDispatcher;

import flows.CommandFlow;
import flows.FlowUtils;
import flows.StateView;

import futures.FutureCoroutine;

import kotlin.reflect.c0_2;

import logging.Logger;

import observers.StateChangeBlock;

import player.PlayerController;
import player.PlayerModel;

import queue.PlayQueue;

import schedulers.DefaultScheduler;

import scopes.CoroutineScopeImpl;
import scopes.MainDispatcherHolder;

import timing.PlaybackClock;

public final class SessionPlayer extends q3_2 {
    /**
     * Serves both as the scope for the state subscriptions and as the parent context of each seek
     * coroutine.
     */
    public final CoroutineScopeImpl coroutineContext;
    public final PlayerController controller;
    public final PlayerModel model;

    public SessionPlayer(Looper looper, CoroutineScopeImpl coroutineScope, PlayerController playerController, PlayerModel playerModel) {
        super(looper);
        this.coroutineContext = coroutineScope;
        this.controller = playerController;
        this.model = playerModel;
        // Subscribes to five streams: queue changes, playback status, video size, speed and
        // shuffle mode, each through its own collector started by observeFlow.
        observeFlow(c0_2.J(playerModel).changes(), coroutineScope);
        observeFlow(playerController.playbackStatus(), coroutineScope);
        observeFlow(playerController.videoDimensions(), coroutineScope);
        observeFlow(playerController.speed(), coroutineScope);
        observeFlow(playerController.shuffleMode(), coroutineScope);
    }

    /**
     * Builds a fresh snapshot on each call. Most values are copied at call time, but position and
     * buffered position are left as providers that read the controller only when queried.
     */
    @Override
    public final p3_2 F0() {
        boolean hasNext;
        o3_2 stateBuilder = new o3_2();
        t2 commands = new t2();
        // Only ids 6 to 9 vary between snapshots, with 6 and 7 following hasPrevious and 8 and 9
        // following hasNext; every other id here is added on each call.
        commands.a(1);
        commands.a(2);
        commands.a(3);
        commands.a(4);
        commands.a(5);
        PlayerModel playerModel = this.model;
        PlaybackClock clock = playerModel.clock;
        PlayQueue playQueue = c0_2.J(playerModel);
        // The queue index must be above zero: index 0 gives false, and index 3 gives true.
        boolean hasPrevious = ((Number) playQueue.indexState().count.getValue()).intValue() > 0;
        commands.b(6, hasPrevious);
        commands.b(7, hasPrevious);
        // With 5 entries, index 3 gives true (3 < 4) and index 4 gives false. An empty queue gives
        // false, because 0 < -1 fails.
        if (((Number) c0_2.J(playerModel).indexState().count.getValue()).intValue() < c0_2.J(playerModel).size() - 1) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        commands.b(8, hasNext);
        commands.b(9, hasNext);
        commands.a(11);
        commands.a(12);
        commands.a(13);
        commands.a(14);
        commands.a(15);
        commands.a(16);
        commands.a(17);
        commands.a(18);
        commands.a(23);
        commands.a(33);
        commands.a(34);
        stateBuilder.a = commands.c();
        // The block receives this player and the builder and runs to completion before the fields
        // below are set, so any of those fields it touched are overwritten.
        BlockingRunner.runBlocking(new StateUpdateBlock(this, stateBuilder, null, 27));
        stateBuilder.F = null;
        // Kind 0 supplies position and kind 1 supplies buffered position, each read through the
        // controller whenever the session asks.
        stateBuilder.G = new PlaybackTimeProvider(this, 0);
        stateBuilder.I = new PlaybackTimeProvider(this, 1);
        PlayerController playerController = this.controller;
        // True only when the status is exactly PLAYING; paused, buffering or any other status
        // yields false.
        stateBuilder.b = playerController.playbackStatus().state.getValue() == playback.PlaybackStatus.PLAYING;
        stateBuilder.c = 1;
        stateBuilder.l = new r2_2(((Number) playerController.speed().state.getValue()).floatValue());
        // Any shuffle mode other than DEFAULT counts as enabled.
        stateBuilder.g = playerController.shuffleMode().state.getValue() != playback.ShuffleMode.DEFAULT;
        // NONE maps to 0, and every other repeat mode maps to 2. Because L0 turns both 1 and 2
        // into REPEAT_ENTRY_INFINITE, a request of 1 reads back here as 2.
        stateBuilder.f = playerController.repeatMode().state.getValue() == playback.RepeatMode.NONE ? 0 : 2;
        playback.VideoDimensions size = (playback.VideoDimensions) playerController.videoDimensions().state.getValue();
        stateBuilder.p = new m4_2(size.width, size.height);
        // The float level is scaled to a whole percent by truncation, so a level of 0.557 becomes
        // 55, not 56.
        stateBuilder.b((int) (playerController.volume().level() * 100.0f));
        stateBuilder.t = playerController.volume().isMuted();
        // Position and duration come from the clock's suppliers and are read once, at snapshot
        // time.
        stateBuilder.i = kotlin.time.c_2.h(((kotlin.time.c_2) ((ValueSource) clock.positionSupplier).get()).i);
        stateBuilder.j = kotlin.time.c_2.h(((kotlin.time.c_2) ((ValueSource) clock.durationSupplier).get()).i);
        return new p3_2(stateBuilder);
    }

    /**
     * Only logs the request; no controller call is made.
     */
    @Override
    public final void H0() {
        Logger.shared.debug("handlePrepare()");
        q0_2 result = q0_2.A;
    }

    /**
     * Starts the seek as a coroutine in the player's scope on the main dispatcher and returns its
     * future at once; the seek itself runs asynchronously.
     */
    @Override
    public final t0_2 I0(int i, int i2, long j) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.defaultDispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        // Note the argument order: the first int, then the long, then the second int.
        SeekBlock seekBlock = new SeekBlock(i, j, i2, this, null);
        StartMode start = StartMode.DEFAULT;
        StartMode defaultStart = StartMode.DEFAULT;
        ExecutionContext context = ContextBuilder.newContext(this.coroutineContext, mainDispatcher);
        FutureCoroutine coroutine = new FutureCoroutine(context);
        coroutine.start(start, coroutine, seekBlock);
        return coroutine.future;
    }

    /**
     * True calls play and false calls pause; the log line records the requested value.
     */
    @Override
    public final void J0(boolean z) {
        Logger.shared.debug("handleSetPlayWhenReady(playWhenReady=" + z + ")");
        PlayerController playerController = this.controller;
        if (z) {
            playerController.play();
        } else {
            playerController.pause();
        }
        q0_2 result = q0_2.A;
    }

    /**
     * Only the speed from the parameters is applied; any other parameter values are ignored.
     */
    @Override
    public final void K0(r2_2 playbackParameters) {
        Logger.shared.debug("handleSetPlaybackParameters(playbackParameters=" + playbackParameters + ")");
        this.controller.setSpeed(playbackParameters.a);
        q0_2 result = q0_2.A;
    }

    @Override
    public final t0_2 L0(int i) {
        playback.RepeatMode repeatMode;
        Logger.shared.debug(androidx.work.impl.background.systemjob.c_2.f(i, "handleSetRepeatMode(repeatMode=", ")"));
        PlayerController playerController = this.controller;
        // Inputs 1 and 2 both select REPEAT_ENTRY_INFINITE, and every other value, including 0 and
        // unknown modes, selects NONE.
        if (i != 1) {
            if (i != 2) {
                repeatMode = playback.RepeatMode.NONE;
            } else {
                repeatMode = playback.RepeatMode.REPEAT_ENTRY_INFINITE;
            }
        } else {
            repeatMode = playback.RepeatMode.REPEAT_ENTRY_INFINITE;
        }
        playerController.setRepeatMode(repeatMode);
        return q0_2.A;
    }

    /**
     * True selects SHUFFLE and false selects DEFAULT, matching how F0 reads shuffle back.
     */
    @Override
    public final t0_2 M0(boolean z) {
        playback.ShuffleMode shuffleMode;
        Logger.shared.debug("handleSetShuffleModeEnabled(shuffleModeEnabled=" + z + ")");
        PlayerController playerController = this.controller;
        if (z) {
            shuffleMode = playback.ShuffleMode.SHUFFLE;
        } else if (!z) {
            shuffleMode = playback.ShuffleMode.DEFAULT;
        } else {
            throw new e0_2();
        }
        playerController.setShuffleMode(shuffleMode);
        return q0_2.A;
    }

    /**
     * Stops the controller and logs the call; it returns nothing.
     */
    @Override
    public final void Q0() {
        Logger.shared.debug("handleStop()");
        this.controller.stop();
        q0_2 result = q0_2.A;
    }

    /**
     * Acts on volume rather than the queue: this method calls decrease and skipToNext calls
     * increase. Both return the same q0_2.A value the other handlers use.
     */
    public final t0_2 skipToPrevious() {
        this.controller.volume().decrease();
        return q0_2.A;
    }

    public final t0_2 skipToNext() {
        this.controller.volume().increase();
        return q0_2.A;
    }

    /**
     * True mutes and false unmutes; the level itself stays unchanged.
     */
    public final t0_2 setEnabled(boolean z) {
        PlayerController playerController = this.controller;
        if (z) {
            playerController.volume().mute();
        } else {
            playerController.volume().unmute();
        }
        return q0_2.A;
    }

    /**
     * Converts a percent to a fraction, so 50 becomes 0.5 and 150 becomes 1.5; no bounds are
     * applied here.
     */
    public final t0_2 setVolumePercent(int i) {
        this.controller.volume().setLevel(((float) i) / 100.0f);
        return q0_2.A;
    }

    /**
     * Each call starts a separate collector in the given scope that runs a new StateChangeBlock
     * for this player on each emission; the launched job is not kept.
     */
    public final void observeFlow(StateView flow, CoroutineScopeImpl scope) {
        StateChangeBlock block = new StateChangeBlock(this, null, 3);
        FlowUtils.launchIn(new CommandFlow(flow, block), scope);
    }
}
