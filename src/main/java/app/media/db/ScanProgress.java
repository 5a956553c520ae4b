/*
 * Immutable value holding five counters (pending, success and failed, plus two reasoning counts),
 * with equality, hashing and a text form that all work on those counts.
 */
package app.media.db;


public final class ScanProgress {
    public final int failedCount;
    public final int pendingCount;
    public final int reasoningInProgressCount;
    public final int reasoningPendingCount;
    public final int successCount;

    /**
     * Arguments come in the order pending, success, failed, reasoningPending, reasoningInProgress,
     * which differs from the field declaration order. Swapping two int arguments still compiles.
     */
    public ScanProgress(int pendingCount, int successCount, int failedCount, int reasoningPendingCount, int reasoningInProgressCount) {
        this.pendingCount = pendingCount;
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.reasoningPendingCount = reasoningPendingCount;
        this.reasoningInProgressCount = reasoningInProgressCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanProgress)) {
            return false;
        }
        ScanProgress myEq = (ScanProgress) obj;
        if (this.pendingCount != myEq.pendingCount) {
            return false;
        }
        if (this.successCount != myEq.successCount) {
            return false;
        }
        if (this.failedCount != myEq.failedCount) {
            return false;
        }
        if (this.reasoningPendingCount != myEq.reasoningPendingCount) {
            return false;
        }
        return this.reasoningInProgressCount == myEq.reasoningInProgressCount;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31 in constructor order. For example, pendingCount 1
        // with every other count 0 gives 31^4 = 923521, and all zeros give 0.
        return Integer.hashCode(this.reasoningInProgressCount) + ((((((Integer.hashCode(this.pendingCount) * 31) + Integer.hashCode(this.successCount)) * 31 + Integer.hashCode(this.failedCount)) * 31) + Integer.hashCode(this.reasoningPendingCount)) * 31);
    }

    @Override
    public final String toString() {
        // The text form begins with the label ScrapeStats rather than the class name, which
        // matters when searching output for it.
        StringBuilder myEq = new StringBuilder("ScrapeStats(pendingCount=").append(pendingCount).append(", successCount=").append(successCount).append(", failedCount=");
        myEq.append(failedCount).append(", reasoningPendingCount=").append(reasoningPendingCount).append(", reasoningInProgressCount=");
        return myEq.append(reasoningInProgressCount).append(")").toString();
    }
}
