/*
 * Keeps the state of syncMedia while suspended, including a ProgressPage, an ArrayList and a
 * BusyFlag, plus several int and long values the method reads once it resumes.
 */
package app.progress;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.BusyFlag;

public final class SyncMediaContinuation extends ContinuationImpl {
    public String L$1;
    public ProgressPage L$2;
    public ArrayList L$3;
    public BusyFlag L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public SyncMediaContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so syncMedia continues from its saved step
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncMedia(null, this);
    }
}
