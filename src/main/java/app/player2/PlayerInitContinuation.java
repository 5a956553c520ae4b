/*
 * Carries the state of a suspended LocalVideoPlayerFragment.playerInit call, holding a language
 * and the resumed result, and re-enters playerInit with itself when resumed.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import app.coroutines2.c_2;

public final class PlayerInitContinuation extends c_2 {
    public final LocalVideoPlayerFragment fragment;
    public String language;
    public Object result;
    public int label;

    public PlayerInitContinuation(LocalVideoPlayerFragment fragment, c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.playerInit(this.fragment, null, this);
    }
}
