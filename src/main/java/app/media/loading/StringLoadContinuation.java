/*
 * Holds the paused state of SimilarMediaFinder.fetchSimilarMedia, with index and key slots.
 * invokeSuspend records the resumed value, sets the top bit of state, and calls fetchSimilarMedia
 * with null, 0 and itself.
 */
package app.media.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringLoadContinuation extends ContinuationImpl {
    public int index;
    public String key;
    public final SimilarMediaFinder owner;
    public Object pendingResult;
    public int state;

    public StringLoadContinuation(SimilarMediaFinder similarMediaFinder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = similarMediaFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchSimilarMedia(null, 0, this);
    }
}
