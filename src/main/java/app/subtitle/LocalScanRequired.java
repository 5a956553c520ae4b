/*
 * Selection outcome signalling that a local scan is needed. It carries only the selectionId and
 * the total duration, with value equality over both.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class LocalScanRequired extends SelectionResult {
    public final String selectionId;
    public final long totalDurationMs;

    /**
     * Takes the duration before the id, the reverse of the field order, so callers must pass the
     * arguments in this order.
     */
    public LocalScanRequired(long totalDurationMs, String selectionId) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        this.selectionId = selectionId;
        this.totalDurationMs = totalDurationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalScanRequired)) {
            return false;
        }
        LocalScanRequired localScanRequired = (LocalScanRequired) obj;
        if (!Intrinsics.areEqual(this.selectionId, localScanRequired.selectionId) || this.totalDurationMs != localScanRequired.totalDurationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes the selectionId hash times 31 plus the duration hash: an id hash of 2 with 7 ms
        // gives 2*31+7 = 69.
        return Long.hashCode(this.totalDurationMs) + (this.selectionId.hashCode() * 31);
    }

    public final String toString() {
        // The label printed is LocalSubtitleScanRequired, not the class name.
        StringBuilder startDescription = new StringBuilder("LocalSubtitleScanRequired(selectionId=").append(this.selectionId).append(", totalDurationMs=").append(this.totalDurationMs);
        startDescription.append(")");
        return startDescription.toString();
    }
}
