/*
 * Fling state built on a caller-supplied mapping function and three observable flags that all
 * start false. mapValue passes values through the mapper, isEnabled reads isVisible, and
 * collectInput runs the given block as a MutateBlock inside a context switch.
 */
package app.channelsync;

import app.coroutines.Concurrency;
import app.gestures.InputMutex;
import app.gestures.InputPriority;
import androidx.compose.runtime.MutableState;
import app.media.internal.StateFactory;
import app.tasks.MutateBlock;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlingStateHolder implements FlingState {
    public final Function1 mapper;
    public final DirectionTracker flingState;
    public final InputMutex state;
    public final MutableState isVisible;
    public final MutableState isExited;
    public final MutableState isScrollAnimating;

    public FlingStateHolder(Function1 function1) {
        this.mapper = function1;
        // DirectionTracker receives this before state and the three flags are assigned, so it must
        // not read them during its own construction.
        this.flingState = new DirectionTracker(this);
        this.state = new InputMutex();
        Boolean initial = Boolean.FALSE;
        this.isVisible = StateFactory.stateOf(initial);
        this.isExited = StateFactory.stateOf(initial);
        this.isScrollAnimating = StateFactory.stateOf(initial);
    }

    @Override // app.channelsync.FlingState
    public final float mapValue(float f) {
        // The mapper must return a Number; anything else fails the cast.
        return ((Number) this.mapper.invoke(f)).floatValue();
    }

    @Override // app.channelsync.FlingState
    public final boolean isEnabled() {
        return ((Boolean) this.isVisible.getValue()).booleanValue();
    }

    @Override // app.channelsync.FlingState
    public final Object collectInput(InputPriority inputPriority, Function2 function2, ContinuationImpl continuation) {
        // The suspension marker is passed back unchanged so the caller suspends; any completed
        // value is replaced by Unit.
        Object withContext = Concurrency.withContext(new MutateBlock(this, inputPriority, function2, null, 10), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
