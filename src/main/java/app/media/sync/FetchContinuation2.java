/*
 * Holds the title, page, key, label and resumed value for a suspended
 * LocalMediaRepositoryImpl.fetchFileList call; invokeSuspend re-enters it with 0, itself and three
 * nulls and returns its result unchanged.
 */
package app.media.sync;

public final class FetchContinuation2 extends ij.c_2 {

    public String title;
    public Object result;
    public int label;
    public int page;
    public String key;
    public final LocalMediaRepositoryImpl owner;

    public FetchContinuation2(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.fetchFileList(0, this, null, null, null);
    }
}
