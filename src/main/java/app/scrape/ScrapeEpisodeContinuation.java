/*
 * Keeps the state of CloudScraper.scrapePath between suspension points: the request and title
 * data, several int counters (page, total, count, index, batchSize), an iterator and a partial
 * ScrapeResult. invokeSuspend stores the resumed value in continuationResult. It then re-enters
 * scrapePath with null arguments and this object, so the resumed call relies on the values saved
 * here.
 */
package app.scrape;

import com.garretec.tv.data.scraper.ai.AiParseResult;
import app.coroutines2.c_2;
import java.util.Iterator;
import app.media5.ParsedInfo;
import vj.d0_2;

public final class ScrapeEpisodeContinuation extends c_2 {
    public final CloudScraper owner;
    public boolean isDocumentary;
    public Object continuationResult;
    public int labelBits;
    public int page;
    public int total;
    public int count;
    public int index;
    public int batchSize;

    public String title;
    public String language;
    public ParsedInfo request;
    public AiParseResult aiSource;
    public d0_2 scrapeTarget;
    public ScrapeResult tmdbSource;
    public String query; public String year; public String mediaType; public String imdbId;
    public String seasonNumber; public String episodeNumber;
    public Iterator iterator;
    public Object pendingValue; public ScrapeResult partialResult; public String overview;
    public ScrapeEpisodeContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        continuationResult = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return owner.scrapePath(null, null, this);
    }
}
