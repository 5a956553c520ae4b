/*
 * Carries the id set, source id and scope id of ScopeRepository.removeScopeBatch while it is
 * suspended.
 */
package app.scope;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeFilterContinuation extends ContinuationImpl {

    public final ScopeRepository owner;

    public Object result;

    public int state;

    public Set ids;

    public String sourceId;

    public String scopeId;

    public ScopeFilterContinuation(ScopeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on state makes the following removeScopeBatch call resume from this
        // object instead of starting over.
        state |= Integer.MIN_VALUE;
        return owner.removeScopeBatch(null, null, null, this);
    }
}
