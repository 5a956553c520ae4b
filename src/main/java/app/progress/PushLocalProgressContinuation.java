/*
 * Keeps the state of pushLocalProgress across suspensions, including a LinkedHashMap, an ArrayList
 * and a BusyFlag that the method uses after resuming.
 */
package app.progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.BusyFlag;

public final class PushLocalProgressContinuation extends ContinuationImpl {
    public long J$1;
    public long J$2;
    public long J$3;
    public LinkedHashMap L$0;
    public ArrayList L$1;
    public BusyFlag L$2;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public PushLocalProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells pushLocalProgress to resume with this object at its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.pushLocalProgress(0L, null, null, 0L, 0L, this);
    }
}
