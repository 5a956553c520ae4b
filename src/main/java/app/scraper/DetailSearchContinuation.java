/*
 * Frame for a suspended Holder.searchSeason call. It keeps that call's parsed title, season
 * summary, set, iterators and collections between suspensions, so the loop can continue where it
 * stopped.
 */
package app.scraper;

import app.media.query.Holder;
import app.scraper.parser.ParsedTitle;
import tmdb.model.SeasonSummary;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class DetailSearchContinuation extends hj.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public ParsedTitle L$0;
    public SeasonSummary L$1;
    public String L$2;
    public Integer L$3;
    public Set L$4;
    public Iterator L$5;
    public String L$6;
    public Collection L$7;
    public Iterator L$8;
    public Collection L$9;
    public Object result;
    public int state;

    public final Holder this$0;

    public DetailSearchContinuation(Holder holder, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and searchSeason is re-entered with this frame as its
        // last argument.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.searchSeason(null, null, null, null, this);
    }
}
