/*
 * Holds the locals of one suspended LogoLoadCoroutine.loadLogo call. invokeSuspend saves the
 * resumed value, sets the sign bit of stateFlags and re-enters loadLogo with null and zero
 * arguments and this frame last.
 */
package app.player2;

import android.widget.ImageView;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class ArtworkLoadContinuation extends ij.c_2 {
    public ImageView artworkView;
    public LocalVideoPlayerFragment fragment;
    public String title;
    public int width;
    public Object result;
    public int stateFlags;
    public long timestamp;
    public String cacheKey;
    public String artworkUrl;

    public ArtworkLoadContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return LogoLoadCoroutine.loadLogo(
                null,
                0,
                null,
                null,
                0L,
                null,
                null,
                this
        );
    }
}
