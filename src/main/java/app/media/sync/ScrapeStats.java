/*
 * Immutable snapshot of six scrape counters, with two derived totals, value equality and a
 * readable toString.
 */
package app.media.sync;


public final class ScrapeStats {
    public final int failedCount;
    public final int pendingCount;
    public final int reasoningInProgressCount;
    public final int reasoningPendingCount;
    public final int skippedCount;
    public final int successCount;

    /**
     * Arguments come in the order pending, success, failed, reasoningPending, reasoningInProgress,
     * skipped. That is not the field declaration order, so positional calls must follow this list.
     */
    public ScrapeStats(int pendingCount, int successCount, int failedCount, int reasoningPendingCount, int reasoningInProgressCount, int skippedCount) {
        this.pendingCount = pendingCount;
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.reasoningPendingCount = reasoningPendingCount;
        this.reasoningInProgressCount = reasoningInProgressCount;
        this.skippedCount = skippedCount;
    }

    public final int getReasoningPendingCount() {
        return this.reasoningPendingCount;
    }

    /**
     * Sums pending, success, failed and reasoningInProgress, leaving out reasoningPending and
     * skipped. Counts 2, 3, 1, 4, 5, 6 in constructor order give 2+3+1+5 = 11.
     */
    public final int getActiveCount() {
        return this.pendingCount + this.successCount + this.failedCount + this.reasoningInProgressCount;
    }

    /**
     * Equals getActiveCount minus pending. The example above gives 3+1+5 = 9.
     */
    public final int getOutstandingCount() {
        return this.successCount + this.failedCount + this.reasoningInProgressCount;
    }

    /**
     * All six counts must match, including the reasoningPending and skipped counts that the totals
     * ignore.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeStats)) {
            return false;
        }
        ScrapeStats scrapeStats = (ScrapeStats) obj;
        return this.pendingCount == scrapeStats.pendingCount && this.successCount == scrapeStats.successCount && this.failedCount == scrapeStats.failedCount && this.reasoningPendingCount == scrapeStats.reasoningPendingCount && this.reasoningInProgressCount == scrapeStats.reasoningInProgressCount && this.skippedCount == scrapeStats.skippedCount;
    }

    public final int hashCode() {
        // Folds the six counts in constructor order with multiplier 31, the same order in which
        // equals compares them.
        return Integer.hashCode(this.skippedCount) + ((Integer.hashCode(this.reasoningInProgressCount) + ((Integer.hashCode(this.reasoningPendingCount) + ((Integer.hashCode(this.failedCount) + ((Integer.hashCode(this.successCount) + (Integer.hashCode(this.pendingCount) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        int pending = this.pendingCount;
        int success = this.successCount;
        int failed = this.failedCount;
        int reasoningPending = this.reasoningPendingCount;
        int reasoningInProgress = this.reasoningInProgressCount;
        int skipped = this.skippedCount;
        StringBuilder builder = new StringBuilder("ScrapeStats(pendingCount=").append(pending).append(", successCount=").append(success).append(", failedCount=");
        builder.append(failed).append(", reasoningPendingCount=").append(reasoningPending).append(", reasoningInProgressCount=");
        builder.append(reasoningInProgress);
        builder.append(", skippedCount=");
        builder.append(skipped);
        builder.append(")");
        return builder.toString();
    }
}
