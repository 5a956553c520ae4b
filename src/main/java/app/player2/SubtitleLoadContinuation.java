/*
 * Holds the resume state of the suspended fetchEmbyResumePosition. invokeSuspend stores the resume
 * result, sets the top bit of label, and calls that method again with this object as its
 * continuation.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LocalVideoPlayerFragment.fetchEmbyResumePosition.
 */
public final class SubtitleLoadContinuation extends ContinuationImpl {

    public int label;
    public String uri;
    public Object result;
    public final LocalVideoPlayerFragment fragment;

    public SubtitleLoadContinuation(LocalVideoPlayerFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return fragment.fetchEmbyResumePosition(null, this);
    }
}
