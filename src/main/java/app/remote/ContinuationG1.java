/*
 * Resumption frame for LocalMediaRepositoryImpl.updateTitles. Each resume stores the incoming
 * value, sets the sign bit of flags and re-enters updateTitles with two nulls and this frame.
 */
package app.remote;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG1 extends ContinuationImpl {
    public final LocalMediaRepositoryImpl owner;
    public Object result;
    public int flags;
    /**
     * Nothing here resets these fields, so the batch lists, maps, iterator, loop index and count,
     * timestamp and captured failure keep whatever was last stored in them across resumptions.
     */
    public List items;
    public ConcurrentHashMap concurrentMap;
    public String key;
    public Object value;
    public String name;
    public Collection collection;
    public Iterator iterator;
    public List currentBatch;
    public List resultList;
    public Map map;
    public int loopIndex;
    public int loopCount;
    public long timestamp;
    public Throwable failure;

    public ContinuationG1(LocalMediaRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.updateTitles(null, null, this);
    }
}
