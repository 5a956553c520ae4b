/*
 * Publishes ScanProgress events through one shared ScopeSignal created with DROP_OLDEST overflow.
 * collect emits and may suspend, isCached tries to emit without suspending, and flow exposes the
 * signal to subscribers.
 */
package app.state;

import app.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import app.flow.MutableFlowFactory;
import app.flow.ScopeSignal;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class EventChannel implements FlowSource {
    public final ScopeSignal events = MutableFlowFactory.create(16, 1, BufferOverflow.DROP_OLDEST);

    @Override
    public final Object collect(ScanProgress scanProgress, Continuation continuation) {
        Object result = this.events.emit(scanProgress, continuation);
        // A suspended emit passes COROUTINE_SUSPENDED back so the caller can be resumed later; any
        // other outcome is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final ScopeSignal flow() {
        return this.events;
    }

    @Override
    public final boolean isCached(ScanProgress scanProgress) {
        // Returns whether tryEmit accepted the event, not the result of any cache lookup.
        return this.events.tryEmit(scanProgress);
    }
}
