/*
 * Summarises one scan as an immutable value: counts of new, updated, skipped, removed and failed
 * items, plus the elapsed time. Equality covers every field.
 */
package app.smb;




public final class ScanResult {
    public final long durationMs;
    public final int errorCount;
    public final int newCount;
    public final int removedCount;
    public final int skippedCount;
    public final int updatedCount;

    /**
     * Arguments map by position to newCount, updatedCount, skippedCount, removedCount, errorCount
     * and durationMs. No check rejects negative values.
     */
    public ScanResult(int i, int i2, int i3, int i4, int i5, long j) {
        this.newCount = i;
        this.updatedCount = i2;
        this.skippedCount = i3;
        this.removedCount = i4;
        this.errorCount = i5;
        this.durationMs = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) obj;
        return this.newCount == scanResult.newCount && this.updatedCount == scanResult.updatedCount && this.skippedCount == scanResult.skippedCount && this.removedCount == scanResult.removedCount && this.errorCount == scanResult.errorCount && this.durationMs == scanResult.durationMs;
    }

    public final int hashCode() {
        // Integer.hashCode(n) is n itself, so a result with all counts and the duration at zero
        // hashes to 0. durationMs enters last, without a multiplier.
        return Long.hashCode(this.durationMs) + ((((Integer.hashCode(this.newCount) * 31 + this.updatedCount) * 31 + this.skippedCount) * 31 + this.removedCount) * 31 + this.errorCount) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ScanResult(newCount=").append(this.newCount).append(", updatedCount=").append(this.updatedCount).append(", skippedCount=");
        builder.append(this.skippedCount).append(", removedCount=").append(this.removedCount).append(", errorCount=");
        builder.append(this.errorCount);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(")");
        return builder.toString();
    }
}
