package app.media.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Keeps label and result so EvvaNorSource.fetchUserInfo can resume after a suspension.
 */
public final class ClearContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final EvvaNorSource owner;

    public ClearContinuation(EvvaNorSource owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        // A suspension marker is returned unchanged. Any other outcome is wrapped in aj.j0_2.
        Object userInfo = owner.fetchUserInfo(this);
        return userInfo == CoroutineSingletons.COROUTINE_SUSPENDED
                ? userInfo
                : new aj.j0_2(userInfo);
    }
}
