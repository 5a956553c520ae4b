/*
 * Keeps an int page, a String key, the label and the resumed value for a suspended
 * LocalMediaRepositoryImpl.fetchRemoteFiles call, which invokeSuspend re-enters with 0, itself and
 * null, returning its result as is.
 */
package app.media.sync;

public final class CountContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public int page;
    public String key;
    public final LocalMediaRepositoryImpl owner;

    public CountContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.fetchRemoteFiles(0, this, null);
    }
}
