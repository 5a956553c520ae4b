/*
 * Resume object for LocalMediaRepositoryImpl.fetchUserInfo, with fields for a collected list,
 * items and a timestamp next to result and signIterator.
 */
package app.remote;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public ArrayList collected;
    public int signIterator;
    public List items;
    public final LocalMediaRepositoryImpl repo;
    public long timestamp;
    public Object result;

    public ListLoadContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // Called with only this object; the result is returned unwrapped.
        return this.repo.fetchUserInfo(this);
    }
}
