/*
 * Resumes BaiduClient.getUserInfo: it stores the result, sets the sign bit of label and re-enters
 * getUserInfo, whose only argument is this continuation.
 */
package app.media.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation state of {@code BaiduClient.getUserInfo}. */
public final class GetUserInfoContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final BaiduClient owner;

    public GetUserInfoContinuation(BaiduClient owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object userInfo = owner.getUserInfo(this);
        // A suspension is passed up unchanged; a finished value is wrapped in aj.j0_2.
        if (userInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return userInfo;
        }
        return new aj.j0_2(userInfo);
    }
}
