package app.scraper;

import app.media3.SearchQuery;
import java.util.Iterator;
import java.util.List;

/**
 * Saved state of searchWithYearTolerance while it is suspended. It includes the Iterator in L$6,
 * so an iteration can resume at the element it reached.
 */
public final class CandidateContinuation extends hj.c_2 {
        public int I$0;
        public int I$1;
        public int I$2;
        public int I$3;
        public SearchQuery L$0;
        public tj.q_2 L$1;
        public tj.q_2 L$2;
        public List L$3;
        public YearRetryConfig L$4;
        public List L$5;
        public Iterator L$6;
        public Integer L$7;
        public String L$8;
        public int label;
        public Object result;
        public final YearToleranceSearch this$0;

        public CandidateContinuation(YearToleranceSearch yearToleranceSearch, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = yearToleranceSearch;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit marks a resumption rather than a fresh call.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.searchWithYearTolerance(null, null, null, null, null, this);
        }
    }
