/*
 * Resumption frame for SwitchFlowCollector.emit. invokeSuspend records the result and sets the
 * sign bit of label, leaving its low bits unchanged. It then calls emit again with a null value
 * and this frame.
 */
package app.session2;

import app.media.sync.SwitchFlowCollector;

public final class SessionContinuationK extends ij.c_2 {
    public final SwitchFlowCollector owner;
    public Object result;
    public int label;

    public SessionContinuationK(SwitchFlowCollector switchFlowCollector, gj.d_2 continuation) {
        super(continuation);
        this.owner = switchFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
