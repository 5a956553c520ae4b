/*
 * Keeps the working state of MediaSourceScanner.collectScopes while that function is suspended,
 * such as the added, removed and updated counters, the pending list, the source and the id sets.
 */
package app.scope;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ScopeCollectContinuation extends ContinuationImpl {

    public final MediaSourceScanner owner;

    public Object result;

    public int index;

    public Ref.IntRef updated;

    public ArrayList pending;

    public MediaSourceEntity source;

    public Ref.IntRef added;

    public Ref.IntRef removed;

    public boolean flag;

    public Set ids;

    public LinkedHashSet seenIds;

    public ScopeCollectContinuation(MediaSourceScanner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of index marks, by the Kotlin coroutine convention, the next
        // collectScopes call as a resumption with this object; null and false are passed for the
        // regular arguments.
        index |= Integer.MIN_VALUE;
        return MediaSourceScanner.collectScopes(owner, null, null, false, this);
    }
}
