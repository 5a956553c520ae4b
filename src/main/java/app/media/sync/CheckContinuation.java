/*
 * Saves state for a suspended LocalMediaRepositoryImpl.deleteFile call; on resume it stores the
 * value and re-enters deleteFile with a null first argument and itself.
 */
package app.media.sync;

public final class CheckContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public CheckContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.deleteFile(null, this);
    }
}
