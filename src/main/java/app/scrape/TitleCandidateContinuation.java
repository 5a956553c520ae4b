/*
 * Keeps a title, a TVDB id, a path, a year offset, candidate and key lists, and an iterator for
 * CloudScraper.scrapeBatch. invokeSuspend records the resumed value, sets the sign bit of state
 * and calls scrapeBatch again with nulls and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

import java.util.Iterator;
import java.util.List;

public final class TitleCandidateContinuation extends c_2 {
    public String title;
    public int tvdbId;
    public String path;
    public Iterator iterator;
    public List candidates;
    public Object result;
    public int state;
    public int yearOffset;
    public List keys;
    public final CloudScraper repository;

    public TitleCandidateContinuation(CloudScraper cloudScraper, c_2 continuation) {
        super(continuation);
        this.repository = cloudScraper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.scrapeBatch(null, null, this);
    }
}
