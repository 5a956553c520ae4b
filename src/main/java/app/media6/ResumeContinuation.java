/*
 * Keeps the suspended state of MultiStageCoroutine.mergeDuplicateSources; invokeSuspend saves the
 * resumed value, flags the state as resuming and calls that method again with this object.
 */
package app.media6;

import app.media.MultiStageCoroutine;

public final class ResumeContinuation extends ij.c_2 {

    public int resumeState;

    public zm.h_2 source;

    public Object result;

    public final MultiStageCoroutine function;

    public ResumeContinuation(
        final MultiStageCoroutine function,
        final gj.d_2 completion
    ) {
        super(completion);

        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        this.resumeState |= Integer.MIN_VALUE;

        return this.function.mergeDuplicateSources(null, this);
    }
}
