/*
 * Resumes BaiduClient.isHealthy by storing the result, setting the sign bit of label and calling
 * isHealthy with itself, returning its value directly.
 */
package app.media.sync;

/** Continuation state of {@code BaiduClient.isHealthy}. */
public final class IsHealthyContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final BaiduClient owner;

    public IsHealthyContinuation(BaiduClient owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.isHealthy(this);
    }
}
