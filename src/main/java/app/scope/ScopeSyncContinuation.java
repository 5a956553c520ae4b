/*
 * Continuation object that lets ScopeRepository.getSourceOrThrow suspend and resume; it keeps only
 * the result and the label.
 */
package app.scope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeSyncContinuation extends ContinuationImpl {

    public final ScopeRepository owner;

    public Object result;

    public int state;

    public ScopeSyncContinuation(ScopeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags the re-entry into getSourceOrThrow as a resumption.
        state |= Integer.MIN_VALUE;
        return owner.getSourceOrThrow(null, this);
    }
}
