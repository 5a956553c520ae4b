/*
 * Keeps the state of a suspended LocalVideoPlayerFragment.resolveWebDavCredentials call.
 * invokeSuspend saves the resumed value in result, sets the sign bit of flags, and calls
 * resolveWebDavCredentials again with this object and a null first argument.
 */
package app.player2;

import app.coroutines.CoroutineScopeWrapper;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class ReloadContinuation extends ij.c_2 {
    public int flags;
    public String sourceUrl;
    public Object result;
    public final LocalVideoPlayerFragment fragment;

    public ReloadContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, ij.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
        return this.fragment.resolveWebDavCredentials(null, this);
    }
}
