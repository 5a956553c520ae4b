/*
 * Keeps the state of the static collectSources across suspensions, including an ArrayList and an
 * IntCounter.
 */
package app.progress;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.IntCounter;

public final class CollectSourcesContinuation extends ContinuationImpl {
    public ArrayList L$1;
    public IntCounter L$2;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public CollectSourcesContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The repository is passed first because collectSources is static. The sign bit set just
        // above marks this call as a resume.
        return ProgressSyncRepository.collectSources(this.repository, null, this);
    }
}
