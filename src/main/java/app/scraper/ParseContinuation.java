/*
 * Holds the saved state of a suspended TmdbScraper.getDetailedInfo call, from the MediaItem and
 * query to external ids and a FanartLogoResult, and re-enters that method with itself when
 * resumed.
 */
package app.scraper;

import app.media3.SearchQuery;
import tmdb.model.MediaItem;
import tmdb.model.TmdbExternalIds;

public final class ParseContinuation extends hj.c_2 {
        public MediaItem L$0;
        public SearchQuery L$1;
        public ScrapeContext L$2;
        public String L$3;
        public String L$4;
        /**
         * Typed as Object, so whatever is stored here must be cast when read back.
         */
        public Object L$5;
        public String L$6;
        public String L$7;
        public String L$8;
        public String L$9;
        public String L$10;
        public TmdbExternalIds L$11;
        public String L$12;
        public Integer L$13;
        public String L$14;
        public FanartLogoResult L$15;
        public String L$16;
        public uj.d0_2 L$17;
        public String L$18;
        public String L$19;
        public uj.d0_2 L$20;
        public boolean Z$0;
        public int I$0;
        public int I$1;
        public int label;
        public Object result;
        public final TmdbScraper this$0;

        public ParseContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = tmdbScraper;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Passes null and false for the real arguments, so the re-entered call reads its
            // inputs from these fields.
            return this.this$0.getDetailedInfo(null, null, false, null, this);
        }
    }
