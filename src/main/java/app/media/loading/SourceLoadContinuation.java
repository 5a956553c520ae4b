/*
 * Holds the paused state of RecommendationSource.fetchEmbyItems, with loader and source fields for
 * values kept between steps. On resume, invokeSuspend stores the result, sets the top bit of
 * state, and calls fetchEmbyItems again with null, 0 and this continuation.
 */
package app.media.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import emby.EmbyApi;

public final class SourceLoadContinuation extends ContinuationImpl {
    public EmbyApi loader;
    public MediaSourceEntity source;
    public final RecommendationSource owner;
    public Object pendingResult;
    public int state;

    public SourceLoadContinuation(RecommendationSource recommendationSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recommendationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchEmbyItems(null, 0, this);
    }
}
