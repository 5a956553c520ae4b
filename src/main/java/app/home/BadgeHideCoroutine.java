/*
 * A suspendable block that hides the ratings container of a DetailState, but only if that state
 * still shows the same trailer item and request and is still active. create copies the captured
 * state, item, request id and kind into a fresh instance bound to a new continuation, and invoke
 * calls create and then runs invokeSuspend on that copy. The kind value picks a switch branch, and
 * all three branches in create, invoke and invokeSuspend run the same steps.
 */
package app.home;

import app.home2.MediaKeys;
import app.trailer.TrailerItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeHideCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Detail view state that invokeSuspend both checks and updates; its fields are read when the
     * block runs, not when it is built.
     */
    public final DetailState holder;
    public final TrailerItem item;
    /**
     * Token captured at launch; if state.requestToken no longer equals it when the block runs,
     * nothing is hidden.
     */
    public final long requestId;
    /**
     * Chooses the switch branch; only 0 and 1 are named, and any other value takes the default
     * branch.
     */
    public final int kind;

    public BadgeHideCoroutine(DetailState detailState, TrailerItem trailerItem, long requestId, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.holder = detailState;
        this.item = trailerItem;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0: {
                // invoke never runs this instance itself: it builds a fresh copy through create,
                // runs it, and returns y0_2.a.
                BadgeHideCoroutine coroutine = (BadgeHideCoroutine) create(scope, continuation);
                y0_2 unit = y0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BadgeHideCoroutine coroutine = (BadgeHideCoroutine) create(scope, continuation);
                y0_2 unit = y0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                BadgeHideCoroutine coroutine = (BadgeHideCoroutine) create(scope, continuation);
                y0_2 unit = y0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BadgeHideCoroutine(this.holder, this.item, this.requestId, continuation, 0);
            case 1:
                return new BadgeHideCoroutine(this.holder, this.item, this.requestId, continuation, 1);
            default:
                return new BadgeHideCoroutine(this.holder, this.item, this.requestId, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        y0_2 unit = y0_2.a;
        long requestId = this.requestId;
        TrailerItem item = this.item;
        DetailState state = this.holder;
        // Hides the ratings row if the holder still shows this request.
        switch (i) {
            case 0:
                x6.c_2.j0(result);
                // All three must hold: itemId equals the identity key of the captured item, the
                // token matches requestId, and the state is active. For example, if requestId is 5
                // but the holder now has token 6, the row is left as it is.
                if (Intrinsics.areEqual(state.itemId, MediaKeys.identityKey(item)) && state.requestToken == requestId && state.active) {
                    // 8 is GONE, so the ratings row gives up its layout space as well as becoming
                    // invisible.
                    state.ratingsContainer.setVisibility(8);
                }
                return unit;
            case 1:
                x6.c_2.j0(result);
                if (Intrinsics.areEqual(state.itemId, MediaKeys.identityKey(item)) && state.requestToken == requestId && state.active) {
                    state.ratingsContainer.setVisibility(8);
                }
                return unit;
            default:
                x6.c_2.j0(result);
                if (Intrinsics.areEqual(state.itemId, MediaKeys.identityKey(item)) && state.requestToken == requestId && state.active) {
                    state.ratingsContainer.setVisibility(8);
                }
                return unit;
        }
    }
}
