/*
 * Reports a finished extraction: the selected files, the full file list, an id for the run and its
 * duration. equals and hashCode both walk those four fields in the same order. Lists compare
 * element by element and in order under the List contract, so the same files in a different order
 * make two results unequal.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import java.util.List;
import uj.l_2;

public final class ExtractionSuccess extends ExtractionResult {
    public final List allFiles;
    public final long durationMs;
    public final String extractionId;
    public final List selectedFiles;

    /**
     * Keeps the caller's list objects rather than copies, so mutating them afterwards changes this
     * result's equality and hash.
     */
    public ExtractionSuccess(List selectedFiles, List allFiles, String extractionId, long durationMs) {
        l_2.f("extractionId", extractionId);
        this.selectedFiles = selectedFiles;
        this.allFiles = allFiles;
        this.extractionId = extractionId;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractionSuccess)) {
            return false;
        }
        ExtractionSuccess extractionSuccess = (ExtractionSuccess) obj;
        return l_2.a(this.selectedFiles, extractionSuccess.selectedFiles) && l_2.a(this.allFiles, extractionSuccess.allFiles) && l_2.a(this.extractionId, extractionSuccess.extractionId) && this.durationMs == extractionSuccess.durationMs;
    }

    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // swapping selectedFiles and allFiles yields a different hash.
        int iHashString = (c_2.c(this.allFiles, this.selectedFiles.hashCode() * 31, 31) + this.extractionId.hashCode()) * 31;
        long duration = this.durationMs;
        return iHashString + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        // Labels the output Success rather than the class name, the same prefix MatchSuccess
        // prints, so log readers must use the field names to tell them apart.
        StringBuilder sb = new StringBuilder("Success(selectedFiles=");
        sb.append(this.selectedFiles);
        sb.append(", allFiles=");
        sb.append(this.allFiles);
        sb.append(", extractionId=");
        sb.append(this.extractionId);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(")");
        return sb.toString();
    }
}
