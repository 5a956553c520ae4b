/*
 * Saves the id list of LocalMediaRepositoryImpl.fetchFilesByIds while it is suspended.
 * invokeSuspend records the resumed value, sets the resume flag and calls fetchFilesByIds again
 * with this object.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListingContinuation extends ContinuationImpl {
    public List ids;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public ListingContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFilesByIds(null, this);
    }
}
