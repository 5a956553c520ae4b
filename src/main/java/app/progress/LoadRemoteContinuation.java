/*
 * Holds the state of loadRemote across suspension points, including a List and a LongHolder.
 */
package app.progress;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.LongHolder;

public final class LoadRemoteContinuation extends ContinuationImpl {
    public long J$1;
    public List L$0;
    public String L$1;
    public LongHolder L$2;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public LoadRemoteContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        // This is the caller's continuation, which loadRemote resumes once it has its result.
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so loadRemote continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadRemote(0L, null, null, this);
    }
}
