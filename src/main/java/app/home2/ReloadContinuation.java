/*
 * Continuation that, when resumed, records the result, sets the top bit of label and calls the
 * owning SwitchFlowCollector's k with a null first argument and itself.
 */
package app.home2;

import app.media.sync.SwitchFlowCollector;

public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchFlowCollector owner;

    public ReloadContinuation(SwitchFlowCollector switchFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = switchFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.k(null, this);
    }
}
