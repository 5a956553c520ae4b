/*
 * Holds the saved state of a suspended CloudScanCoordinator.awaitScrapeQueue call, one string and
 * one int, and re-enters that method with itself when resumed.
 */
package app.scraper;

public final class FetchContinuation extends hj.c_2 {
        public int I$0;
        public String L$0;
        public int label;
        public Object result;
        public final CloudScanCoordinator this$0;

        public FetchContinuation(CloudScanCoordinator cloudScanCoordinator, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = cloudScanCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Passes null as the real argument, so the re-entered call takes its input from these
            // fields.
            return this.this$0.awaitScrapeQueue(null, this);
        }
    }
