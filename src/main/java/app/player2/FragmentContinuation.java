/*
 * Resumption object for the suspending loadSuspend of the local player fragment: when resumed, it
 * records the value it was resumed with and calls loadSuspend again with itself as the
 * continuation.
 */
package app.player2;

import android.net.Uri;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import app.progress.sync.PlaybackSyncResult;

public final class FragmentContinuation extends ij.c_2 {
    public String pathString;
    public Uri fileUri;
    public PlaybackSyncResult dataSource;
    public Object result;
    public int stateFlags;

    public final LocalVideoPlayerFragment fragment;

    public FragmentContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, ij.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call to loadSuspend as a resume rather than a fresh
        // call.
        this.stateFlags |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.loadSuspend(this.fragment, null, null, this);
    }
}
