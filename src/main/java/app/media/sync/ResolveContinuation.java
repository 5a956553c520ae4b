/*
 * Saves the state of LocalMediaRepositoryImpl.renameFile between suspensions: the file id, the new
 * name and one saved intermediate value. invokeSuspend stores the resumed value, marks re-entry
 * through the sign bit of label and calls renameFile again with this object.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public String fileId;
    public String newName;
    public Object savedValue;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public ResolveContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.renameFile(null, null, this);
    }
}
