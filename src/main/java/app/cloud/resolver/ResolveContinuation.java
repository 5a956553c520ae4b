/*
 * Continuation used when CloudResolverRegistry.resolve suspends. On resume it records the result
 * and calls resolve again with itself, so that call resumes from its saved label.
 */
package app.cloud.resolver;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CloudResolverRegistry registry;

    public ResolveContinuation(CloudResolverRegistry cloudResolverRegistry, ContinuationImpl continuation) {
        super(continuation);
        this.registry = cloudResolverRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption for the re-entered resolve.
        this.label |= Integer.MIN_VALUE;
        Object objResolve = this.registry.resolve(null, null, false, this);
        // COROUTINE_SUSPENDED passes through unchanged. A completed value is wrapped in j0_2.
        return objResolve == CoroutineSingletons.COROUTINE_SUSPENDED ? objResolve : new j0_2(objResolve);
    }
}
