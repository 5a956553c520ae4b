package app.commands;

import androidx.lifecycle.z_2;

import app.auth.callback.ManagedState;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;

import app.flow.CollectingFlow;
import app.flow.MutableFlowFactory;

import kotlin.jvm.internal.Reflection;

import app.media.sync.RetryDelayTask;

import playback.PlaybackReporter;

import app.schedulers.CoroutineDispatchers;
import app.schedulers.IoDispatcher;

import org.jellyfin.sdk.api.client.ApiClient;

import commands.CommandFilter;

import kotlin.coroutines.Continuation;

import kotlin.collections.d0_2;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;
import org.jellyfin.sdk.model.api.GeneralCommandType;
import org.jellyfin.sdk.model.api.PlaystateMessage;

/**
 * Connects server socket messages to local playback and volume control, using the session,
 * reporter and lifecycle given at construction.
 */
public final class RemoteControlService extends ManagedState {
    public final ApiClient container;
    public final z_2 lifecycle;
    public final PlaybackReporter playbackManager;

    public RemoteControlService(ApiClient apiSession, PlaybackReporter playbackReporter, z_2 lifecycle) {
        this.container = apiSession;
        this.playbackManager = playbackReporter;
        this.lifecycle = lifecycle;
    }

    /**
     * Each command type gets its own subscription filtered to exactly one GeneralCommandType, so a
     * message reaches only one handler. All collectors are launched in coroutineScope.
     */
    public static final void bindCommands(RemoteControlService remoteControlService, CoroutineScope coroutineScope) {
        ApiClient apiSession = remoteControlService.container;
        // Playstate messages bypass the command filter and go straight to MediaIdentity.
        MutableFlowFactory.launchIn(new CollectingFlow(apiSession.socket().messagesOf(Reflection.factory.classOf(PlaystateMessage.class)), new MediaIdentity(coroutineScope, remoteControlService, (Continuation) null)), coroutineScope);
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.VOLUME_UP), 2), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 0)), coroutineScope);
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.VOLUME_DOWN), 3), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 1)), coroutineScope);
        // SET_VOLUME is handled by MediaIdentity, not CommandAction. The other commands map to
        // CommandAction ids 0 to 4 in the order up, down, mute, unmute, toggle.
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.SET_VOLUME), 4), new MediaIdentity(remoteControlService, coroutineScope, (Continuation) null)), coroutineScope);
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.MUTE), 5), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 2)), coroutineScope);
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.UNMUTE), 6), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 3)), coroutineScope);
        MutableFlowFactory.launchIn(new CollectingFlow(new CommandFilter(apiSession.socket().messagesOf(Reflection.factory.classOf(GeneralCommandMessage.class)), d0_2.v(GeneralCommandType.TOGGLE_MUTE), 7), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 4)), coroutineScope);
    }

    @Override
    public final void release() {
        // Reads the default dispatcher, then launches the task on the IO dispatcher
        CoroutineDispatchers defaultDispatcher = Dispatchers.DEFAULT;
        // Cleanup is launched on the IO dispatcher in the service's own scope instead of running
        // on the caller's thread.
        CoroutineLauncher.launch(getScope(), IoDispatcher.INSTANCE, null, new RetryDelayTask(this, (Continuation) null, 27), 2);
    }
}
