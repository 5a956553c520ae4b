/*
 * Outcome of one scope scan: how many items were counted, whether the scan completed, and how many
 * directories failed. equals and hashCode compare all three fields.
 */
package app.scope;

public final class ScopeScanOutcome {
    public final int count;
    public final boolean complete;
    public final int failedDirectoryCount;

    public ScopeScanOutcome(int count, boolean complete, int failedDirectoryCount) {
        this.count = count;
        this.complete = complete;
        this.failedDirectoryCount = failedDirectoryCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopeScanOutcome)) {
            return false;
        }
        ScopeScanOutcome dispatchResult = (ScopeScanOutcome) obj;
        return this.count == dispatchResult.count && this.complete == dispatchResult.complete && this.failedDirectoryCount == dispatchResult.failedDirectoryCount;
    }

    @Override
    public final int hashCode() {
        // Example: count 2, complete false and 1 failed directory give ((2 × 31 + 1237) × 31) + 1
        // = 40270, since Boolean.hashCode(false) is 1237.
        int f = (Integer.hashCode(this.count) * 31 + Boolean.hashCode(this.complete)) * 31;
        return Integer.hashCode(this.failedDirectoryCount) + f;
    }

    @Override
    public final String toString() {
        return "DispatchResult(count=" + this.count + ", complete=" + this.complete + ", failedDirectoryCount=" + this.failedDirectoryCount + ")";
    }
}
