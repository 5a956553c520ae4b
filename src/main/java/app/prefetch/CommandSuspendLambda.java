/*
 * Suspend lambda run for each incoming general command message. Depending on action, it raises,
 * lowers, mutes, unmutes or toggles the volume on the panel view reached through
 * RemoteControlViewModel.requireState(). It then launches a PrefetchCoroutine in the captured
 * scope with a per-action tag. The message itself is never read; only the action chosen at
 * construction decides the effect.
 */
package app.prefetch;

import app.audio.PanelView;
import app.coroutine2.SuspendLambdaBase;
import app.player.PlayerState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jellyfin.sdk.model.api.GeneralCommandMessage;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import vm.CoroutineLauncher;

import kotlin.ResultKt;

import kotlin.Unit;

public final class CommandSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final int action;
    /**
     * View model whose state supplies the PlayerState and its panel view; it is also passed on to
     * each PrefetchCoroutine.
     */
    public final RemoteControlViewModel $state;
    public final CoroutineScope scope;

    // action: 0 volume up, 1 volume down, 2 mute, 3 unmute, anything else toggles mute
    public CommandSuspendLambda(RemoteControlViewModel state, CoroutineScope scope, Continuation completion, int action) {
        super(2, completion);
        this.action = action;
        this.$state = state;
        this.scope = scope;
    }

    /**
     * Builds a fresh instance through create and runs its body at once, returning Unit whatever
     * invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object commandMessage, Object completion) {
        GeneralCommandMessage message = (GeneralCommandMessage) commandMessage;
        ((CommandSuspendLambda) create(message, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object commandMessage, Continuation completion) {
        // Actions 0 to 3 are copied as is; any other value, negative included, becomes 4, the
        // toggle case.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                return new CommandSuspendLambda(this.$state, this.scope, completion, action);
            default:
                return new CommandSuspendLambda(this.$state, this.scope, completion, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any volume change is made.
        ResultKt.throwOnFailure(obj);
        switch (action) {
            case 0:
                ((PanelView) ((PlayerState) this.$state.requireState()).panelView).volumeUp();
                // Prefetch tags run 1, 2, 4, 5 and 6 for actions 0, 1, 2, 3 and toggle; tag 3 is
                // not used here.
                CoroutineLauncher.launch(scope, null, null, new PrefetchCoroutine(this.$state, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                ((PanelView) ((PlayerState) this.$state.requireState()).panelView).volumeDown();
                CoroutineLauncher.launch(scope, null, null, new PrefetchCoroutine(this.$state, null, 2), 3);
                return Unit.INSTANCE;
            case 2:
                ((PanelView) ((PlayerState) this.$state.requireState()).panelView).mute();
                CoroutineLauncher.launch(scope, null, null, new PrefetchCoroutine(this.$state, null, 4), 3);
                return Unit.INSTANCE;
            case 3:
                ((PanelView) ((PlayerState) this.$state.requireState()).panelView).unmute();
                CoroutineLauncher.launch(scope, null, null, new PrefetchCoroutine(this.$state, null, 5), 3);
                return Unit.INSTANCE;
            default:
                // Reads the current mute state once, then applies the opposite; for example, muted
                // true leads to unmute.
                boolean muted = ((PanelView) ((PlayerState) this.$state.requireState()).panelView).isMuted();
                if (muted) {
                    ((PanelView) ((PlayerState) this.$state.requireState()).panelView).unmute();
                } else {
                    ((PanelView) ((PlayerState) this.$state.requireState()).panelView).mute();
                }
                CoroutineLauncher.launch(scope, null, null, new PrefetchCoroutine(this.$state, null, 6), 3);
                return Unit.INSTANCE;
        }
    }

}
