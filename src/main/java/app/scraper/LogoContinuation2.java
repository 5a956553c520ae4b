package app.scraper;

/**
 * Holds the state of EpisodeLockCache.saveLock while suspended, including a nullable Integer.
 */
public final class LogoContinuation2 extends hj.c_2 {
    public String L$0;
    public Integer L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int state;

    public final EpisodeLockCache this$0;

    public LogoContinuation2(EpisodeLockCache episodeLockCache, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = episodeLockCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the resumption of saveLock.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.saveLock(null, null, null, null, false, this);
    }
}
