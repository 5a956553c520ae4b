/*
 * Holds the suspended state of OperationKind.processIndexWithFlag. On resume it stores the
 * incoming result and calls that method again with this frame.
 */
package app.playback.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessIndexWithFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationKind owner;

    public ProcessIndexWithFlagContinuation(OperationKind operationKind, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationKind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks the frame as resumed before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processIndexWithFlag(0, this, false);
    }
}
