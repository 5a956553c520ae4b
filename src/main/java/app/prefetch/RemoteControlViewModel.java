/*
 * Holds the API client, playback reporter and a saved-state handle, and wires remote-control
 * messages from the client's socket to handlers. observeCommands builds seven pipelines in one
 * pattern. Each takes a socket from the client and selects a message class. It optionally filters
 * general commands by one command type. It then pairs the stream with a handler in a CommandFlow
 * and passes it to FlowUtils.launchIn with the host scope. release hands cleanup work to a
 * BackgroundTask on IoDispatcher.IO.
 */
package app.prefetch;

import androidx.lifecycle.a0_2;

import app.background.BackgroundTask;

import app.command.FilteredCommandFlow;

import app.connection.SocketMessageSource;

import playback.PlaybackReporter;

import app.scoped.base.ManagedStateBase;

import bn.ManagedScope;

import dn.IoDispatcher;

import java.util.Set;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;
import org.jellyfin.sdk.model.api.GeneralCommandType;
import org.jellyfin.sdk.model.api.PlaystateMessage;

import uj.e0_2;

import kotlinx.coroutines.CoroutineScope;
import vm.CoroutineLauncher;

import org.jellyfin.sdk.api.client.ApiClient;

import ym.CommandFlow;
import ym.FlowUtils;
import ym.MessageFlow;

public final class RemoteControlViewModel extends ManagedStateBase {
    /**
     * The ApiClient whose getSocket() feeds every pipeline in observeCommands; the socket is
     * fetched afresh for each pipeline rather than reused.
     */
    public final ApiClient scopeProvider;
    public final PlaybackReporter playbackRepository;
    public final a0_2 savedStateHandle;

    public RemoteControlViewModel(ApiClient scopeProvider, PlaybackReporter playbackRepository, a0_2 savedStateHandle) {
        this.scopeProvider = scopeProvider;
        this.playbackRepository = playbackRepository;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Static and takes the view model explicitly; it builds and launches the pipelines, then
     * returns.
     */
    public static final void observeCommands(RemoteControlViewModel viewModel, CoroutineScope host) {
        ApiClient scopeProvider = viewModel.scopeProvider;
        SocketMessageSource socket = scopeProvider.getSocket();
        // reflection.b is applied to each message class passed to messagesOf below, and the same
        // reflection object serves all seven pipelines.
        uj.f0_2 reflection = e0_2.a;
        MessageFlow playstateMessages = socket.messagesOf(reflection.b(PlaystateMessage.class));
        // Playstate messages are not filtered by command type and go straight to a
        // MessageHandlerLambda built with host first and the view model second.
        MessageHandlerLambda playstateHandler = new MessageHandlerLambda(host, viewModel, null);
        FlowUtils.launchIn(new CommandFlow(playstateMessages, playstateHandler), host);

        SocketMessageSource volumeUpSocket = scopeProvider.getSocket();
        Set volumeUpTypes = kotlin.collections.e0_2.v(GeneralCommandType.VOLUME_UP);
        MessageFlow volumeUpMessages = volumeUpSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        // Each filtered pipeline passes its own number, 2 through 7, as FilteredCommandFlow's
        // third argument.
        FilteredCommandFlow volumeUpCommands = new FilteredCommandFlow(volumeUpMessages, volumeUpTypes, 2);
        // Volume up pairs with CommandSuspendLambda action 0; the later blocks use actions 1, 2, 3
        // and 4 in the same order as their command types.
        CommandSuspendLambda volumeUpHandler = new CommandSuspendLambda(viewModel, host, null, 0);
        FlowUtils.launchIn(new CommandFlow(volumeUpCommands, volumeUpHandler), host);

        SocketMessageSource volumeDownSocket = scopeProvider.getSocket();
        Set volumeDownTypes = kotlin.collections.e0_2.v(GeneralCommandType.VOLUME_DOWN);
        MessageFlow volumeDownMessages = volumeDownSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        FilteredCommandFlow volumeDownCommands = new FilteredCommandFlow(volumeDownMessages, volumeDownTypes, 3);
        CommandSuspendLambda volumeDownHandler = new CommandSuspendLambda(viewModel, host, null, 1);
        FlowUtils.launchIn(new CommandFlow(volumeDownCommands, volumeDownHandler), host);

        SocketMessageSource setVolumeSocket = scopeProvider.getSocket();
        Set setVolumeTypes = kotlin.collections.e0_2.v(GeneralCommandType.SET_VOLUME);
        MessageFlow setVolumeMessages = setVolumeSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        FilteredCommandFlow setVolumeCommands = new FilteredCommandFlow(setVolumeMessages, setVolumeTypes, 4);
        // SET_VOLUME has no CommandSuspendLambda action, so it goes to a MessageHandlerLambda
        // built with the view model first and host second, the reverse of the playstate handler.
        MessageHandlerLambda setVolumeHandler = new MessageHandlerLambda(viewModel, host, null);
        FlowUtils.launchIn(new CommandFlow(setVolumeCommands, setVolumeHandler), host);

        SocketMessageSource muteSocket = scopeProvider.getSocket();
        Set muteTypes = kotlin.collections.e0_2.v(GeneralCommandType.MUTE);
        MessageFlow muteMessages = muteSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        FilteredCommandFlow muteCommands = new FilteredCommandFlow(muteMessages, muteTypes, 5);
        CommandSuspendLambda muteHandler = new CommandSuspendLambda(viewModel, host, null, 2);
        FlowUtils.launchIn(new CommandFlow(muteCommands, muteHandler), host);

        SocketMessageSource unmuteSocket = scopeProvider.getSocket();
        Set unmuteTypes = kotlin.collections.e0_2.v(GeneralCommandType.UNMUTE);
        MessageFlow unmuteMessages = unmuteSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        FilteredCommandFlow unmuteCommands = new FilteredCommandFlow(unmuteMessages, unmuteTypes, 6);
        CommandSuspendLambda unmuteHandler = new CommandSuspendLambda(viewModel, host, null, 3);
        FlowUtils.launchIn(new CommandFlow(unmuteCommands, unmuteHandler), host);

        SocketMessageSource toggleMuteSocket = scopeProvider.getSocket();
        Set toggleMuteTypes = kotlin.collections.e0_2.v(GeneralCommandType.TOGGLE_MUTE);
        MessageFlow toggleMuteMessages = toggleMuteSocket.messagesOf(reflection.b(GeneralCommandMessage.class));
        FilteredCommandFlow toggleMuteCommands = new FilteredCommandFlow(toggleMuteMessages, toggleMuteTypes, 7);
        // TOGGLE_MUTE uses action 4, whose handler reads isMuted and flips it.
        CommandSuspendLambda toggleMuteHandler = new CommandSuspendLambda(viewModel, host, null, 4);
        FlowUtils.launchIn(new CommandFlow(toggleMuteCommands, toggleMuteHandler), host);
    }

    @Override
    public final void release() {
        // Gets the managed scope from the base class and launches BackgroundTask with this view
        // model and tag 22 on IoDispatcher.IO.
        ManagedScope scope = requireScope();
        CoroutineLauncher.launch(scope, IoDispatcher.IO, null, new BackgroundTask(this, null, 22), 2);
    }
}
