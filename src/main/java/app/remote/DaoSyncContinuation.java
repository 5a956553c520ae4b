/*
 * Resume object for LocalMediaRepositoryImpl.lookupMediaByPaths; beside result and the flagged
 * signIterator it carries fields for paths, an index map, items, a MediaDao, a retry count and two
 * iterators.
 */
package app.remote;

import com.garretec.tv.data.database.dao.MediaDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DaoSyncContinuation extends ContinuationImpl {
    public String currentPath;
    public uj.b0_2 request;
    public int retries;
    public final LocalMediaRepositoryImpl repo;
    public String path;
    public HashMap indexMap;
    public List items;
    public MediaDao mediaDao;
    public Iterator iterator;
    public Iterator secondIterator;
    public int signIterator;
    public Object result;

    public DaoSyncContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // The owner is called with two nulls and this object, and its result is returned
        // unwrapped.
        return this.repo.lookupMediaByPaths(null, null, this);
    }
}
