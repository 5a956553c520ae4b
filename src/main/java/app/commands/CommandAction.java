/*
 * Handles remote volume and mute commands that arrive over the server websocket. A single lambda
 * class covers five actions, and commandId chooses which one runs.
 * RemoteControlService.bindCommands hands one instance to each command flow's onEach. For each
 * message, invoke clones that instance through create with the new continuation and then runs
 * invokeSuspend at once. Each action reads the service state as a SubtitlePanel and changes its
 * PanelSurface root. It then launches a RefreshCoroutine in the shared scope without waiting for
 * it to finish.
 */
package app.commands;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import panels.PanelSurface;

import app.subtitles.SubtitlePanel;


import kotlin.coroutines.Continuation;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;

public final class CommandAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the action: 0 is volume up, 1 volume down, 2 mute and 3 unmute, and any other value
     * toggles mute. bindCommands passes 4 for the toggle.
     */
    public final int commandId;
    public final RemoteControlService service;
    /**
     * The scope that receives each follow-up RefreshCoroutine. Every clone made by create keeps
     * it, so refreshes start in the same scope as the subscription.
     */
    public final CoroutineScope scope;

    public CommandAction(RemoteControlService remoteControlService, CoroutineScope coroutineScope, Continuation continuation, int i) {
        // Arity 2 matches invoke(message, continuation).
        super(2, continuation);
        this.commandId = i;
        this.service = remoteControlService;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GeneralCommandMessage message = (GeneralCommandMessage) obj;
        Continuation continuation = (Continuation) obj2;
        CommandAction action;
        switch (this.commandId) {
            case 0:
                // A fresh instance per message gives each delivery its own continuation. The
                // message itself is not stored, so only commandId decides what happens.
                action = (CommandAction) create(message, continuation);
                // Every branch of invokeSuspend returns Unit without suspending, so the panel
                // change has been made by the time invoke returns.
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                action = (CommandAction) create(message, continuation);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                action = (CommandAction) create(message, continuation);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                action = (CommandAction) create(message, continuation);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                action = (CommandAction) create(message, continuation);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is not kept; the clone carries over only the continuation and the
        // captured service and scope. An unknown id becomes 4, which invokeSuspend also treats as
        // the toggle.
        switch (this.commandId) {
            case 0:
                return new CommandAction(this.service, this.scope, continuation, 0);
            case 1:
                return new CommandAction(this.service, this.scope, continuation, 1);
            case 2:
                return new CommandAction(this.service, this.scope, continuation, 2);
            case 3:
                return new CommandAction(this.service, this.scope, continuation, 3);
            default:
                return new CommandAction(this.service, this.scope, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.commandId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before anything touches
                // the panel.
                kotlin.ResultKt.throwOnFailure(obj);
                // getState must hold a SubtitlePanel whose root is a PanelSurface. Otherwise these
                // casts throw ClassCastException.
                SubtitlePanel subtitlePanel = (SubtitlePanel) this.service.getState();
                ((PanelSurface) subtitlePanel.root).increaseVolume();
                RemoteControlService remoteControlService = this.service;
                // launch returns at once, so the handler ends before the refresh runs. The last
                // argument differs per action: 1 here, then 2, 4, 5 and 6 below.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(remoteControlService, (Continuation) null, 1));
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                SubtitlePanel subtitlePanel2 = (SubtitlePanel) this.service.getState();
                ((PanelSurface) subtitlePanel2.root).decreaseVolume();
                RemoteControlService remoteControlService2 = this.service;
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(remoteControlService2, (Continuation) null, 2));
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                SubtitlePanel subtitlePanel3 = (SubtitlePanel) this.service.getState();
                ((PanelSurface) subtitlePanel3.root).mute();
                RemoteControlService remoteControlService3 = this.service;
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(remoteControlService3, (Continuation) null, 4));
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                SubtitlePanel subtitlePanel4 = (SubtitlePanel) this.service.getState();
                ((PanelSurface) subtitlePanel4.root).unmute();
                RemoteControlService remoteControlService4 = this.service;
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(remoteControlService4, (Continuation) null, 5));
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                SubtitlePanel subtitlePanel5 = (SubtitlePanel) this.service.getState();
                // The mute state is read once and picks the branch. For example, a muted surface
                // gets unmute(). Both outcomes reach the same refresh launch.
                boolean muted = ((PanelSurface) subtitlePanel5.root).isMuted();
                if (muted) {
                    SubtitlePanel subtitlePanel6 = (SubtitlePanel) this.service.getState();
                    ((PanelSurface) subtitlePanel6.root).unmute();
                } else {
                    if (muted) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SubtitlePanel subtitlePanel7 = (SubtitlePanel) this.service.getState();
                    ((PanelSurface) subtitlePanel7.root).mute();
                }
                RemoteControlService remoteControlService5 = this.service;
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(remoteControlService5, (Continuation) null, 6));
                return Unit.INSTANCE;
        }
    }
}
