/*
 * Resumption frame for the static UserServiceImpl.refreshSession. invokeSuspend stores the result,
 * sets the sign bit of label and re-enters with the owner, two null arguments and this frame. The
 * state and session fields are not assigned here.
 */
package app.session2;

import app.server3.EpisodeSlots;
import app.server3.Server;

public final class SessionSuspendContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final UserServiceImpl owner;
    public Server state;
    public EpisodeSlots session;

    public SessionSuspendContinuation(UserServiceImpl userServiceImpl, ij.c_2 continuation) {
        super(continuation);
        this.owner = userServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserServiceImpl.refreshSession(this.owner, null, null, this);
    }
}
