/*
 * Holds the state of one suspended call: invokeSuspend saves the resumed value, sets the sign bit
 * of stateFlags and re-enters c0_2.h with this frame.
 */
package app.auth2;

public final class AuthStateContinuation extends ij.c_2 {
    public int stateFlags;
    public Class type;
    public Object result;

    public AuthStateContinuation(gj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return kotlin.reflect.c0_2.h(null, null, this);
    }
}
