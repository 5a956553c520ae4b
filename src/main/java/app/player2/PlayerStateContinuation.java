/*
 * Holds the resume state for LocalVideoPlayerFragment.downloadAndActivateSubtitle. The fields keep
 * the method's working values (file, title, source path, candidate, finished flag) between
 * suspensions. invokeSuspend saves the result, marks state, and calls back into the method with
 * this object.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.subtitle.SubtitleCandidate;

import java.io.File;

/**
 * Suspension state for {@link LocalVideoPlayerFragment#downloadAndActivateSubtitle}.
 */
public final class PlayerStateContinuation extends ContinuationImpl {
    public Object result;
    public final LocalVideoPlayerFragment fragment;
    public int state;
    public File file;
    public String title;
    public String sourcePath;
    public boolean finished;
    public SubtitleCandidate source;

    public PlayerStateContinuation(LocalVideoPlayerFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping the lower bits, so the re-entered method can
        // tell this call from a first call.
        this.state |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.downloadAndActivateSubtitle(this.fragment, null, null, false, null, this);
    }
}
