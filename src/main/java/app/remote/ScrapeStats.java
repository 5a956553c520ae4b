/*
 * Immutable snapshot of six scrape counters with value equality, hashing and a string form.
 * getTotalTracked adds pending, success, failed and reasoning-in-progress, while
 * getNonPendingTotal drops pending; neither counts reasoningPendingCount or skippedCount.
 */
package app.remote;

public final class ScrapeStats {
    public final int pendingCount;

    public final int successCount;

    public final int failedCount;

    public final int reasoningPendingCount;

    public final int reasoningInProgressCount;

    public final int skippedCount;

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
     * With pending 2, success 3, failed 1 and reasoning in progress 4, this gives 10; the
     * reasoning-pending and skipped counts do not affect it.
     */
    public final int getTotalTracked() {
        return this.pendingCount + this.successCount + this.failedCount + this.reasoningInProgressCount;
    }

    /**
     * Equals getTotalTracked minus pendingCount, so the same example gives 8.
     */
    public final int getNonPendingTotal() {
        return this.successCount + this.failedCount + this.reasoningInProgressCount;
    }

    /**
     * All six counters must match, including reasoningPendingCount and skippedCount, which the
     * totals ignore.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeStats)) {
            return false;
        }
        ScrapeStats o = (ScrapeStats) other;
        if (this.pendingCount != o.pendingCount) {
            return false;
        }
        if (this.successCount != o.successCount) {
            return false;
        }
        if (this.failedCount != o.failedCount) {
            return false;
        }
        if (this.reasoningPendingCount != o.reasoningPendingCount) {
            return false;
        }
        if (this.reasoningInProgressCount != o.reasoningInProgressCount) {
            return false;
        }
        return this.skippedCount == o.skippedCount;
    }

    public final int hashCode() {
        // Folds the fields left to right as h = h * 31 + field, and Integer.hashCode returns the
        // int itself. Counts 1,0,0,0,0,0 give 31^5 = 28629151. Large counts can overflow and wrap,
        // which changes only the hash, not equality.
        int pendingCount = Integer.hashCode(this.pendingCount) * 31;
        int successCount = (pendingCount + this.successCount) * 31;
        int failedCount = (successCount + this.failedCount) * 31;
        int reasoningPendingCount = (failedCount + this.reasoningPendingCount) * 31;
        int reasoningInProgressCount = (reasoningPendingCount + this.reasoningInProgressCount) * 31;
        return Integer.hashCode(this.skippedCount) + reasoningInProgressCount;
    }

    public final String toString() {
        StringBuilder b = new StringBuilder("ScrapeStats(pendingCount=").append(this.pendingCount).append(", successCount=").append(this.successCount).append(", failedCount=");
        b.append(this.failedCount).append(", reasoningPendingCount=").append(this.reasoningPendingCount).append(", reasoningInProgressCount=");
        b.append(this.reasoningInProgressCount);
        b.append(", skippedCount=");
        b.append(this.skippedCount);
        b.append(")");
        return b.toString();
    }
}
