/*
 * Keeps the resume state of BackdropController.refresh while that method is suspended.
 */
package app.source.evvanor;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackdropRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BackdropController controller;

    public BackdropRefreshContinuation(BackdropController backdropController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = backdropController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshed = this.controller.refresh(null, this);
        // The suspension marker is returned as is. A finished value is wrapped in kotlin.Result,
        // so the resumed caller sees a Result rather than the bare value.
        return refreshed == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshed : new Result(refreshed);
    }
}
