/*
 * Continuation frame for SwitchFlowCollector.k; resuming saves the incoming value, sets the top
 * bit of labelBits and re-enters k with null and this frame.
 */
package app.socket2;

import app.media.sync.SwitchFlowCollector;

public final class OwnerContinuationJ extends ij.c_2 {
    public final SwitchFlowCollector owner;
    public int labelBits;
    public Object result;

    public OwnerContinuationJ(SwitchFlowCollector switchFlowCollector, gj.d_2 completion) {
        super(completion);
        this.owner = switchFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.k(null, this);
    }
}
