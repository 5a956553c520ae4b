/*
 * Saved state for CloudScraper.fetchLogoUrl across suspension points. invokeSuspend keeps the
 * resumed value in result. It then calls fetchLogoUrl again with zero, this object and nulls, so
 * the resumed call reads its state from these fields.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class ScrapeEpisodeIdContinuation extends c_2 {
    public final CloudScraper owner;
    public int count;
    public int index;
    public Object result;
    public int labelBits;
    public FanartLogoResult item;
    public Integer episodeId;
    public String language;
    public ScrapeEpisodeIdContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return owner.fetchLogoUrl(0, this, null, null, null);
    }
}
