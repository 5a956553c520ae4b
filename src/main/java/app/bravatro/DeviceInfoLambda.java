/*
 * Runs one of three short suspend blocks against a ReadingController, chosen by index. Block 0
 * fills an ActivityManager.MemoryInfo from the owner's activity manager and returns it. Blocks 1
 * and 2 call owner.load with false or true and return what MediaUtilsKt.webViewDisabledReason
 * makes of that result. invoke builds a fresh instance through create, with the same owner and
 * index, and runs invokeSuspend on it at once with Unit. No branch suspends, so each one returns
 * its value directly.
 */
package app.bravatro;

import android.app.ActivityManager;

import app.media.MediaUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// One class backs three suspend blocks; index selects which one runs.
public final class DeviceInfoLambda extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in invoke, create and invokeSuspend; any value other than 0 or 1 behaves
     * like 2.
     */
    public final int index;
    public final ReadingController owner;

    public DeviceInfoLambda(ReadingController owner, Continuation continuation, int index) {
        // Arity 2 matches the Function2 call shape of (scope, continuation).
        super(2, continuation);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int caseIndex = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) continuation;
        // All three branches are the same, because the chosen block travels in the index that
        // create copies.
        switch (caseIndex) {
            case 0:
                return ((DeviceInfoLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DeviceInfoLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeviceInfoLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored. The copy keeps owner and index and is bound to the new
        // continuation, so an index of 5 comes back as 2.
        switch (this.index) {
            case 0:
                return new DeviceInfoLambda(this.owner, continuation, 0);
            case 1:
                return new DeviceInfoLambda(this.owner, continuation, 1);
            default:
                return new DeviceInfoLambda(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int caseIndex = this.index;
        ReadingController reader = this.owner;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the block is resumed with a failure result; on a first run the value
                // is Unit and this passes.
                ResultKt.throwOnFailure(value);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                // getMemoryInfo fills the passed object in place, so the new instance returned
                // here holds the readings.
                reader.activityManager.getMemoryInfo(info);
                return info;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                // Differs from the default branch only in the boolean given to load.
                return MediaUtilsKt.webViewDisabledReason(reader.load(false));
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                return MediaUtilsKt.webViewDisabledReason(reader.load(true));
            }
        }
    }
}
