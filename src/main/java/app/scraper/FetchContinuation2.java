/*
 * Frame for a suspended TmdbScraper.saveSemanticEntry call, keeping an int and a string between
 * suspensions.
 */
package app.scraper;

public final class FetchContinuation2 extends hj.c_2 {
    public int I$0;
    public String L$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public FetchContinuation2(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // In this call the frame goes in the second argument slot of saveSemanticEntry, not the
        // last one.
        return this.this$0.saveSemanticEntry(0, this, null, null, null);
    }
}
