/*
 * Selection outcome that hands a candidates list back to be chosen from, together with its
 * selectionId and total duration. Both references are null-checked on construction, and equality,
 * hashing and text cover all three fields.
 */
package app.subtitle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class ManualSelection extends SelectionResult {
    public final String selectionId;
    public final List candidates;
    public final long totalDurationMs;

    public ManualSelection(String selectionId, List candidates, long totalDurationMs) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        // The list is kept by reference, so changes the caller makes to it later show through
        // equals and hashCode.
        Intrinsics.checkNotNullParameter(candidates, "candidates");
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
        if (!Intrinsics.areEqual(this.selectionId, manualSelection.selectionId) || !Intrinsics.areEqual(this.candidates, manualSelection.candidates) || this.totalDurationMs != manualSelection.totalDurationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes in the order selectionId, candidates, totalDurationMs. Example: hashes 1 and 4
        // with 10 ms give (1*31+4)*31+10 = 1095.
        return Long.hashCode(this.totalDurationMs) + (this.selectionId.hashCode() * 31 + this.candidates.hashCode()) * 31;
    }

    public final String toString() {
        // The label printed is ManualSelectionRequired, not the class name.
        StringBuilder stringBuilder = new StringBuilder("ManualSelectionRequired(selectionId=").append(this.selectionId).append(", candidates=").append(this.candidates).append(", totalDurationMs=");
        return stringBuilder.append(this.totalDurationMs).append(")").toString();
    }
}
