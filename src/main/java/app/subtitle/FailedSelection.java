/*
 * Selection outcome recording a failure: the selectionId, an error text and the total duration.
 * Value equality covers all three fields, and toString prints it with a Failed label.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class FailedSelection extends SelectionResult {
    public final String selectionId;
    public final String error;
    public final long totalDurationMs;

    public FailedSelection(String selectionId, String error, long totalDurationMs) {
        // Only selectionId is checked, so error may arrive null.
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        this.selectionId = selectionId;
        this.error = error;
        this.totalDurationMs = totalDurationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedSelection)) {
            return false;
        }
        FailedSelection failedSelection = (FailedSelection) obj;
        if (!Intrinsics.areEqual(this.selectionId, failedSelection.selectionId) || !Intrinsics.areEqual(this.error, failedSelection.error) || this.totalDurationMs != failedSelection.totalDurationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Field order is selectionId, error, totalDurationMs, and error is dereferenced, so
        // hashing needs it non-null. Example: hashes 1 and 2 with 3 ms give (1*31+2)*31+3 = 1026.
        return Long.hashCode(this.totalDurationMs) + (this.selectionId.hashCode() * 31 + this.error.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder startFields = new StringBuilder("Failed(selectionId=").append(this.selectionId).append(", error=").append(this.error).append(", totalDurationMs=");
        return startFields.append(this.totalDurationMs).append(")").toString();
    }
}
