package app.auth2;

/**
 * Suspension frame; invokeSuspend stores the resumed value here before flagging the resume.
 */
public final class AuthPollContinuation extends ij.c_2 {
    public Object result;
    public int stateFlags;

    public AuthPollContinuation(gj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the frame as resumed before re-entering the suspend function.
        this.stateFlags |= Integer.MIN_VALUE;
        return kotlin.reflect.c0_2.e(null, this);
    }
}
