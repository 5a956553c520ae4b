/*
 * Runs a one-shot coroutine body that reacts to a change in window focus. It reads the window's
 * current focus and compares it with the value remembered in a boolean state. When the two differ,
 * it calls PlayerOverlayVisibility.show with two further states, a coroutine scope and the
 * generation number. It then stores the current focus, so the next run compares against that.
 * create builds a fresh instance from the stored fields for each start, and invoke runs that
 * instance's body directly.
 */
package app.media3;

import overlay.PlayerOverlayVisibility;


import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;






import app.util2.AppUtils;

import kotlin.Unit;


import androidx.compose.ui.platform.WindowInfo;


import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.CoroutineSingletons;




import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;


public final class DetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which body runs; only kind 0 has one here, and create and invokeSuspend throw
     * IllegalStateException for any other value.
     */
    public final int switching_field;
    /**
     * Passed unchanged as the last argument to PlayerOverlayVisibility.show.
     */
    public final long generation;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kind 0 this holds the coroutine scope that invokeSuspend passes to
     * PlayerOverlayVisibility.show.
     */
    public final Object tmdb;

    /**
     * General constructor: each argument goes to the field of the same position, and i becomes the
     * kind.
     */
    public DetailLoadCoroutine(long j, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Continuation continuation, int i) {
        super(2, continuation);
        this.switching_field = i;
        this.generation = j;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.tmdb = obj5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                // The argument order matches the kind 0 constructor, which takes tmdb third and
                // third and fourth after it, so each field lands back in the same slot in the
                // copy; only the continuation is new.
                return new DetailLoadCoroutine((WindowInfo) this.first, (MutableState) this.second, (CoroutineScope) this.tmdb, (MutableState) this.third, (MutableState) this.fourth, this.generation, continuation);
            default:
                // Kinds 1 to 4 are in DetailLoadCoroutineLeftovers (nothing builds them).
                throw new IllegalStateException("DetailLoadCoroutine kind " + this.switching_field);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                // A fresh instance runs the body against the new continuation; its result is
                // discarded and Unit is returned.
                DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                detailLoadCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                detailLoadCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                detailLoadCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                detailLoadCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                detailLoadCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.switching_field) {
            case 0: {
                // The incoming result is checked before any state is read or written.
                AppUtils.throwIfFailed(result);
                WindowInfo z3 = (WindowInfo) this.first;
                boolean current = z3.isWindowFocused();
                MutableState booleanState = (MutableState) this.second;
                // Example: if the remembered value is false and the window is now focused, true
                // differs from false and the overlay is shown; a later run while still focused
                // compares true with true and does nothing.
                if (current != ((Boolean) booleanState.getValue()).booleanValue()) {
                    PlayerOverlayVisibility.show((MutableState) this.third, (MutableState) this.fourth, (CoroutineScope) this.tmdb, this.generation);
                }
                // Focus is read again here rather than reusing current, so the stored value
                // matches the window at the moment it is written.
                booleanState.setValue(z3.isWindowFocused());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DetailLoadCoroutine kind " + this.switching_field);
        }
    }

    /**
     * Kind 0 constructor; its parameters come in a different order from the general one, with the
     * scope third and the generation last, and each goes to the field invokeSuspend later reads.
     */
    public DetailLoadCoroutine(WindowInfo z3, MutableState booleanState, CoroutineScope coroutineScope, MutableState booleanState2, MutableState booleanState3, long j, Continuation continuation) {
        super(2, continuation);
        this.switching_field = 0;
        this.first = z3;
        this.second = booleanState;
        this.tmdb = coroutineScope;
        this.third = booleanState2;
        this.fourth = booleanState3;
        this.generation = j;
    }
}
