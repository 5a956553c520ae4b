/*
 * Marks, as a SelectionResult, a selection that needs a local subtitle scan, keeping its id and
 * its total duration in milliseconds. The id is checked non-null at construction. Equality
 * compares both fields, and toString renders LocalSubtitleScanRequired(...).
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

public final class LocalScanRequiredSelection extends SelectionResult {
    public final String selectionId;
    public final long totalDurationMs;

    /**
     * The duration comes before the id here, the reverse of the order in the other selection
     * results.
     */
    public LocalScanRequiredSelection(long totalDurationMs, String selectionId) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        this.selectionId = selectionId;
        this.totalDurationMs = totalDurationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalScanRequiredSelection)) {
            return false;
        }
        LocalScanRequiredSelection localScanRequiredSelection = (LocalScanRequiredSelection) obj;
        return Intrinsics.areEqual(this.selectionId, localScanRequiredSelection.selectionId) && this.totalDurationMs == localScanRequiredSelection.totalDurationMs;
    }

    public final int hashCode() {
        // Example: an id hash of 2 and a duration of 7 give 7 + 2 * 31 = 69.
        return Long.hashCode(this.totalDurationMs) + (this.selectionId.hashCode() * 31);
    }

    public final String toString() {
        return Utils.concatWithLong("LocalSubtitleScanRequired(selectionId=", this.selectionId, ", totalDurationMs=", this.totalDurationMs).append(")").toString();
    }
}
