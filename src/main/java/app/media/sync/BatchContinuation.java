/*
 * Saves the state of LocalMediaRepositoryImpl.deleteFiles between suspensions: the source id, the
 * id collection with its iterator and position, and the running deleted count. invokeSuspend
 * re-enters deleteFiles with this object and returns its result unchanged.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class BatchContinuation extends ContinuationImpl {
    public String sourceId;
    public Collection ids;
    public Iterator iterator;
    public int deletedCount;
    public int index;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public BatchContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, deleteFiles knows it is resuming and reads its state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteFiles(null, null, this);
    }
}
