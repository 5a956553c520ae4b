/*
 * Holds the saved state of a suspended TmdbScraper.enhanceMovie call, including the MediaItem,
 * query, context and ScrapeDecision, and re-enters that method with itself when resumed.
 */
package app.scraper;

import app.media3.SearchQuery;
import tmdb.model.MediaItem;

public final class ScrapeSearchContinuation extends hj.c_2 {
        public MediaItem L$0;
        public SearchQuery L$1;
        public ScrapeContext L$2;
        public ScrapeDecision L$3;
        public SearchAttempt L$4;
        public boolean Z$0;
        public int label;
        public Object result;
        public final TmdbScraper this$0;

        public ScrapeSearchContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = tmdbScraper;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Passes null and false for the real arguments, so the re-entered call reads its
            // inputs from these fields.
            return this.this$0.enhanceMovie(null, null, false, null, this);
        }
    }
