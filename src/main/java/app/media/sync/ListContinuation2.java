package app.media.sync;

/**
 * Keeps label and result across suspensions of EvvaNorSource.isAvailable.
 */
public final class ListContinuation2 extends ij.c_2 {
    public int label;
    public Object result;
    public final EvvaNorSource owner;

    public ListContinuation2(EvvaNorSource owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        // The return value passes through unwrapped.
        return this.owner.isAvailable(this);
    }
}
