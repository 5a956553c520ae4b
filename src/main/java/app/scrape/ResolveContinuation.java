/*
 * Keeps the resume point, an id, a ParsedInfo and a ScrapeSession for
 * CloudScraper.resolveParsedInfo; invokeSuspend stores the result, sets label's sign bit to flag a
 * resume, and re-enters resolveParsedInfo with this object.
 */
package app.scrape;

import app.media5.ParsedInfo;

/** Suspended state of {@link CloudScraper#resolveParsedInfo}. */
public final class ResolveContinuation extends ij.c_2 {
    public ScrapeSession session;
    public Object result;
    public int label;
    public int id;
    public ParsedInfo parsed;
    public final CloudScraper owner;

    public ResolveContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resolveParsedInfo(0, null, null, this);
    }
}
