/*
 * Holds the suspended state of OperationKind.processFlag. On resume it stores the result, marks
 * label and re-enters processFlag with itself.
 */
package app.playback.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationKind owner;

    public ProcessFlagContinuation(OperationKind operationKind, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationKind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells processFlag that this is a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processFlag(false, this);
    }
}
