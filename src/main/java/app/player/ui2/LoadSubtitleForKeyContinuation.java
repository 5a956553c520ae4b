/*
 * Resumption object for the static LocalVideoPlayerFragment.loadSubtitleForKey. invokeSuspend
 * stores the resumed value in result, sets the sign bit of state, and re-enters that method with
 * fragment, a null key and itself, returning its result.
 */
package app.player.ui2;

import app.coroutine2.BaseContinuation;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class LoadSubtitleForKeyContinuation extends BaseContinuation {

    public final LocalVideoPlayerFragment fragment;
    public int state;

    public String subtitleKey;

    public Object result;

    public LoadSubtitleForKeyContinuation(LocalVideoPlayerFragment fragment, BaseContinuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Flags the resumed call before re-entering the suspend function.
        state = state | Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.loadSubtitleForKey(fragment, null, this);
    }
}
