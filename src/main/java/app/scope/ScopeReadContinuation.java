/*
 * Preserves the source entity for ScopeRepository.findPrimaryScope while that call is suspended.
 */
package app.scope;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeReadContinuation extends ContinuationImpl {

    public final ScopeRepository owner;

    public Object result;

    public int state;

    public MediaSourceEntity source;

    public ScopeReadContinuation(ScopeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on state marks the findPrimaryScope call below as a resumption with this
        // continuation, following Kotlin's coroutine convention.
        state |= Integer.MIN_VALUE;
        return owner.findPrimaryScope(null, this);
    }
}
