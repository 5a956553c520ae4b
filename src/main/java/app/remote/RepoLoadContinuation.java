/*
 * Resume object for LocalMediaRepositoryImpl.getVideoInfo, holding an int key and a presence
 * string beside result and signIterator.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLoadContinuation extends ContinuationImpl {
    public int key;
    public final LocalMediaRepositoryImpl repo;
    public String presence;
    public Object result;
    public int signIterator;

    public RepoLoadContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // Arguments are zero, this object and null, in that order.
        return this.repo.getVideoInfo(0, this, null);
    }
}
