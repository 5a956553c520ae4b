/*
 * Suspended state for the activity's yieldDetailSlice. label holds the resume point, with its sign
 * bit set on resumption, requestId and result carry values across the suspension, and
 * invokeSuspend re-enters yieldDetailSlice with this object.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class LoadDetailsContinuation extends ij.c_2 {
    public int label;
    public long requestId;
    public Object result;
    public final LocalDetailsActivity activity;

    public LoadDetailsContinuation(LocalDetailsActivity activity, ij.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.yieldDetailSlice(0L, 0L, null, this);
    }
}
