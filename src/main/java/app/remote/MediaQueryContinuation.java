/*
 * Resume object for LocalMediaRepositoryImpl.fetchLink, carrying path, sourceId, title, a saved
 * value, a count and a MediaEntity alongside result and signIterator.
 */
package app.remote;

import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaQueryContinuation extends ContinuationImpl {
    public String path;
    public final LocalMediaRepositoryImpl repo;
    public String sourceId;
    public String title;
    public Object saved;
    public int count;
    public int signIterator;
    public MediaEntity item;
    public Object result;

    public MediaQueryContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // fetchLink takes zero and this object first, then three nulls; its result is returned
        // unwrapped.
        return this.repo.fetchLink(0, this, null, null, null);
    }
}
