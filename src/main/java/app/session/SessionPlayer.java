package app.session;

import errors.UnmatchedCaseException;

import android.os.Looper;

import androidx.media3.common.n4_2;
import androidx.media3.common.p3_2;
import androidx.media3.common.q3_2;
import androidx.media3.common.r3_2;
import androidx.media3.common.s2;
import androidx.media3.common.u2_2;

import app.functions.ValueSource;
import app.metadata2.MediaUtils;
import app.playback.queue.QueueState;
import app.coroutines3.CoroutineTask;
import app.log.Loggers;
import app.compose.pipeline.Strings;
import app.tasks2.BackgroundTaskRunner;

import scope.CoroutineScopeWrapper;
import scope.DispatcherProvider;

import com.google.common.util.concurrent.q0_2;
import com.google.common.util.concurrent.t0_2;

import context.ExecutionContext;

import dispatch.MainThreadDispatcher;

import scheduling.CoroutineDispatchers;

import player.ImageLoadMode;
import player.PlaybackState;
import player.SubtitleType;
import player.VideoSize;

import futures.ScheduledTask;

import media.MediaIdentity;

import coroutines.BrowseContinuation;
import coroutines.ContextBuilder;
import coroutines.CoroutineLauncher;
import coroutines.DefaultDispatchers;

import panel.PlayerPanelHost;
import panel.PlayerPanelModel;

import flow.FlowSource;
import flow.FlowSubscription;
import flow.MutableFlowFactory;

/**
 * Exposes the panel host and model as a session player, rebuilding state from current flow values.
 */
public final class SessionPlayer extends r3_2 {
    public final CoroutineScopeWrapper scope;
    public final PlayerPanelModel model;
    public final PlayerPanelHost player;

    public SessionPlayer(Looper looper, CoroutineScopeWrapper coroutineScopeWrapper, PlayerPanelHost playerPanelHost, PlayerPanelModel playerPanelModel) {
        super(looper);
        this.scope = coroutineScopeWrapper;
        this.player = playerPanelHost;
        this.model = playerPanelModel;
        // Every emission from these flows runs a task in the given scope, so that scope bounds
        // their lifetime.
        subscribeFlow(MediaUtils.requireService(playerPanelModel).queueFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.playbackStateFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.videoSizeFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.volumeFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.shuffleFlow(), coroutineScopeWrapper);
    }

    @Override
    public final q3_2 F0() {
        p3_2 stateBuilder = new p3_2();
        u2_2 commandsBuilder = new u2_2();
        commandsBuilder.a(1);
        commandsBuilder.a(2);
        commandsBuilder.a(3);
        commandsBuilder.a(4);
        commandsBuilder.a(5);
        PlayerPanelModel playerPanelModel = this.model;
        QueueState queueState = MediaUtils.requireService(playerPanelModel);
        MediaIdentity mediaIdentity = playerPanelModel.identity;
        // Previous commands are allowed only past the first item; at index 0 both are off.
        boolean z = ((Number) queueState.currentIndexFlow().state.getValue()).intValue() > 0;
        commandsBuilder.b(6, z);
        commandsBuilder.b(7, z);
        // Next needs a later item: size 3 at index 2 disables it, and an empty queue gives 0 < -1,
        // also off.
        boolean z2 = ((Number) MediaUtils.requireService(playerPanelModel).currentIndexFlow().state.getValue()).intValue() < MediaUtils.requireService(playerPanelModel).size() - 1;
        commandsBuilder.b(8, z2);
        commandsBuilder.b(9, z2);
        commandsBuilder.a(11);
        commandsBuilder.a(12);
        commandsBuilder.a(13);
        commandsBuilder.a(14);
        commandsBuilder.a(15);
        commandsBuilder.a(16);
        commandsBuilder.a(17);
        commandsBuilder.a(18);
        commandsBuilder.a(23);
        commandsBuilder.a(33);
        commandsBuilder.a(34);
        stateBuilder.a = commandsBuilder.c();
        CoroutineLauncher.runTask(new BackgroundTaskRunner(this, stateBuilder, null, 3));
        stateBuilder.F = null;
        // Positions come from suppliers, so they are read when asked, not fixed here.
        stateBuilder.G = new DurationSupplier(this, 0);
        stateBuilder.I = new DurationSupplier(this, 1);
        PlayerPanelHost playerPanelHost = this.player;
        stateBuilder.b = playerPanelHost.playbackStateFlow().state.getValue() == PlaybackState.PLAYING;
        stateBuilder.c = 1;
        stateBuilder.l = new s2(((Number) playerPanelHost.volumeFlow().state.getValue()).floatValue());
        // Any mode other than DEFAULT reports shuffle as on.
        stateBuilder.g = playerPanelHost.shuffleFlow().state.getValue() == ImageLoadMode.DEFAULT ? false : true;
        // NONE reports 0 and anything else 2; L0 maps 1 and 2 back to repeat.
        stateBuilder.f = playerPanelHost.repeatFlow().state.getValue() == SubtitleType.NONE ? 0 : 2;
        VideoSize videoSize = (VideoSize) playerPanelHost.videoSizeFlow().state.getValue();
        stateBuilder.p = new n4_2(videoSize.width, videoSize.height);
        // The fraction is scaled by 100 and truncated: 0.456 gives 45.
        stateBuilder.b((int) (playerPanelHost.controller().progressFraction() * 100));
        stateBuilder.t = playerPanelHost.controller().isMuted();
        stateBuilder.i = kotlin.time.c_2.i(((kotlin.time.c_2) ((ValueSource) mediaIdentity.positionProvider).get()).i);
        stateBuilder.j = kotlin.time.c_2.i(((kotlin.time.c_2) ((ValueSource) mediaIdentity.durationProvider).get()).i);
        return new q3_2(stateBuilder);
    }

    @Override
    public final void H0() {
        Loggers.NOP.debug("handlePrepare()");
        q0_2 done = q0_2.z;
    }

    @Override
    public final t0_2 I0(int i, int i2, long j) {
        CoroutineDispatchers coroutineDispatchers = DefaultDispatchers.standard;
        MainThreadDispatcher mainDispatcher = DispatcherProvider.main;
        SessionRequest sessionRequest = new SessionRequest(i, j, i2, this, null);
        BrowseContinuation start = BrowseContinuation.DEFAULT;
        BrowseContinuation defaultStart = BrowseContinuation.DEFAULT;
        ExecutionContext executionContext = ContextBuilder.combine(this.scope, mainDispatcher);
        ScheduledTask scheduledTask = new ScheduledTask(executionContext);
        scheduledTask.start(start, scheduledTask, sessionRequest);
        return scheduledTask.future;
    }

    @Override
    public final void J0(boolean z) {
        Loggers.NOP.debug("handleSetPlayWhenReady(playWhenReady=" + z + ")");
        PlayerPanelHost playerPanelHost = this.player;
        if (z) {
            playerPanelHost.play();
        } else {
            playerPanelHost.pause();
        }
        q0_2 done = q0_2.z;
    }

    @Override
    public final void K0(s2 parameters) {
        Loggers.NOP.debug("handleSetPlaybackParameters(playbackParameters=" + parameters + ")");
        // Only the speed value of the parameters is forwarded.
        this.player.setSpeed(parameters.a);
        q0_2 done = q0_2.z;
    }

    @Override
    public final t0_2 L0(int i) {
        Loggers.NOP.debug(Strings.format(i, "handleSetRepeatMode(repeatMode=", ")"));
        // Both non-off modes collapse to one infinite repeat; any other value clears repeat.
        if (i == 1 || i == 2) {
            this.player.setRepeatMode(SubtitleType.REPEAT_ENTRY_INFINITE);
        } else {
            this.player.setRepeatMode(SubtitleType.NONE);
        }
        return q0_2.z;
    }

    @Override
    public final t0_2 M0(boolean z) {
        ImageLoadMode imageLoadMode;
        Loggers.NOP.debug("handleSetShuffleModeEnabled(shuffleModeEnabled=" + z + ")");
        if (z) {
            imageLoadMode = ImageLoadMode.SHUFFLE;
        } else {
            if (!z) {
                imageLoadMode = ImageLoadMode.DEFAULT;
            } else {
                throw new UnmatchedCaseException();
            }
        }
        this.player.setShuffleMode(imageLoadMode);
        return q0_2.z;
    }

    @Override
    public final void Q0() {
        Loggers.NOP.debug("handleStop()");
        this.player.stop();
        q0_2 done = q0_2.z;
    }

    public final t0_2 runPrimaryCommand() {
        // Steps back one entry through the controller.
        this.player.controller().skipPrevious();
        return q0_2.z;
    }

    public final t0_2 runSecondaryCommand() {
        this.player.controller().skipNext();
        return q0_2.z;
    }

    /**
     * True fast-forwards and false rewinds.
     */
    public final t0_2 applyPlaybackToggle(boolean z) {
        PlayerPanelHost playerPanelHost = this.player;
        if (z) {
            playerPanelHost.controller().fastForward();
        } else {
            playerPanelHost.controller().rewind();
        }
        return q0_2.z;
    }

    public final t0_2 setVolumeLevel(int i) {
        // Input is a percent: 50 becomes 0.5, and the value is not clamped here.
        this.player.controller().setVolume(i / 100.0F);
        return q0_2.z;
    }

    public final void subscribeFlow(FlowSource flowSource, CoroutineScopeWrapper coroutineScopeWrapper) {
        // Each emission runs a task bound to this player inside the given scope.
        MutableFlowFactory.launch(new FlowSubscription(flowSource, new CoroutineTask(this, null, 2)), coroutineScopeWrapper);
    }
}
