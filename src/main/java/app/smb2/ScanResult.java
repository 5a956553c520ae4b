/*
 * Immutable summary of one scan: five int counters and a duration in milliseconds. toString,
 * equals and hashCode cover all six fields.
 */
package app.smb2;

/**
 * 扫描结果统计。
 *
 * @property newCount    新增文件数
 * @property updatedCount 更新文件数
 * @property skippedCount 跳过文件数
 * @property removedCount 已删除文件数
 * @property errorCount  扫描错误数
 * @property durationMs  扫描耗时（毫秒）
 */
public final class ScanResult {

    public final int newCount;

    public final int updatedCount;

    public final int skippedCount;

    public final int removedCount;

    public final int errorCount;

    public final long durationMs;

    /**
     * Stores the values as given with no range checks, so negative or inconsistent counts pass
     * through unchanged.
     */
    public ScanResult(int newCount, int updatedCount, int skippedCount, int removedCount, int errorCount, long durationMs) {
        this.newCount = newCount;
        this.updatedCount = updatedCount;
        this.skippedCount = skippedCount;
        this.removedCount = removedCount;
        this.errorCount = errorCount;
        this.durationMs = durationMs;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ScanResult(newCount=");
        sb.append(this.newCount);
        sb.append(", updatedCount=");
        sb.append(this.updatedCount);
        sb.append(", skippedCount=");
        sb.append(this.skippedCount);
        sb.append(", removedCount=");
        sb.append(this.removedCount);
        sb.append(", errorCount=");
        sb.append(this.errorCount);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Each counter hashes to itself and is folded in with factor 31 in declaration order, then
        // the duration hash is added. For example, newCount 1 with every other field 0 gives 31^5
        // = 28629151, and durationMs 1500 would add 1500 to that.
        int hash = ((((Integer.hashCode(this.newCount) * 31 + Integer.hashCode(this.updatedCount)) * 31 + Integer.hashCode(this.skippedCount)) * 31 + Integer.hashCode(this.removedCount)) * 31 + Integer.hashCode(this.errorCount)) * 31;
        return Long.hashCode(this.durationMs) + hash;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ScanResult)) {
                return false;
            }
            ScanResult that = (ScanResult) other;
            // A single differing counter or duration makes two results unequal, so two scans with
            // identical counts but different timings are distinct.
            if (this.newCount != that.newCount || this.updatedCount != that.updatedCount || this.skippedCount != that.skippedCount || this.removedCount != that.removedCount || this.errorCount != that.errorCount || this.durationMs != that.durationMs) {
                return false;
            }
        }
        return true;
    }
}
