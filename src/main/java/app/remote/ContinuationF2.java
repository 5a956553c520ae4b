/*
 * Resumption frame for OmdbRatingsFetcher.fetchOmdbRatings; resuming records the value, sets the
 * sign bit of flags and calls fetchOmdbRatings again with three nulls and itself.
 */
package app.remote;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF2 extends ContinuationImpl {
    public final OmdbRatingsFetcher owner;
    /**
     * These fields are left as they are on resume, so the index, count, iterator, path, position
     * and url survive between calls.
     */
    public Integer index;
    public int count;
    public Iterator iterator;
    public String path;
    public int position;
    public Object result;
    public int flags;
    public String url;

    public ContinuationF2(OmdbRatingsFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.fetchOmdbRatings(null, null, null, this);
    }
}
