/*
 * Carries the state of a suspended LocalVideoPlayerFragment.buildEpisodeItems call, holding an
 * item list, an int in I$0 and the resumed result, and re-enters buildEpisodeItems with itself
 * when resumed.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import app.coroutines2.c_2;

import java.util.List;

public final class PlayerResumeContinuation extends c_2 {
    public int I$0;
    public final LocalVideoPlayerFragment fragment;
    public List items;
    public Object result;
    public int label;

    public PlayerResumeContinuation(LocalVideoPlayerFragment fragment, c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        cn.e_2 scopeWrapper = LocalVideoPlayerFragment.scope;
        return this.fragment.buildEpisodeItems(null, this);
    }
}
