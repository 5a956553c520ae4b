/*
 * Keeps the state of a suspended LocalVideoPlayerFragment.resolveVideoInfo call across a resume.
 * The fields hold that call's values. invokeSuspend stores the resumed value in result, sets the
 * sign bit of flags, and calls resolveVideoInfo again with this object, passing null for its first
 * argument.
 */
package app.player2;

import android.net.Uri;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class LoadMediaContinuation extends ij.c_2 {
    public MediaEntity media;
    public String name;
    public String path;
    public int flags;
    public int index;
    public Object result;
    public String url;
    public final LocalVideoPlayerFragment fragment;
    public Uri uri;
    public boolean isRetry;

    public LoadMediaContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, ij.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.resolveVideoInfo(this.fragment, null, this);
    }
}
