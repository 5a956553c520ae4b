package app.media.db;

import app.compose.pipeline.Strings;
import app.text.StringBuilders;
import input.BoolHashHelper;

/**
 * Five counters, compared in equals and hashed in constructor order.
 */
public final class ScanProgress {
    public final int failedCount;
    public final int pendingCount;
    public final int reasoningInProgressCount;
    public final int reasoningPendingCount;
    public final int successCount;

    /**
     * All five parameters are ints in one positional list, so swapping two arguments still
     * compiles.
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
        // Fields are combined with multiplier 31 in the order pending, success, failed,
        // reasoningPending, reasoningInProgress.
        return Integer.hashCode(this.reasoningInProgressCount) + vj.j_2.e(this.reasoningPendingCount, vj.j_2.e(this.failedCount, vj.j_2.e(this.successCount, Integer.hashCode(this.pendingCount) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text begins with "ScrapeStats(", not the class name.
        StringBuilder myEq = BoolHashHelper.startStatsString("ScrapeStats(pendingCount=", ", successCount=", ", failedCount=", pendingCount, successCount);
        StringBuilders.appendTwoInts(myEq, failedCount, ", reasoningPendingCount=", reasoningPendingCount, ", reasoningInProgressCount=");
        return Strings.finishInt(myEq, reasoningInProgressCount, ")");
    }
}
