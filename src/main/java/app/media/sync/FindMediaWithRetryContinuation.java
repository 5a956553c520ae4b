/*
 * Keeps a map, loop counters, the attempt number, a key and a value for
 * LocalMediaRepositoryImpl.findMediaWithRetry between suspensions.
 */
package app.media.sync;

import java.util.Map;

/** Continuation state of {@code LocalMediaRepositoryImpl.findMediaWithRetry}. */
public final class FindMediaWithRetryContinuation extends ij.c_2 {
    public Map values;
    public int count;
    public int index;
    public int length;
    public int attempt;
    public Object result;
    public int label;
    public String key;
    public String value;
    public final LocalMediaRepositoryImpl owner;

    public FindMediaWithRetryContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed result and sets the sign bit of label, then re-enters the owner with
        // null arguments, so only this object's fields carry state back in.
        this.result = result;
        label |= 0x80000000;
        return owner.findMediaWithRetry(null, null, null, this);
    }
}
