/*
 * Selection result naming the chosen candidate and the SelectionMethod that produced it. It also
 * records total duration, the layers attempted, the other candidates and a media id. confidence,
 * aiReason, aiModel and mediaId may be null, and hashCode substitutes 0 for each null one. equals
 * compares field by field in declaration order and stops at the first difference.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import descriptors.Utils;
import java.util.List;
import uj.l_2;

public final class SelectedCandidate extends SelectionResult {
    public final String aiModel;
    public final String aiReason;
    public final Candidate candidate;
    /**
     * Boxed Float so the absence of a confidence can be expressed as null, which equals matches
     * only with another null.
     */
    public final Float confidence;
    public final List layersAttempted;
    public final String mediaId;
    public final SelectionMethod method;
    public final List otherCandidates;
    public final String selectionId;
    public final long totalDurationMs;

    /**
     * Only selectionId is passed through the argument check at the top; the AI fields and mediaId
     * are stored as given, including null.
     */
    public SelectedCandidate(String selectionId, Candidate candidate, SelectionMethod method, Float confidence, String aiReason, String aiModel, long totalDurationMs, List layersAttempted, List otherCandidates, String mediaId) {
        l_2.f("selectionId", selectionId);
        this.selectionId = selectionId;
        this.candidate = candidate;
        this.method = method;
        this.confidence = confidence;
        this.aiReason = aiReason;
        this.aiModel = aiModel;
        this.totalDurationMs = totalDurationMs;
        this.layersAttempted = layersAttempted;
        this.otherCandidates = otherCandidates;
        this.mediaId = mediaId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedCandidate)) {
            return false;
        }
        SelectedCandidate selectedCandidate = (SelectedCandidate) obj;
        if (!l_2.a(this.selectionId, selectedCandidate.selectionId)) {
            return false;
        }
        if (!l_2.a(this.candidate, selectedCandidate.candidate)) {
            return false;
        }
        // method is compared by reference, so two results are equal only when they hold the very
        // same SelectionMethod object.
        if (this.method != selectedCandidate.method) {
            return false;
        }
        return l_2.a(this.confidence, selectedCandidate.confidence) && l_2.a(this.aiReason, selectedCandidate.aiReason) && l_2.a(this.aiModel, selectedCandidate.aiModel) && this.totalDurationMs == selectedCandidate.totalDurationMs && l_2.a(this.layersAttempted, selectedCandidate.layersAttempted) && l_2.a(this.otherCandidates, selectedCandidate.otherCandidates) && l_2.a(this.mediaId, selectedCandidate.mediaId);
    }

    public final int hashCode() {
        int hashCode = (this.candidate.hashCode() + (this.selectionId.hashCode() * 31)) * 31;
        // method.hashCode() is called directly, so method must be non-null to hash.
        int hashCode2 = (this.method.hashCode() + hashCode) * 31;
        Float confidence = this.confidence;
        // With confidence null this step adds 0, so the value is hashCode2 * 31. A confidence of
        // 1.0f would first add Float.hashCode(1.0f) = 0x3F800000.
        int hashCode3 = (hashCode2 + (confidence == null ? 0 : confidence.hashCode())) * 31;
        String aiReason = this.aiReason;
        int hashCode4 = (hashCode3 + (aiReason == null ? 0 : aiReason.hashCode())) * 31;
        String aiModel = this.aiModel;
        // The nested calls fold totalDurationMs, then layersAttempted, then otherCandidates, the
        // same order equals checks them.
        int hash = c_2.c(this.otherCandidates, c_2.c(this.layersAttempted, Utils.hashLong((hashCode4 + (aiModel == null ? 0 : aiModel.hashCode())) * 31, 31, this.totalDurationMs), 31), 31);
        String mediaId = this.mediaId;
        return hash + (mediaId != null ? mediaId.hashCode() : 0);
    }

    public final String toString() {
        // Prints under the label Selected, not the class name.
        StringBuilder sb = new StringBuilder("Selected(selectionId=");
        sb.append(this.selectionId);
        sb.append(", candidate=");
        sb.append(this.candidate);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", aiReason=");
        sb.append(this.aiReason).append(", aiModel=").append(this.aiModel).append(", totalDurationMs=");
        sb.append(this.totalDurationMs);
        sb.append(", layersAttempted=");
        sb.append(this.layersAttempted);
        sb.append(", otherCandidates=");
        sb.append(this.otherCandidates);
        sb.append(", mediaId=");
        sb.append(this.mediaId);
        sb.append(")");
        return sb.toString();
    }
}
