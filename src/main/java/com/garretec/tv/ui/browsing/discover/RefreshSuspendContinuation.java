/*
 * Keeps the resumption state for DiscoverRankingLoader.loadPage. On resume it stores the delivered
 * result, sets the sign bit of label, and re-enters loadPage with itself as the continuation.
 */
package com.garretec.tv.ui.browsing.discover;

public final class RefreshSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public int label;
    public DiscoverRanking L$0;
    public Object result;
    public final DiscoverRankingLoader this$0;

    public RefreshSuspendContinuation(DiscoverRankingLoader discoverRankingLoader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = discoverRankingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        DiscoverRankingLoader discoverRankingLoader = this.this$0;
        return discoverRankingLoader.loadPage(null, 0, null, this);
    }
}
