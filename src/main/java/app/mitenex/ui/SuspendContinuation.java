/*
 * Continuation for MiteNexController.awaitMemoryRecovery. It keeps the state-machine label, the
 * last resumed result and a startedAt long across suspension points.
 */
package app.mitenex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public long startedAt;
    public Object result;
    public final MiteNexController owner;

    public SuspendContinuation(
         final MiteNexController owner,
         final ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and re-enters the suspended call.
     */
    @Override
    public final Object invokeSuspend(
         Object result
    ) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin state-machine marker for a resumed continuation.
        this.label |= Integer.MIN_VALUE;
        return MiteNexController.awaitMemoryRecovery(owner, this);
    }
}
