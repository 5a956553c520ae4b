/*
 * Holds a delta callback and the observable state of a drag: whether one is running and which
 * direction the last consumed delta took. drag runs the caller's block through a SuspendTask at
 * the requested priority. dispatchRawDelta calls onDelta directly and, unlike the consumer, leaves
 * the direction flags alone.
 */
package app.compose.pipeline;

import app.compose.runtime.ComposeState;
import app.compose.runtime.ObservableBoolean;
import app.coroutines.ScopeActiveKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.ui.dispatch.SuspendTask;
import coroutines2.MutatePriority;
import coroutines2.Mutex;

public final class DraggableState implements RemoveFileContinuation {

    public final Function1 onDelta;
    public final DragDeltaConsumer deltaConsumer;
    public final Mutex dragMutex;
    public final ObservableBoolean isDraggingState;
    public final ObservableBoolean isForwardState;
    public final ObservableBoolean isBackwardState;

    public DraggableState(Function1 onDelta) {
        this.onDelta = onDelta;
        // The consumer keeps a back-reference to this object, which is why it is created after
        // onDelta is assigned.
        this.deltaConsumer = new DragDeltaConsumer(this);
        this.dragMutex = new Mutex();
        Boolean f = Boolean.FALSE;
        // All three flags share the same initial FALSE value.
        this.isDraggingState = ComposeState.mutableStateOf(f);
        this.isForwardState = ComposeState.mutableStateOf(f);
        this.isBackwardState = ComposeState.mutableStateOf(f);
    }

    @Override
    public boolean isDragging() {
        return (Boolean) this.isDraggingState.getValue();
    }

    @Override
    public Object drag(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        // A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends; any other
        // completion value is replaced with Unit.
        Object c = ScopeActiveKt.withScope(new SuspendTask(this, mutatePriority, function2, null, 12), continuation);
        if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return c;
        }
        return Unit.INSTANCE;
    }

    @Override
    public float dispatchRawDelta(float f) {
        return ((Number) this.onDelta.invoke(Float.valueOf(f))).floatValue();
    }
}
