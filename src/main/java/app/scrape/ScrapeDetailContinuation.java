/*
 * Keeps the state of CloudScraper.resolveFileTitle between suspension points: owner is the scraper
 * to resume, and the other fields hold its saved values. invokeSuspend records the value it was
 * resumed with in result. It then calls resolveFileTitle again with null arguments and this
 * object, so that call must take its inputs from these fields.
 */
package app.scrape;

import com.garretec.tv.data.scraper.ai.RequestBudget;
import app.coroutines2.c_2;
import app.media5.ParsedInfo;

public final class ScrapeDetailContinuation extends c_2 {
    public final CloudScraper owner;
    public String title;
    public int retries;
    public long startedAt; public long endedAt; public long lastFetchedAt;

    public Object result;
    public int labelBits;
    public String season; public String language;
    public String overview;
    public ParsedInfo details;
    public RequestBudget aiResult;
    public ScrapeContext sourceItem;
    public ScrapeDetailContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return owner.resolveFileTitle(null, null, this);
    }
}
