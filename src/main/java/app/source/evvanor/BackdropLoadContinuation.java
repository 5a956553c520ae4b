/*
 * Continuation for BackdropController.load, used to resume that method after it suspends.
 */
package app.source.evvanor;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackdropLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BackdropController controller;

    public BackdropLoadContinuation(BackdropController backdropController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = backdropController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.controller.load(null, this);
        // Any value other than the suspension marker is wrapped in kotlin.Result before it goes
        // back, so the caller gets a Result. The marker itself passes through untouched.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new Result(loaded);
    }
}
