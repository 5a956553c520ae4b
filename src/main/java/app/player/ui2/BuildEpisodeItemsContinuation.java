/*
 * Resumption object for LocalVideoPlayerFragment.buildEpisodeItems. When resumed, invokeSuspend
 * keeps the incoming value in result, sets the sign bit of flags, and calls buildEpisodeItems
 * again with a null first argument and itself, returning whatever that call returns.
 */
package app.player.ui2;

import app.coroutine2.BaseContinuation;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.List;

public final class BuildEpisodeItemsContinuation extends BaseContinuation {

    public int savedInt;

    public Object result;

    public List episodes;

    public int flags;
    public final LocalVideoPlayerFragment fragment;

    public BuildEpisodeItemsContinuation(LocalVideoPlayerFragment fragment, BaseContinuation continuation2) {
        super(continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Flags the resumed call before re-entering the suspend function.
        flags = flags | Integer.MIN_VALUE;
        return fragment.buildEpisodeItems(null, this);
    }
}
