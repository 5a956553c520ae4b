/*
 * Totals from a scan: how many items were missing, repaired and failed, with value equality.
 */
package app.images;




public final class ScanResult {
    public final int failed;
    public final int missing;
    public final int repaired;

    /**
     * The arguments are in the order missing, repaired, failed.
     */
    public ScanResult(int i, int i2, int i3) {
        this.missing = i;
        this.repaired = i2;
        this.failed = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) obj;
        return this.missing == scanResult.missing && this.repaired == scanResult.repaired && this.failed == scanResult.failed;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (missing, repaired, failed) = (1, 2, 3)
        // hashes to (1*31 + 2)*31 + 3 = 1026.
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.missing) * 31 + Integer.hashCode(this.repaired)) * 31;
    }

    public final String toString() {
        int i = this.missing;
        int i2 = this.repaired;
        // The printed prefix is Result, not the class name.
        return "Result(missing=" + i + ", repaired=" + i2 + ", failed=" + this.failed + ")";
    }
}
