/*
 * Suspended-call state for LocalPlaybackLoader.resumePlayback, with fields for fragment, media
 * URL, titles, duration, position and thumbnail view beside result and state; invokeSuspend stores
 * the result, sets the top bit of state and re-enters that function with itself.
 */
package app.player.ui2;

import android.widget.ImageView;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class LocalVideoPlayerContinuation extends hj.c_2 {
    public LocalVideoPlayerFragment fragment;
    public String mediaUrl;
    public String title;
    public String subtitle;
    public long duration;
    public int position;
    public ImageView thumbnailView;
    public Object result;
    public int state;

    public LocalVideoPlayerContinuation(fj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return LocalPlaybackLoader.resumePlayback(null, 0, null, null, 0L, null, null, this);
    }
}
