/*
 * Adapts the app's player host and queue model to media3's SimpleBasePlayer so a media session can
 * read and drive playback. getState rebuilds the whole session state on each call from the current
 * values of the host's state flows, the queue's index and size, and the device volume controller.
 * The handle methods turn session commands into host or controller calls, and all but seek return
 * futures that are already complete; seek runs as a coroutine on the main dispatcher. The
 * constructor starts collecting five state flows in the given scope, so that collection lasts as
 * long as the scope does.
 */
package app.session;

import kotlin.NoWhenBranchMatchedException;

import android.os.Looper;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;



import app.metadata2.MediaUtils;
import app.playback.queue.PlaybackQueue;
import app.coroutines3.CoroutineTask;
import timber.log.Timber;
import app.tasks2.BackgroundTaskRunner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.MainCoroutineDispatcher;

import player.ImageLoadMode;
import player.PlaybackState;
import player.SubtitleType;
import player.VideoSize;

import media.MediaIdentity;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.guava.ListenableFutureKt;

import player.PlayerPanelHost;
import player.PlayerManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SessionPlayer extends SimpleBasePlayer {
    public final CoroutineScope scope;
    public final PlayerManager model;
    public final PlayerPanelHost player;

    public SessionPlayer(Looper looper, CoroutineScope coroutineScopeWrapper, PlayerPanelHost playerPanelHost, PlayerManager playerPanelModel) {
        super(looper);
        this.scope = coroutineScopeWrapper;
        this.player = playerPanelHost;
        this.model = playerPanelModel;
        // The queue is looked up through MediaUtils.requireService before the fields are used;
        // each subscribeFlow call starts its own collector in the same scope.
        subscribeFlow(MediaUtils.requireService(playerPanelModel).queueFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.playbackStateFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.videoSizeFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.volumeFlow(), coroutineScopeWrapper);
        subscribeFlow(playerPanelHost.shuffleFlow(), coroutineScopeWrapper);
    }

    @Override
    public final SimpleBasePlayer.State getState() {
        // A new builder is filled on every call, so nothing from an earlier state carries over;
        // any field not set below takes the builder's default.
        SimpleBasePlayer.State.Builder stateBuilder = new SimpleBasePlayer.State.Builder();
        Player.Commands.Builder commandsBuilder = new Player.Commands.Builder();
        commandsBuilder.add(1);
        commandsBuilder.add(2);
        commandsBuilder.add(3);
        commandsBuilder.add(4);
        commandsBuilder.add(5);
        PlayerManager playerPanelModel = this.model;
        PlaybackQueue queueState = MediaUtils.requireService(playerPanelModel);
        MediaIdentity mediaIdentity = playerPanelModel.identity;
        // Commands 6 and 7 need an item before the current one, and 8 and 9 need one after it. For
        // example, index 0 in a queue of 3 enables only 8 and 9, index 2 enables only 6 and 7, and
        // an empty queue (size 0) never enables 8 or 9 because no index is below -1.
        boolean z = ((Number) queueState.currentIndexFlow().getValue()).intValue() > 0;
        commandsBuilder.addIf(6, z);
        commandsBuilder.addIf(7, z);
        boolean z2 = ((Number) MediaUtils.requireService(playerPanelModel).currentIndexFlow().getValue()).intValue() < MediaUtils.requireService(playerPanelModel).size() - 1;
        commandsBuilder.addIf(8, z2);
        commandsBuilder.addIf(9, z2);
        commandsBuilder.add(11);
        commandsBuilder.add(12);
        commandsBuilder.add(13);
        commandsBuilder.add(14);
        commandsBuilder.add(15);
        commandsBuilder.add(16);
        commandsBuilder.add(17);
        commandsBuilder.add(18);
        commandsBuilder.add(23);
        commandsBuilder.add(33);
        commandsBuilder.add(34);
        stateBuilder.setAvailableCommands(commandsBuilder.build());
        // The builder is handed on here, before the position, playback, volume and seek fields
        // below are set on it.
        SessionJava.runTask(new BackgroundTaskRunner(this, stateBuilder, null, 3));
        // Both suppliers read progress lazily when media3 asks, so the positions stay current
        // without rebuilding the whole state.
        stateBuilder.setContentPositionMs(new DurationSupplier(this, 0));
        stateBuilder.setContentBufferedPositionMs(new DurationSupplier(this, 1));
        PlayerPanelHost playerPanelHost = this.player;
        // Only PLAYING counts as play-when-ready; every other playback state reports false.
        stateBuilder.setPlayWhenReady(playerPanelHost.playbackStateFlow().getValue() == PlaybackState.PLAYING, 1);
        stateBuilder.setPlaybackParameters(new PlaybackParameters(((Number) playerPanelHost.volumeFlow().getValue()).floatValue()));
        // Every shuffle mode other than DEFAULT reports shuffle as on.
        stateBuilder.setShuffleModeEnabled(playerPanelHost.shuffleFlow().getValue() == ImageLoadMode.DEFAULT ? false : true);
        // NONE reports repeat mode 0 and every other value reports 2, so the session never sees 1
        // even after a request for 1.
        stateBuilder.setRepeatMode(playerPanelHost.repeatFlow().getValue() == SubtitleType.NONE ? 0 : 2);
        VideoSize videoSize = (VideoSize) playerPanelHost.videoSizeFlow().getValue();
        stateBuilder.setVideoSize(new androidx.media3.common.VideoSize(videoSize.width, videoSize.height));
        // The controller's volume is scaled by 100 and truncated, so 0.457 becomes 45;
        // handleSetDeviceVolume divides by 100 again, and 45 goes back as 0.45.
        stateBuilder.setDeviceVolume((int) (playerPanelHost.controller().deviceVolume() * 100));
        stateBuilder.setIsDeviceMuted(playerPanelHost.controller().isMuted());
        // The seek increments are computed again on every rebuild, so changes to them appear at
        // the next invalidation.
        stateBuilder.setSeekBackIncrementMs(SessionJava.inWholeMilliseconds(mediaIdentity.seekBackIncrement.invoke()));
        stateBuilder.setSeekForwardIncrementMs(SessionJava.inWholeMilliseconds(mediaIdentity.seekForwardIncrement.invoke()));
        return stateBuilder.build();
    }

    @Override
    public final ListenableFuture<?> handlePrepare() {
        // Nothing is prepared; the call only logs and reports completion at once.
        Timber.Forest.d("handlePrepare()");
        return Futures.immediateVoidFuture();
    }

    @Override
    public final ListenableFuture<?> handleSeek(int i, long j, int i2) {
        // The seek runs in this player's scope on the main dispatcher, and the returned future
        // completes when that coroutine does, so SimpleBasePlayer treats the seek as pending until
        // then.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        SessionRequest sessionRequest = new SessionRequest(i, j, i2, this, null);
        CoroutineStart start = CoroutineStart.DEFAULT;
        return ListenableFutureKt.future(this.scope, mainDispatcher, start, sessionRequest);
    }

    @Override
    public final ListenableFuture<?> handleSetPlayWhenReady(boolean z) {
        Timber.Forest.d("handleSetPlayWhenReady(playWhenReady=" + z + ")");
        PlayerPanelHost playerPanelHost = this.player;
        // Play and pause go straight to the host; the reported state changes only when the host's
        // playback flow emits.
        if (z) {
            playerPanelHost.play();
        } else {
            playerPanelHost.pause();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    public final ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters parameters) {
        Timber.Forest.d("handleSetPlaybackParameters(playbackParameters=" + parameters + ")");
        // Only the speed is forwarded; the pitch in the parameters is not used.
        this.player.setSpeed(parameters.speed);
        return Futures.immediateVoidFuture();
    }

    @Override
    public final ListenableFuture<?> handleSetRepeatMode(int i) {
        Timber.Forest.d("handleSetRepeatMode(repeatMode=" + i + ")");
        // Modes 1 and 2 both become REPEAT_ENTRY_INFINITE, and 0 or any other value becomes NONE,
        // so a request for 1 comes back as 2 in getState.
        if (i == 1 || i == 2) {
            this.player.setRepeatMode(SubtitleType.REPEAT_ENTRY_INFINITE);
        } else {
            this.player.setRepeatMode(SubtitleType.NONE);
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    public final ListenableFuture<?> handleSetShuffleModeEnabled(boolean z) {
        ImageLoadMode imageLoadMode;
        Timber.Forest.d("handleSetShuffleModeEnabled(shuffleModeEnabled=" + z + ")");
        // True selects SHUFFLE and false selects DEFAULT, which getState reads back as off.
        if (z) {
            imageLoadMode = ImageLoadMode.SHUFFLE;
        } else {
            if (!z) {
                imageLoadMode = ImageLoadMode.DEFAULT;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        this.player.setShuffleMode(imageLoadMode);
        return Futures.immediateVoidFuture();
    }

    @Override
    public final ListenableFuture<?> handleStop() {
        Timber.Forest.d("handleStop()");
        // Stopping goes to the host; the future completes without waiting for the host to finish.
        this.player.stop();
        return Futures.immediateVoidFuture();
    }

    public final ListenableFuture<?> handleDecreaseDeviceVolume(int flags) {
        // Lowers the device volume one step through the controller.
        this.player.controller().decreaseVolume();
        return Futures.immediateVoidFuture();
    }

    public final ListenableFuture<?> handleIncreaseDeviceVolume(int flags) {
        // Raises the volume one step through the controller; flags is not read.
        this.player.controller().increaseVolume();
        return Futures.immediateVoidFuture();
    }

    /**
     * True mutes the device volume and false unmutes it.
     */
    public final ListenableFuture<?> handleSetDeviceMuted(boolean z, int flags) {
        PlayerPanelHost playerPanelHost = this.player;
        // Mute state goes to the controller, and getState reads it back from there on the next
        // rebuild.
        if (z) {
            playerPanelHost.controller().mute();
        } else {
            playerPanelHost.controller().unmute();
        }
        return Futures.immediateVoidFuture();
    }

    public final ListenableFuture<?> handleSetDeviceVolume(int i, int flags) {
        // Session volume is an integer percentage, so 100 becomes 1.0 and 45 becomes 0.45,
        // mirroring the scaling in getState.
        this.player.controller().setVolume(i / 100.0F);
        return Futures.immediateVoidFuture();
    }

    /** Rebuilds the session state from the current flow values (CoroutineBlock kind 13, on each emission). */
    public final void refresh() {
        // invalidateState makes SimpleBasePlayer call getState again and notify listeners of any
        // changed fields; like other player calls it must run on this player's looper.
        invalidateState();
    }

    public final void subscribeFlow(StateFlow flowSource, CoroutineScope coroutineScopeWrapper) {
        // onEach runs the CoroutineTask for each value the flow emits, including the current value
        // when collection starts, and launchIn starts that collection in the scope without
        // blocking the caller.
        FlowKt.launchIn(FlowKt.onEach(flowSource, new CoroutineTask(this, null, 2)), coroutineScopeWrapper);
    }
}
