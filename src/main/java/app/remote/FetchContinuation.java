/*
 * Resume object for LocalMediaRepositoryImpl.getFileMeta; on resume it stores the value, sets the
 * sign bit of signIterator and calls getFileMeta with null and itself.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final LocalMediaRepositoryImpl repo;
    public Object result;
    public int signIterator;

    public FetchContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        return this.repo.getFileMeta(null, this);
    }
}
