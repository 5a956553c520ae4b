/*
 * Keeps the state of ProgressSyncRepository.syncCloudProgress across suspensions: the since and
 * timeout bounds, the paging cursor, the gathered items and a retry state object. invokeSuspend
 * records the resumed value, flags label and re-enters syncCloudProgress with itself as
 * continuation.
 */
package app.progress.sync;

import java.util.List;

public final class CloudSyncContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public long sinceMs;
    public long timeoutMs;
    public int label;
    public List items;
    public Object result;
    public String cursor;
    public vj.c0_2 retryState;

    public CloudSyncContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncCloudProgress(0L, null, null, this);
    }
}
