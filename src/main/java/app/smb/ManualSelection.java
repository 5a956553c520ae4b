/*
 * Reports, as a SelectionResult, that a selection needs a manual choice. It keeps the id, the
 * candidate list offered and the total duration in milliseconds. The id and the list are both
 * passed to l_2.f in the constructor. Equality compares all three fields.
 */
package app.smb;

import java.util.List;

import androidx.work.impl.background.systemjob.c_2;

import uj.l_2;

import a4.TextFormat;

public final class ManualSelection extends SelectionResult {
    public final List candidates;
    public final String selectionId;
    public final long totalDurationMs;

    /**
     * The parameter order is id, candidates, then duration, unlike LocalScanRequiredSelection,
     * which takes the duration first.
     */
    public ManualSelection(String selectionId, List candidates, long totalDurationMs) {
        l_2.f("selectionId", selectionId);
        l_2.f("candidates", candidates);
        this.selectionId = selectionId;
        this.candidates = candidates;
        this.totalDurationMs = totalDurationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualSelection)) {
            return false;
        }
        ManualSelection manualSelection = (ManualSelection) obj;
        return l_2.a(this.selectionId, manualSelection.selectionId) && l_2.a(this.candidates, manualSelection.candidates) && this.totalDurationMs == manualSelection.totalDurationMs;
    }

    public final int hashCode() {
        // The id hash times 31 and the candidate list go to c_2.c with 31, and
        // Long.hashCode(totalDurationMs) is added to that result.
        return Long.hashCode(this.totalDurationMs) + c_2.c(this.candidates, this.selectionId.hashCode() * 31, 31);
    }

    public final String toString() {
        // The label is ManualSelectionRequired, not the class name.
        StringBuilder builder = new StringBuilder("ManualSelectionRequired(selectionId=");
        builder.append(this.selectionId);
        builder.append(", candidates=");
        builder.append(this.candidates);
        builder.append(", totalDurationMs=");
        return TextFormat.finishWithLong(this.totalDurationMs, ")", builder);
    }
}
