/*
 * Resumes SwitchFlowCollector.emit: it stores the result, sets the sign bit of label and re-enters
 * emit with a null value and itself, returning its value directly.
 */
package app.media.sync;

/** Continuation state of {@code SwitchFlowCollector.emit}. */
public final class SwitchFlowEmitContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public final SwitchFlowCollector owner;

    public SwitchFlowEmitContinuation(SwitchFlowCollector owner, gj.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
