/*
 * Suspension frame for the gateway's emit. Each resume saves the incoming value and ORs
 * Integer.MIN_VALUE into label, so the re-entered call can tell this is a resumed frame, then
 * calls emit(null, this).
 */
package app.startup;

import app.ui.dispatch.ContinuationDispatcher;

public final class StartupStepContinuation extends ij.c_2 {
    public final ContinuationDispatcher gateway;
    public Object result;
    public int label;

    public StartupStepContinuation(ContinuationDispatcher gateway, coroutine.context.Continuation continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.gateway.emit(null, this);
    }
}
