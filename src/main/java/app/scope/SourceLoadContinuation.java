/*
 * Holds the working state of MediaSourceScanner.scanScopes across suspensions: the source, the
 * scope list and its iterator, the current library scope and scan input, checked and found
 * counters shared by reference, a block to run, loop positions and a cache cursor.
 */
package app.scope;

import app.scan.ScanScopeInput;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SourceLoadContinuation extends ContinuationImpl {

    public final MediaSourceScanner owner;

    public Object result;

    public int state;

    public MediaSourceEntity source;

    public List list;

    public ResourceLibraryScopeEntity library;

    public Iterator iterator;

    public ScanScopeInput scopeState;

    public boolean flag;

    public long timestamp;

    public Ref.IntRef checked;

    public Ref.IntRef found;

    public Function2 block;

    public int index;

    public int limit;

    public int count;

    public CacheEntry2 cursor;

    public SourceLoadContinuation(MediaSourceScanner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state tells scanScopes, by the Kotlin coroutine convention, that
        // it is resuming with this object; its regular arguments are passed as null and false.
        state |= Integer.MIN_VALUE;
        return owner.scanScopes(null, null, null, false, this);
    }
}
