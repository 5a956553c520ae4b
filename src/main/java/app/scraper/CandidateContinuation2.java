/*
 * Frame for a suspended EpisodeLockCache.lookupLockedId call, keeping a string, a list and a flag
 * between suspensions.
 */
package app.scraper;

import java.util.List;

public final class CandidateContinuation2 extends hj.c_2 {
    public String L$0;
    public List L$1;
    public boolean Z$0;
    public Object result;
    public int state;

    public final EpisodeLockCache this$0;

    public CandidateContinuation2(EpisodeLockCache episodeLockCache, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = episodeLockCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and lookupLockedId is re-entered with this frame as its
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.lookupLockedId(null, null, false, this);
    }
}
