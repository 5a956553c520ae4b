/*
 * Continuation for RankingLoader.loadRanking that keeps its ranking and start time across a
 * suspension. On resume it records the result, sets the resume flag and calls loadRanking again
 * with itself.
 */
package com.garretec.tv.ui.browsing.discover;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public long startMillis;
    public Object result;
    public int label;
    public DiscoverRanking ranking;
    public final RankingLoader loader;

    public LoaderContinuation(RankingLoader rankingLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = rankingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the loader's state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadRanking(null, 0, null, this);
    }
}
