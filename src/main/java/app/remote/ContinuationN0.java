/*
 * Resumption frame for LocalMediaRepositoryImpl.downloadChunk; phase, firstKey and secondKey are
 * left untouched on resume, so they carry over between resumptions.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationN0 extends ContinuationImpl {
    public final LocalMediaRepositoryImpl owner;
    public Object result;
    public int flags;
    public int phase;
    public String firstKey;
    public String secondKey;

    public ContinuationN0(LocalMediaRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Here the frame is the second argument of downloadChunk, not the last; the other
        // arguments are 0 and nulls.
        return owner.downloadChunk(0, this, null, null, null);
    }
}
