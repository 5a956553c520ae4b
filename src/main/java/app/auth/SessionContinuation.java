/*
 * Holds resume state for SessionManager.refreshSession, with a requestId field kept next to label
 * and result. invokeSuspend stores the resumed value, sets the top bit of label, and calls
 * refreshSession again with this object. It passes COROUTINE_SUSPENDED up unchanged and wraps any
 * other return in j0_2.
 */
package app.auth;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionContinuation extends ij.c_2 {
    public int label;
    public String requestId;
    public Object result;
    public final SessionManager owner;

    public SessionContinuation(SessionManager owner, ij.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object value = owner.refreshSession(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new j0_2(value);
    }
}
