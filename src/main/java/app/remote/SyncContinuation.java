/*
 * Resume object for SegmentRepository.listFiles, carrying a key, a bj.c_2 request, retries, a
 * timestamp and an int named unused along with result and signIterator.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public String key;
    public final SegmentRepository owner;
    public bj.c_2 request;
    public int retries;
    public int signIterator;
    public long timestamp;
    public int unused;
    public Object result;

    public SyncContinuation(SegmentRepository owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // listFiles receives null, two zeros and this object; its result is returned unwrapped.
        return this.owner.listFiles(null, 0, 0, this);
    }
}
