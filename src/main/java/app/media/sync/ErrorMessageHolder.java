/*
 * Holds a nullable message state for a fetch listener. notifyFailure updates that state, and
 * getMessage hands observers a read-only view of it.
 */
package app.media.sync;

import events.Sentinel;
import flow.MutableFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageHolder implements FetchListener {
    public final MutableStateFlow messageState = MutableFlowFactory.create(null);

    @Override // app.media.sync.FetchListener
    public final void notifyFailure() {
        MutableStateFlow mutableStateFlow = this.messageState;
        // A state still holding the UNSET sentinel is first set back to null, so the emit call
        // below starts from null.
        if (Intrinsics.areEqual(mutableStateFlow.getValue(), Sentinel.UNSET)) {
            mutableStateFlow.setValue(null);
        }
        mutableStateFlow.getClass();
        mutableStateFlow.emit(null, Sentinel.UNSET);
    }

    @Override // app.media.sync.FetchListener
    public final ReadOnlyStateFlow getMessage() {
        return MutableFlowFactory.asReadOnly(this.messageState);
    }
}
