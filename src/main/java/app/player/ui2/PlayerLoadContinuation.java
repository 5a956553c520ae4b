/*
 * Suspension state for LocalVideoPlayerFragment.resolveMediaItem. The fields keep that function's
 * locals and the delivered result across suspension points, and invokeSuspend re-enters the
 * function with this object once awaited work completes.
 */
package app.player.ui2;

import android.net.Uri;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class PlayerLoadContinuation extends hj.c_2 {
    public String firstText;
    public String secondText;
    public String thirdText;
    public Object result;
    public final LocalVideoPlayerFragment fragment;
    public int label;
    public boolean flag;
    public MediaEntity media;
    public int step;
    public Uri uri;

    public PlayerLoadContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, hj.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the Kotlin coroutine marker that tells the re-entered
        // function this continuation is being resumed rather than newly passed in.
        this.label |= Integer.MIN_VALUE;
        return LocalVideoPlayerFragment.resolveMediaItem(this.fragment, null, this);
    }
}
