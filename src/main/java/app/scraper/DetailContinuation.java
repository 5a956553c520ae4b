/*
 * Holds the saved state of a suspended TmdbScraper.getMovieDetails call and re-enters that method
 * with itself when resumed.
 */
package app.scraper;

import tmdb.model.MovieDetail;

public final class DetailContinuation extends hj.c_2 {
        public int I$0;
        public String L$0;
        public MovieDetail L$1;
        public boolean Z$0;
        public int label;
        public Object result;
        public final TmdbScraper this$0;

        public DetailContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = tmdbScraper;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Passes 0, null and false for the real arguments, so the re-entered call has to read
            // its inputs from these fields.
            return this.this$0.getMovieDetails(0, null, false, this);
        }
    }
