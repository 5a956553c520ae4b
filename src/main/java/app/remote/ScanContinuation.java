/*
 * Resume object for LocalMediaRepositoryImpl.deleteFile, with count, start, end, path and an
 * fn.a_2 field besides result and signIterator.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int count;
    public long end;
    public String path;
    public final LocalMediaRepositoryImpl repo;
    public int signIterator;
    public long start;
    public fn.a_2 src;
    public Object result;

    public ScanContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // deleteFile is re-entered with null and this object; its value is returned unwrapped.
        return this.repo.deleteFile(null, this);
    }
}
