/*
 * A coroutine body that hides a hero holder's ratings block. The block is hidden only while the
 * holder still shows the same item and request and is ready, so a late run for an older item
 * changes nothing.
 */
package app.cards;

import android.view.View;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.home2.MediaKeys;
import app.items.UnifiedItem;

import kotlin.coroutines.Continuation;

import app.util2.AppUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SpinnerHideContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored and copied by create, but invokeSuspend does the same work whatever its value.
     */
    public final int mode;
    public final HeroViewHolder this$0;
    public final UnifiedItem $item;
    public final long $requestId;

    /**
     * The mode comes last in the argument list, and create passes it back in that position.
     */
    public SpinnerHideContinuation(HeroViewHolder heroViewHolder, UnifiedItem tmdbItem, long currentRequestId, Continuation continuation, int j) {
        super(2, continuation);
        this.mode = j;
        this.this$0 = heroViewHolder;
        this.$item = tmdbItem;
        this.$requestId = currentRequestId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpinnerHideContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpinnerHideContinuation(this$0, $item, $requestId, continuation, mode);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(obj);
        // The item key is built with MediaKeys.identityKey, the same way the ratings bind builds
        // it, so both paths accept or reject the same holder state.
        if (Intrinsics.areEqual(this$0.lastTitle, MediaKeys.identityKey($item)) && this$0.requestId == $requestId && this$0.isReady) {
            this$0.ratingsLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
