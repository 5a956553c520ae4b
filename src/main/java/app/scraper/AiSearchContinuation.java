/*
 * Holds the saved locals of a suspended TmdbScraper.resolveTitle call, objects in the L$ fields
 * and an int in I$0, together with the resume label and the last result, and re-enters
 * resolveTitle with itself when resumed.
 */
package app.scraper;

import app.media3.SearchQuery;
import com.garretec.tv.data.scraper.ai.AiCandidate;
import java.util.Iterator;

public final class AiSearchContinuation extends hj.c_2 {
        public String L$0;
        public SearchQuery L$1;
        public String L$2;
        public ScrapeContext L$3;
        public String L$4;
        public SearchAttempt L$5;
        public AiCandidate L$6;
        public SearchAttempt L$7;
        public Iterator L$8;
        public String L$9;
        public String L$10;
        public int I$0;
        public int label;
        public Object result;
        public final TmdbScraper this$0;

        public AiSearchContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = tmdbScraper;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Sets the sign bit while the low 31 bits keep their value, so label 2 becomes
            // -2147483646.
            this.label |= Integer.MIN_VALUE;
            // Every other argument is null, so on this path resolveTitle can only take its inputs
            // from this object's fields.
            return this.this$0.resolveTitle(null, null, null, null, null, this);
        }
    }
