/*
 * Resumption object for the static LocalVideoPlayerFragment.buildExternalSubtitles. invokeSuspend
 * saves the resumed value in result, sets the sign bit of state, and re-enters that method with
 * fragment, four null arguments and itself.
 */
package app.player.ui2;

import app.coroutine2.BaseContinuation;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.io.IOException;

public final class BuildExternalSubtitlesContinuation extends BaseContinuation {

    public int state;

    public Object result;

    /**
     * Passed as the explicit first argument because the re-entered method is static.
     */
    public final LocalVideoPlayerFragment fragment;

    public BuildExternalSubtitlesContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, BaseContinuation continuation) {
        super(continuation);
        fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        result = object;
        // Flags the resumed call before re-entering the suspend function.
        state = state | Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.buildExternalSubtitles(fragment, null, null, null, null, this);
    }
}
