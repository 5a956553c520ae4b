/*
 * Suspension frame for FallbackReason.e. Resuming records the value, sets label's sign bit and
 * calls e again on the same source with this frame.
 */
package app.startup;

public final class RepositoryStepContinuation extends ij.c_2 {
    public final FallbackReason source;
    public int label;
    public Object result;

    public RepositoryStepContinuation(FallbackReason source, ij.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.e(this);
    }
}
