/*
 * Records a failed selection as a SelectionResult value: its id, the error text and the total time
 * taken in milliseconds. Only selectionId is passed to l_2.f in the constructor. Equality compares
 * all three fields, and text is rendered as Failed(...).
 */
package app.smb;

import uj.l_2;

import a4.TextFormat;

public final class FailedSelection extends SelectionResult {
    public final String error;
    public final String selectionId;
    public final long totalDurationMs;

    public FailedSelection(String selectionId, String error, long totalDurationMs) {
        l_2.f("selectionId", selectionId);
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
        return l_2.a(this.selectionId, failedSelection.selectionId) && l_2.a(this.error, failedSelection.error) && this.totalDurationMs == failedSelection.totalDurationMs;
    }

    public final int hashCode() {
        // Computes (selectionId hash * 31 + error hash) * 31 + Long.hashCode(totalDurationMs). For
        // example, hashes 1 and 2 with a duration of 5 give 33 * 31 + 5 = 1028. A null error fails
        // here.
        return Long.hashCode(this.totalDurationMs) + (this.selectionId.hashCode() * 31 + this.error.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Failed(selectionId=").append(this.selectionId).append(", error=").append(this.error).append(", totalDurationMs=");
        // The builder already ends with "totalDurationMs=". The duration and ")" are handed to
        // TextFormat.finishWithLong to complete it.
        return TextFormat.finishWithLong(this.totalDurationMs, ")", builder);
    }
}
