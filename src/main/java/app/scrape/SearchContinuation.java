/*
 * Holds the resume point of CloudScraper.repairJunkTitle, with fields for titles, two
 * SearchAttempt queries, an AI parse result, and an iterator with index and current candidate.
 * invokeSuspend stores the delivered result, sets label's sign bit to flag a resume, and re-enters
 * repairJunkTitle with this object.
 */
package app.scrape;

import app.media5.ParsedInfo;
import com.garretec.tv.data.scraper.ai.AiParseResult;

import java.util.Iterator;

/** Suspended state of {@link CloudScraper#repairJunkTitle}. */
public final class SearchContinuation extends ij.c_2 {
    public String title;
    public ScrapeSession session;
    public String cleanedTitle;
    public SearchAttempt query;
    public AiParseResult aiResult;
    public SearchAttempt fallbackQuery;
    public Iterator iterator;
    public String candidate;
    public String year;
    public int index;
    public Object result;
    public int label;
    public String fileName;
    public ParsedInfo parsed;
    public final CloudScraper owner;

    public SearchContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.repairJunkTitle(null, null, null, null, null, this);
    }
}
