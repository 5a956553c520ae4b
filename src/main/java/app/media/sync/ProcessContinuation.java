/*
 * Holds the label and the resumed value for a suspended call of the static
 * MediaSourceRepositoryImpl.process, which invokeSuspend re-enters with the owner and itself,
 * returning the result unchanged.
 */
package app.media.sync;

public final class ProcessContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final MediaSourceRepositoryImpl owner;

    public ProcessContinuation(MediaSourceRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return MediaSourceRepositoryImpl.process(this.owner, this);
    }
}
