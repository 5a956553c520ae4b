/*
 * Resumption object for LocalVideoPlayerFragment.findEpisodeByUri. invokeSuspend keeps the resumed
 * value in result, sets the sign bit of state, and calls findEpisodeByUri again with a null string
 * and itself, returning that call's result.
 */
package app.player.ui2;

import app.coroutine2.BaseContinuation;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class FindEpisodeByUriContinuation extends BaseContinuation {
    public Object result;

    public final LocalVideoPlayerFragment fragment;
    public String subtitleKey;
    public int state;

    public FindEpisodeByUriContinuation(LocalVideoPlayerFragment fragment, BaseContinuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the resumed call before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return fragment.findEpisodeByUri((String) null, this);
    }
}
