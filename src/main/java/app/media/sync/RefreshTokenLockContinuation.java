/*
 * Resumes the static TokenManager.refreshTokenLock: on resume it saves the result, sets the sign
 * bit of label and calls the method with the owner, three nulls and itself.
 */
package app.media.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation state of {@code TokenManager.refreshTokenLock}. */
public final class RefreshTokenLockContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final TokenManager owner;

    public RefreshTokenLockContinuation(TokenManager owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object outcome = TokenManager.refreshTokenLock(owner, null, null, null, this);
        // Only a finished outcome is wrapped in aj.j0_2; the suspension marker returns unwrapped.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new aj.j0_2(outcome);
    }
}
