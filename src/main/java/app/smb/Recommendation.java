/*
 * Final selection result: the chosen candidate with the AI's confidence, reason and model, the
 * total time spent, the layers attempted, the other candidates and a media id. equals walks the
 * fields in declaration order and returns false at the first mismatch. hashCode folds the fields
 * in the same order with a multiplier of 31. Of all the fields, only mediaId is given a null
 * branch in hashCode.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import descriptors.Utils;
import java.util.List;
import uj.l_2;

public final class Recommendation extends SelectionResult {
    public final String aiModel;
    public final Candidate candidate;
    public final float confidence;
    public final List layersAttempted;
    public final String mediaId;
    public final List otherCandidates;
    public final String reason;
    public final String selectionId;
    public final long totalDurationMs;

    /**
     * Takes nine positional arguments. reason and aiModel are adjacent Strings, so swapping them
     * still compiles and silently stores them in the wrong fields.
     */
    public Recommendation(String selectionId, Candidate candidate, float confidence, String reason, String aiModel, long totalDurationMs, List layersAttempted, List otherCandidates, String mediaId) {
        l_2.f("selectionId", selectionId);
        l_2.f("reason", reason);
        l_2.f("aiModel", aiModel);
        this.selectionId = selectionId;
        this.candidate = candidate;
        this.confidence = confidence;
        this.reason = reason;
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
        if (!(obj instanceof Recommendation)) {
            return false;
        }
        Recommendation recommendation = (Recommendation) obj;
        if (!l_2.a(this.selectionId, recommendation.selectionId)) {
            return false;
        }
        if (!l_2.a(this.candidate, recommendation.candidate)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f.
        if (Float.compare(this.confidence, recommendation.confidence) != 0) {
            return false;
        }
        if (!l_2.a(this.reason, recommendation.reason)) {
            return false;
        }
        if (!l_2.a(this.aiModel, recommendation.aiModel)) {
            return false;
        }
        if (this.totalDurationMs != recommendation.totalDurationMs) {
            return false;
        }
        if (!l_2.a(this.layersAttempted, recommendation.layersAttempted)) {
            return false;
        }
        if (!l_2.a(this.otherCandidates, recommendation.otherCandidates)) {
            return false;
        }
        return l_2.a(this.mediaId, recommendation.mediaId);
    }

    public final int hashCode() {
        int hashCode = this.selectionId.hashCode() * 31;
        // Each step multiplies the running total by 31 before adding the next field, so field
        // order matters. For example, selectionId hash 1 and candidate hash 2 give (31 * 1 + 2) *
        // 31 = 1023 before confidence is folded in.
        int hashCode2 = (this.candidate.hashCode() + hashCode) * 31;
        int hash = Utils.hashLong(((Utils.hashFloatInt(this.confidence, hashCode2, 31) + this.reason.hashCode()) * 31 + this.aiModel.hashCode()) * 31, 31, this.totalDurationMs);
        // otherCandidates is folded after layersAttempted, mirroring the order in which equals
        // checks them.
        int hash2 = c_2.c(this.otherCandidates, c_2.c(this.layersAttempted, hash, 31), 31);
        String mediaId = this.mediaId;
        // A null mediaId contributes 0, so a recommendation without a media id still hashes.
        return hash2 + (mediaId != null ? mediaId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Recommendation(selectionId=");
        sb.append(this.selectionId);
        sb.append(", candidate=");
        sb.append(this.candidate);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", aiModel=");
        sb.append(this.aiModel);
        sb.append(", totalDurationMs=");
        sb.append(this.totalDurationMs);
        sb.append(", layersAttempted=");
        sb.append(this.layersAttempted);
        sb.append(", otherCandidates=");
        sb.append(this.otherCandidates);
        // Both lists are printed in full, so the text grows with the number of other candidates.
        return sb.append(", mediaId=").append(this.mediaId).append(")").toString();
    }
}
