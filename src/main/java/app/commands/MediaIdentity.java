package app.commands;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;
import org.jellyfin.sdk.model.api.PlaystateMessage;
import org.jellyfin.sdk.model.api.PlaystateRequest;

import app.subtitles.SubtitlePanel;

import panels.PanelSurface;

import player.PlaybackState;

/**
 * The remote-control handlers of RemoteControlService.bindCommands that act on the player state
 * itself, written from that caller (the tree lacks the class). Built with the scope first, it takes
 * a socket PlaystateMessage: stop, pause, unpause, play/pause and seek act on the player state;
 * the other commands (next, previous, rewind, fast forward) have no target here and are logged.
 * Built with the service first, it takes the SET_VOLUME general command and sets the panel's volume
 * to its "Volume" argument (0-100). Like CommandAction, each then launches the reporter refresh
 * (RefreshCoroutine, with the two ids CommandAction leaves free: 0 and 3). The message is handled
 * on the main thread without suspending, so invoke returns Unit at once.
 */
public final class MediaIdentity implements Function2<Object, Object, Object> {
    public final boolean playstate;
    public final RemoteControlService service;
    public final CoroutineScope scope;

    public MediaIdentity(CoroutineScope scope, RemoteControlService service, Continuation continuation) {
        this.playstate = true;
        this.service = service;
        this.scope = scope;
    }

    public MediaIdentity(RemoteControlService service, CoroutineScope scope, Continuation continuation) {
        this.playstate = false;
        this.service = service;
        this.scope = scope;
    }

    /**
     * The socket's messages arrive on the collector's dispatcher (RemoteControlService binds on the IO dispatcher),
     * while the player is driven from the main thread: the command runs in the service's own scope, the player
     * host's main-thread scope.
     */
    @Override
    public final Object invoke(Object message, Object continuation) {
        BuildersKt.launch(this.service.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, next) -> apply(message));
        return Unit.INSTANCE;
    }

    private Object apply(Object message) {
        SubtitlePanel state = (SubtitlePanel) this.service.getState();
        if (this.playstate) {
            PlaystateRequest request = ((PlaystateMessage) message).getData();
            if (request == null) {
                return Unit.INSTANCE;
            }
            switch (request.getCommand()) {
                case STOP:
                    state.stop();
                    break;
                case PAUSE:
                    state.pauseHost();
                    break;
                case UNPAUSE:
                    state.release();
                    break;
                case PLAY_PAUSE:
                    if (state.getPlaybackStateFlow().getValue() == PlaybackState.PLAYING) {
                        state.pauseHost();
                    } else {
                        state.release();
                    }
                    break;
                case SEEK:
                    Long ticks = request.getSeekPositionTicks();
                    // Server positions are in ticks of 100 ns.
                    state.seekTo(ticks != null ? ticks / 10000L : 0L);
                    break;
                default:
                    timber.log.Timber.Forest.w("Remote playstate command %s is not handled", request.getCommand());
                    return Unit.INSTANCE;
            }
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(this.service, (Continuation) null, 0));
        } else {
            Map<String, String> arguments = ((GeneralCommandMessage) message).getData() != null
                    ? ((GeneralCommandMessage) message).getData().getArguments() : null;
            String volume = arguments != null ? arguments.get("Volume") : null;
            Integer percent = volume != null ? kotlin.text.StringsKt.toIntOrNull(volume) : null;
            if (percent == null) {
                return Unit.INSTANCE;
            }
            ((PanelSurface) state.root).setVolume(percent);
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(this.service, (Continuation) null, 3));
        }
        return Unit.INSTANCE;
    }
}
