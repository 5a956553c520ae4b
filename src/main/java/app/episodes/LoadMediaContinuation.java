/*
 * Continuation state for LocalDetailsActivity.loadSourceDetails: label, entity and result live
 * here between suspension points.
 */
package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import continuations.ContinuationBase;

public final class LoadMediaContinuation extends ContinuationBase {
    public int label;
    public MediaEntity entity;
    public Object result;
    public final LocalDetailsActivity activity;

    public LoadMediaContinuation(LocalDetailsActivity localDetailsActivity, ContinuationBase continuation) {
        super(continuation);
        this.activity = localDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the lower bits are kept, e.g. label 1 becomes 0x80000001; then
        // loadSourceDetails is called again with only this object as real input.
        this.label |= Integer.MIN_VALUE;
        return LocalDetailsActivity.loadSourceDetails(this.activity, false, null, null, null, this);
    }
}
