/*
 * Connects a server session's websocket to local playback control. bindCommands subscribes to
 * playstate messages and to six general command types. Each subscription is its own flow launched
 * in the given scope, so all of them run until that scope is cancelled, and a slow handler on one
 * does not hold up the others. Volume step, mute, unmute and toggle go to CommandAction with ids 0
 * to 4, while playstate messages and SET_VOLUME go to MediaIdentity. release hands its work to a
 * LaunchBlock on the IO dispatcher.
 */
package app.commands;

import androidx.lifecycle.Lifecycle;

import app.auth.callback.ManagedState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Reflection;

import app.media.sync.LaunchBlock;

import playback.PlaybackReporter;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jellyfin.sdk.api.client.ApiClient;

import org.jellyfin.sdk.api.sockets.SubscriptionExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.collections.SetsKt;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;
import org.jellyfin.sdk.model.api.GeneralCommandType;
import org.jellyfin.sdk.model.api.PlaystateMessage;

public final class RemoteControlService extends ManagedState {
    /**
     * The session whose websocket bindCommands subscribes to.
     */
    public final ApiClient container;
    public final Lifecycle lifecycle;
    public final PlaybackReporter playbackManager;

    public RemoteControlService(ApiClient apiSession, PlaybackReporter playbackReporter, Lifecycle lifecycle) {
        this.container = apiSession;
        this.playbackManager = playbackReporter;
        this.lifecycle = lifecycle;
    }

    /**
     * The constructor does not call this method, so it must be called with a live scope after
     * construction. A second call adds a second set of subscriptions, and every command would then
     * be handled twice.
     */
    public static final void bindCommands(RemoteControlService remoteControlService, CoroutineScope coroutineScope) {
        ApiClient apiSession = remoteControlService.container;
        FlowKt.launchIn(FlowKt.onEach(apiSession.getWebSocket().subscribe(Reflection.getOrCreateKotlinClass(PlaystateMessage.class)), new MediaIdentity(coroutineScope, remoteControlService, (Continuation) null)), coroutineScope);
        // A single-type set makes each flow deliver only its own command, which is why
        // CommandAction never checks the message type.
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.VOLUME_UP)), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 0)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.VOLUME_DOWN)), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 1)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.SET_VOLUME)), new MediaIdentity(remoteControlService, coroutineScope, (Continuation) null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.MUTE)), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 2)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.UNMUTE)), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 3)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(SubscriptionExtensionsKt.subscribeGeneralCommands(apiSession.getWebSocket(), SetsKt.setOf(GeneralCommandType.TOGGLE_MUTE)), new CommandAction(remoteControlService, coroutineScope, (Continuation) null, 4)), coroutineScope);
    }

    @Override
    public final void release() {
        // Reads the default dispatcher, then launches the task on the IO dispatcher
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs in the service's own coroutine scope rather than the command scope, and returns
        // without waiting for the launched work.
        BuildersKt.launch(getCoroutineScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LaunchBlock(this, (Continuation) null, 27));
    }
}
