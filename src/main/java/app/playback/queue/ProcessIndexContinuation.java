/*
 * Holds the suspended state of OperationKind.processIndex, keeping count and index across
 * suspension. On resume it stores the result and re-enters processIndex with itself.
 */
package app.playback.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessIndexContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public Object result;
    public int label;
    public final OperationKind owner;

    public ProcessIndexContinuation(OperationKind operationKind, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationKind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processIndex(0, this);
    }
}
