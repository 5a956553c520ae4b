/*
 * Holds the saved state of a suspended YearToleranceSearch.searchYear call, a single Integer, and
 * re-enters that method with itself when resumed.
 */
package app.scraper;

public final class SeasonLookupContinuation extends hj.c_2 {
        public Integer L$0;
        public int label;
        public Object result;
        public final YearToleranceSearch this$0;

        public SeasonLookupContinuation(YearToleranceSearch yearToleranceSearch, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = yearToleranceSearch;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // All real arguments are null or false, so the re-entered call relies on this object's
            // fields.
            return this.this$0.searchYear(null, null, false, null, null, this);
        }
    }
