/*
 * Carries the state of a suspended LocalVideoPlayerFragment.playerStep call and re-enters
 * playerStep with itself when resumed, passing null for the other four arguments.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import app.coroutines2.c_2;

import java.io.IOException;

public final class PlayerStepContinuation extends c_2 {
    public final LocalVideoPlayerFragment fragment;
    public Object result;
    public int label;

    public PlayerStepContinuation(LocalVideoPlayerFragment fragment, c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The sign bit on label marks this call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.playerStep(this.fragment, null, null, null, null, this);
    }
}
