/*
 * Holds the resumption state of LocalDetailsActivity.resolvePlaybackSource. Each resume stores the
 * result, sets a flag bit in state and calls that function again with this object.
 */
package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

/**
 * Continuation of LocalDetailsActivity's suspending playback source resolution.
 */
public final class ResolvePlaybackContinuation extends hj.c_2 {

    public ResolvePlaybackContinuation(LocalDetailsActivity activity, hj.c_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // The high bit tells resolvePlaybackSource that it is being resumed, not called afresh, so
        // the null and false arguments stand in for values it reads back from this object.
        this.state |= 0x80000000;
        return LocalDetailsActivity.resolvePlaybackSource(this.activity, false, null, null, null, this);
    }

    public MediaEntity episode;

    public int state;

    public Object result;

    public final LocalDetailsActivity activity;

}
