/*
 * Logs one observed Compose state value through Timber. Variant 0 reports the account card fields
 * of an AccountState, and any other variant reports a boolean switch and which handler owns it.
 * invoke builds a fresh instance through create and runs invokeSuspend on it at once. create
 * carries the same state object into that copy, and invokeSuspend reads it and writes one info
 * line with no suspension point.
 */
package app.settings;

import app.auth.AccountState;
import account.User;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Suspend lambda that logs a change of the observed settings state; the variant is chosen by {@link #switching}. */
public final class SettingsLogSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Every copy made in create shares this object. Its value must be an AccountState for variant
     * 0 and a Boolean for any other variant, or the casts below throw ClassCastException.
     */
    public final androidx.compose.runtime.MutableState stateFlow;
    public final int switching;

    public SettingsLogSuspendLambda(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation, int classId) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.switching = classId;
        this.stateFlow = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeObj, Object continuationObj) {
        // Both branches are identical. The body runs to completion within this call, and whatever
        // invokeSuspend returns is dropped in favour of Unit.
        switch (this.switching) {
            case 0: {
                final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeObj;
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObj;
                SettingsLogSuspendLambda lambda = (SettingsLogSuspendLambda) create(coroutineScope, continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeObj;
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObj;
                SettingsLogSuspendLambda lambda = (SettingsLogSuspendLambda) create(coroutineScope, continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // SuspendLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.switching) {
            case 0: {
                // create maps variant 0 to 0 and every other value to 1. A copy made from, say,
                // variant 5 therefore takes the same switch branch as the instance it came from.
                return new SettingsLogSuspendLambda(this.stateFlow, completion, 0);
            }
            default: {
                return new SettingsLogSuspendLambda(this.stateFlow, completion, 1);
            }
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        switch (this.switching) {
            case 0: {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the resumed result holds one; otherwise the result value
                // is ignored.
                kotlin.ResultKt.throwOnFailure(result);
                final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                final List list = SettingsScreenKt.settingsKeys;
                final Boolean loggedIn = ((AccountState) this.stateFlow.getValue()).isLoggedIn;
                final Boolean recoverable = ((AccountState) this.stateFlow.getValue()).hasRecoverableSession;
                final User user = ((AccountState) this.stateFlow.getValue()).user;
                // A null user logs userId=null instead of throwing.
                final Long loggedInUserId = user != null ? new Long(user.getId()) : null;
                // The four %s placeholders take the four array items in order, and a null item
                // prints as null.
                logger.i("[SettingsGrid][Account] account card updated loggedIn=%s recoverable=%s userId=%s needsRelogin=%s", new Object[]{loggedIn, recoverable, loggedInUserId, ((AccountState) this.stateFlow.getValue()).needsRelogin});
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                final Object value = this.stateFlow.getValue();
                // The value is cast to Boolean, so a non-Boolean value throws ClassCastException
                // and null throws NullPointerException on unboxing. True logs owner ZoneRouter,
                // and false logs Legacy.
                final String owner = ((Boolean) this.stateFlow.getValue()).booleanValue() ? "ZoneRouter" : "Legacy";
                // This line builds the message by concatenation rather than format arguments, so
                // the value prints through its toString.
                logger.i("[PelroBexPilot][L1] switch changed enabled=" + value + " owner=" + owner);
                return Unit.INSTANCE;
            }
        }
    }
}
