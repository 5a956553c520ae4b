/*
 * Holds the resume label, an item list and a MediaSourceEntity for CloudScanCoordinator.saveBatch
 * across suspensions; invokeSuspend records the result, sets label's sign bit to flag a resume,
 * and re-enters the static saveBatch with owner and this object.
 */
package app.scrape;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;

/** Suspended state of {@link CloudScanCoordinator#saveBatch}. */
public final class MediaSourceContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public List items;
    public MediaSourceEntity source;
    public final CloudScanCoordinator owner;

    public MediaSourceContinuation(CloudScanCoordinator owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CloudScanCoordinator.saveBatch(owner, null, null, this);
    }
}
