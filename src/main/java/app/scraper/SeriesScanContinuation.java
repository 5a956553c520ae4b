/*
 * Frame for a suspended TmdbScraper.preFilterFiles call, keeping lists, an iterator, strings and
 * an int between suspensions.
 */
package app.scraper;

import java.util.Iterator;
import java.util.List;

public final class SeriesScanContinuation extends hj.c_2 {
    public List L$0;
    public String L$1;
    public List L$2;
    public List L$3;
    public Iterator L$4;
    public String L$5;
    public int I$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public SeriesScanContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // preFilterFiles is static, so the owning scraper is passed explicitly along with this
        // frame, after the sign bit marks the resumption.
        return TmdbScraper.preFilterFiles(this.this$0, null, null, this);
    }
}
