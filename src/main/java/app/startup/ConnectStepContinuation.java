/*
 * Suspension frame for the service's emit call. Resuming stores the value, marks label, and then
 * re-enters emit with a null value and this frame.
 */
package app.startup;

import app.media.sync.SwitchFlowCollector;

public final class ConnectStepContinuation extends ij.c_2 {
    public final SwitchFlowCollector service;
    public Object result;
    public int label;

    public ConnectStepContinuation(SwitchFlowCollector service, coroutine.context.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.emit(null, this);
    }
}
