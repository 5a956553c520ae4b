/*
 * Carries a successful selection: the chosen candidate with its confidence and reason, the aiModel
 * that produced it, the total time, the layersAttempted and otherCandidates lists, and an optional
 * mediaId. Equality, hashing and the text form all walk the nine fields in declaration order.
 */
package app.subtitle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class AiRecommendation extends SelectionResult {
    public final String selectionId;
    public final SubtitleCandidate candidate;
    public final float confidence;
    public final String reason;
    public final String aiModel;
    public final long totalDurationMs;
    public final List layersAttempted;
    public final List otherCandidates;
    public final String mediaId;

    public AiRecommendation(String selectionId, SubtitleCandidate candidate, float confidence, String reason, String aiModel, long totalDurationMs, List layersAttempted, List otherCandidates, String mediaId) {
        // Only selectionId, reason and aiModel are null-checked. The candidate, both lists and
        // mediaId are stored as given.
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(aiModel, "aiModel");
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
        if (!(obj instanceof AiRecommendation)) {
            return false;
        }
        AiRecommendation aiRecommendation = (AiRecommendation) obj;
        // Compares confidence with Float.compare rather than ==, so NaN equals NaN while 0.0 and
        // -0.0 count as different. Every other reference field goes through null-tolerant
        // equality.
        if (!Intrinsics.areEqual(this.selectionId, aiRecommendation.selectionId) || !Intrinsics.areEqual(this.candidate, aiRecommendation.candidate) || Float.compare(this.confidence, aiRecommendation.confidence) != 0 || !Intrinsics.areEqual(this.reason, aiRecommendation.reason) || !Intrinsics.areEqual(this.aiModel, aiRecommendation.aiModel) || this.totalDurationMs != aiRecommendation.totalDurationMs || !Intrinsics.areEqual(this.layersAttempted, aiRecommendation.layersAttempted) || !Intrinsics.areEqual(this.otherCandidates, aiRecommendation.otherCandidates) || !Intrinsics.areEqual(this.mediaId, aiRecommendation.mediaId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode;
        // Folds the fields from selectionId onward with the multiply-by-31 scheme. Here candidate,
        // reason, aiModel and both lists are dereferenced directly, so hashing needs them
        // non-null.
        int combineLong = ((((((((((this.candidate.hashCode() + (this.selectionId.hashCode() * 31)) * 31) + Float.hashCode(this.confidence)) * 31) + this.reason.hashCode()) * 31) + this.aiModel.hashCode()) * 31) + Long.hashCode(this.totalDurationMs)) * 31);
        int hashList = (((combineLong + this.layersAttempted.hashCode()) * 31) + this.otherCandidates.hashCode()) * 31;
        String str = this.mediaId;
        // mediaId is the only field hashed with a null guard; a missing mediaId adds 0.
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        return hashCode + hashList;
    }

    public final String toString() {
        // The printed label is Recommendation rather than the class name.
        return (new StringBuilder("Recommendation(selectionId=").append(this.selectionId).append(", candidate=").append(this.candidate).append(", confidence=").append(this.confidence).append(", reason=").append(this.reason).append(", aiModel=").append(this.aiModel).append(", totalDurationMs=").append(this.totalDurationMs).append(", layersAttempted=").append(this.layersAttempted).append(", otherCandidates=").append(this.otherCandidates)).append(", mediaId=").append(this.mediaId).append(")").toString();
    }
}
