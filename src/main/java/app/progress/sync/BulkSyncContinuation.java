/*
 * Holds the saved locals of ProgressSyncRepository.bulkSync between suspensions: the local and
 * remote item lists, the iterator, index and total over them, several timestamps, the current and
 * previous media with their cloud entry, and counters for processed, skipped and failed items.
 * invokeSuspend stores the resumed value and calls bulkSync again, passing this object last.
 */
package app.progress.sync;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.MediaEntity;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BulkSyncContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public long startMs;
    public MediaEntity media;
    public long nowMs;
    public Collection pending;
    public int processed;
    public int label;
    public List localItems;
    public long lastAt;
    public Object result;
    public MediaEntity current;
    public MediaEntity previous;
    public CloudProgressEntity cloud;
    public List remoteItems;
    public long remoteAt;
    public long localAt;
    public int failed;
    public Iterator iterator;
    public ProgressSyncIdentity identity;
    public long sinceMs;
    public int index;
    public int total;
    public int skipped;

    public BulkSyncContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resumption while leaving the low bits, which hold
        // the suspension point, unchanged.
        this.label |= Integer.MIN_VALUE;
        return ProgressSyncRepository.bulkSync(this.repository, 0L, null, 0L, this);
    }
}
