/*
 * Keeps the suspended state of HistoryMerger.mergeWithHistory, namely its items and last result,
 * and on resume flags the state and calls that method again with this object.
 */
package app.media6;

import java.util.List;

public final class ListResumeContinuation extends ij.c_2 {

    public int resumeState;

    public List items;

    public Object result;

    public final HistoryMerger owner;

    public ListResumeContinuation(
        final HistoryMerger owner,
        final ij.c_2 completion
    ) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        this.resumeState |= Integer.MIN_VALUE;

        return this.owner.mergeWithHistory(null, this);
    }
}
