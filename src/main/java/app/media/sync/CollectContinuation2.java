/*
 * Holds the label and the resumed value for a suspended MediaSourceRepositoryImpl.collectSources
 * call; invokeSuspend stores the value and calls collectSources again, returning its result
 * unchanged.
 */
package app.media.sync;

public final class CollectContinuation2 extends ij.c_2 {
    public int label;
    public Object result;
    public final MediaSourceRepositoryImpl owner;

    public CollectContinuation2(MediaSourceRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.collectSources(this);
    }
}
