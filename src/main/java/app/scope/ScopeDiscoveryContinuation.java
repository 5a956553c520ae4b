/*
 * Holds the source, its id and the scope id list for ScopeRepository.insertScopeBatch while it is
 * suspended.
 */
package app.scope;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeDiscoveryContinuation extends ContinuationImpl {

    public final ScopeRepository owner;

    public Object result;

    public int state;

    public MediaSourceEntity source;

    public String sourceId;

    public ArrayList scopeIds;

    public ScopeDiscoveryContinuation(ScopeRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on state flags the re-entry as a resumption with this object, following
        // Kotlin's coroutine convention.
        state |= Integer.MIN_VALUE;
        return owner.insertScopeBatch(null, null, null, this);
    }
}
