/*
 * Holds the paused state of RecommendationSource.selectLocalMedia. invokeSuspend stores the
 * resumed value, sets the top bit of state, and calls selectLocalMedia again with null, 0 and this
 * object, so that call receives the saved state.
 */
package app.media.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListLoadContinuation extends ContinuationImpl {
    public List items;
    public final RecommendationSource owner;
    public Object pendingResult;
    public int state;

    public ListLoadContinuation(RecommendationSource recommendationSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recommendationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.selectLocalMedia(null, 0, this);
    }
}
