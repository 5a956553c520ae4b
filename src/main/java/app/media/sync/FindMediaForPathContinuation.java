/*
 * Carries a key and value for LocalMediaRepositoryImpl.findMediaForPath between suspensions; on
 * resume it stores the result, sets the sign bit of label and calls the owner with itself and null
 * for every other argument.
 */
package app.media.sync;

/** Continuation state of {@code LocalMediaRepositoryImpl.findMediaForPath}. */
public final class FindMediaForPathContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public String key;
    public String value;
    public final LocalMediaRepositoryImpl owner;

    public FindMediaForPathContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.findMediaForPath(null, null, null, this);
    }
}
