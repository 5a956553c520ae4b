/*
 * One suspend-lambda class serves three coroutine bodies on MiteNexController, chosen by kind.
 * Kind 0 fills a fresh ActivityManager.MemoryInfo from the owner's activity manager. Kind 1
 * returns collectDeviceCapabilities(false), and any other kind returns
 * collectDeviceCapabilities(true). invoke copies the lambda through create with the new
 * continuation and runs invokeSuspend once. No body suspends, so each result is returned straight
 * from that first run.
 */
package app.mitenex.ui;

import android.app.ActivityManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MemoryInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body. 0 gives memory info, 1 gives capabilities with false, and any other value
     * gives capabilities with true.
     */
    public final int kind;
    public final MiteNexController owner;

    public MemoryInfoLoader(final MiteNexController owner, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        final int kind = this.kind;
        final CoroutineScope coroutineScope = (CoroutineScope) object;
        final Continuation continuation = (Continuation) object2;
        // All three branches do the same thing: copy with the given continuation, then start the
        // copy with Unit.
        switch (kind) {
            case 0: {
                return ((MemoryInfoLoader) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((MemoryInfoLoader) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((MemoryInfoLoader) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Any kind other than 0 and 1 becomes 2, which still reaches the default branch of
        // invokeSuspend.
        switch (this.kind) {
            case 0: {
                return new MemoryInfoLoader(owner, continuation, 0);
            }
            case 1: {
                return new MemoryInfoLoader(owner, continuation, 1);
            }
            default: {
                return new MemoryInfoLoader(owner, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final MemoryInfoLoader loader = this;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed Result. COROUTINE_SUSPENDED is never
        // returned, since no branch suspends.
        ResultKt.throwOnFailure(o);
        switch (kind) {
            case 0: {
                // A new MemoryInfo is made on each run, so two runs never hand out the same
                // instance.
                final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                loader.owner.activityManager.getMemoryInfo(memoryInfo);
                return memoryInfo;
            }
            case 1: {
                return loader.owner.collectDeviceCapabilities(false);
            }
            default: {
                return loader.owner.collectDeviceCapabilities(true);
            }
        }
    }
}
