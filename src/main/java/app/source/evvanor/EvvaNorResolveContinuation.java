/*
 * Keeps the state of EvvaNorResolver.resolve, including two Strings, while that method is
 * suspended.
 */
package app.source.evvanor;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EvvaNorResolveContinuation extends ContinuationImpl {
    public String L$1;
    public Object result;
    public int label;
    public String L$0;
    public final EvvaNorResolver resolver;

    public EvvaNorResolveContinuation(EvvaNorResolver evvaNorResolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = evvaNorResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolved = this.resolver.resolve(null, null, false, this);
        // A finished value comes back wrapped in kotlin.Result. The suspension marker is returned
        // unchanged so the caller knows to wait for a later resume.
        return resolved == CoroutineSingletons.COROUTINE_SUSPENDED ? resolved : new Result(resolved);
    }
}
