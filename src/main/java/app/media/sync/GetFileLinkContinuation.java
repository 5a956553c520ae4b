/*
 * Resumes BaiduClient.getFileLink: it stores the result, sets the sign bit of label and re-enters
 * getFileLink with two null arguments and itself as the continuation.
 */
package app.media.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation state of {@code BaiduClient.getFileLink}. */
public final class GetFileLinkContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final BaiduClient owner;

    public GetFileLinkContinuation(BaiduClient owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object fileLink = owner.getFileLink(null, null, this);
        // A suspension is passed up unchanged; a finished value is wrapped in aj.j0_2.
        if (fileLink == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fileLink;
        }
        return new aj.j0_2(fileLink);
    }
}
