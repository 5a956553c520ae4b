/*
 * Frame for a suspended TmdbScraper.scrapeBatch call, keeping lists, an iterator over them,
 * strings and two ints between suspensions.
 */
package app.scraper;

import java.util.Iterator;
import java.util.List;

public final class ScanContinuation extends hj.c_2 {
    public List L$0;
    public String L$1;
    public List L$2;
    public Iterator L$3;
    public String L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public ScanContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and scrapeBatch is re-entered with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.scrapeBatch(null, null, this);
    }
}
