/*
 * Suspension frame for PlaybackState.f that also keeps a Server across a suspension. Resuming
 * stores the value, sets label's high bit and calls f on the owner with this frame.
 */
package app.startup;

import app.server3.Server;

public final class SessionStepContinuation extends ij.c_2 {
    public final PlaybackState owner;
    public Server session;
    public Object result;
    public int label;

    public SessionStepContinuation(PlaybackState playbackState, ij.c_2 continuation) {
        super(continuation);
        this.owner = playbackState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
