package app.cloud.resolver;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final CloudResolverRegistry registry;

    public ResolveContinuation(CloudResolverRegistry cloudResolverRegistry, ij.c_2 continuation) {
        super(continuation);
        this.registry = cloudResolverRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit above marks this as a resume, so resolve continues from label.
        // Non-suspended results are wrapped in j0_2.
        Object objResolve = this.registry.resolve(null, null, false, this);
        return objResolve == CoroutineSingletons.COROUTINE_SUSPENDED ? objResolve : new j0_2(objResolve);
    }
}
