/*
 * Suspension frame for PlaybackState.e that carries a Server and a QuickConnectResult across a
 * suspension. Resuming stores the value, sets label's sign bit and passes the owner and this frame
 * back to PlaybackState.e.
 */
package app.startup;

import org.jellyfin.sdk.model.api.QuickConnectResult;

import app.server3.Server;

public final class QuickConnectContinuation extends ij.c_2 {
    public final PlaybackState owner;
    public Object result;
    public int label;
    public Server session;
    public QuickConnectResult quickConnectResult;

    public QuickConnectContinuation(PlaybackState playbackState, ij.c_2 continuation) {
        super(continuation);
        this.owner = playbackState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaybackState.e(this.owner, this);
    }
}
