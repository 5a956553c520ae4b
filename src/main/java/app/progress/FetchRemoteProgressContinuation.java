/*
 * Holds the state of fetchRemoteProgress while it is suspended, including a LinkedHashMap and a
 * retrofit2 Response, so the method can pick up where it stopped.
 */
package app.progress;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import retrofit2.Response;

public final class FetchRemoteProgressContinuation extends ContinuationImpl {
    public List L$1;
    public LinkedHashMap L$2;
    public String L$3;
    public Response L$4;
    public int I$0;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public FetchRemoteProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Here the continuation goes third, not last, matching fetchRemoteProgress's parameter
        // order. The sign bit set above marks the call as a resume.
        return this.repository.fetchRemoteProgress(0, 0L, this, null);
    }
}
