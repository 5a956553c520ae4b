/*
 * Keeps start and end longs, a count, a path, the lock field, the label and the resumed value for
 * a suspended LocalMediaRepositoryImpl.removeSource call, which invokeSuspend re-enters with null
 * and itself.
 */
package app.media.sync;

public final class LocatorContinuation extends ij.c_2 {
    public long start;
    public long end;
    public int count;
    public Object result;
    public int label;
    public String path;
    public gn.a_2 lock;
    public final LocalMediaRepositoryImpl owner;

    public LocatorContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.removeSource(null, this);
    }
}
