/*
 * Holds the locals of a suspended LocalVideoPlayerFragment.resolveResumePosition call. On
 * resumption, invokeSuspend stores the incoming value in result and flags state. It then calls
 * resolveResumePosition again, passing this object as its continuation.
 */
package app.player.ui2;

import android.net.Uri;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import continuation.SuspendContinuation;
import app.progress.PlaybackSyncResult;

public final class LoadSourceContinuation extends SuspendContinuation {
    public String dataSource;
    public final LocalVideoPlayerFragment fragment;
    public PlaybackSyncResult mediaUri;
    public Object result;
    public int state;
    public Uri url;

    public LoadSourceContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, SuspendContinuation continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit and keeps the lower bits, so resolveResumePosition can read both
        // from this object.
        this.state |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.resolveResumePosition(this.fragment, null, null, this);
    }
}
