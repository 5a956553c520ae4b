/*
 * Frame for a suspended TmdbScraper.scrapePath call. It keeps the widest set of locals here: five
 * ints, many strings, a parsed title, an AI candidate, two scrape outcomes, an iterator and a
 * flag. Together these carry scrapePath's progress between suspensions.
 */
package app.scraper;

import app.scraper.parser.ParsedTitle;
import com.garretec.tv.data.scraper.ai.AiCandidate;

import java.util.Iterator;

public final class ResolveContinuation extends hj.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public String L$0;
    public String L$1;
    public uj.d0_2 L$2;
    public String L$3;
    public ParsedTitle L$4;
    public String L$5;
    public String L$6;
    public Object L$7;
    public ScrapeOutcome L$8;
    public String L$9;
    public AiCandidate L$10;
    public ScrapeOutcome L$11;
    public String L$12;
    public Iterator L$13;
    public String L$14;
    public String L$15;
    public boolean Z$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public ResolveContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption before scrapePath is re-entered with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.scrapePath(null, null, this);
    }
}
