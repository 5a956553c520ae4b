/*
 * Suspension frame for the static UserSessionManager.login that also holds a ResolvedInput field
 * and a UserSession field. Resuming stores the value, sets label's top bit and calls login with
 * the manager, two nulls and this frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tb.ResolvedInput;
import tb.UserSession;

public final class RepositoryContinuation extends ContinuationImpl {
    public ResolvedInput input;
    public Object result;
    public int label;
    public UserSession session;
    public final UserSessionManager manager;

    public RepositoryContinuation(UserSessionManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserSessionManager.login(this.manager, null, null, this);
    }
}
