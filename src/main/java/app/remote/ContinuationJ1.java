/*
 * Resumption frame for LocalMediaRepositoryImpl.deleteTasks that stores the resumed value, sets
 * the sign bit of flags and re-enters deleteTasks; the items list is never cleared here, so it
 * outlives each resumption.
 */
package app.remote;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ1 extends ContinuationImpl {
    public final LocalMediaRepositoryImpl owner;
    public Object result;
    public int flags;
    public List items;

    public ContinuationJ1(LocalMediaRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.deleteTasks(null, this);
    }
}
