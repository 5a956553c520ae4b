/*
 * SelectionResult describing the subtitle finally chosen: its selection id, the candidate, the
 * method, an optional confidence, aiReason and aiModel, the total run time, the layers attempted,
 * the other candidates and an optional media id. All ten fields take part in equals, hashCode and
 * toString in declaration order. The nullable ones are compared null-safely and hash as 0 when
 * absent.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class Selected extends SelectionResult {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String selectionId;
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.SubtitleCandidate candidate;
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.SelectionMethod method;
    /**
     * This is a boxed Float, so null is allowed. Non-null values are compared through
     * Float.equals, which, like Float.compare, counts NaN equal to NaN and 0.0f unequal to -0.0f.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Float confidence;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String aiReason;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String aiModel;
    public final long totalDurationMs;
    /**
     * The element type is unconstrained; equality relies on each element's own equals and on list
     * order.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<?> layersAttempted;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<app.subtitle.SubtitleCandidate> otherCandidates;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String mediaId;
    
    public Selected(@org.jetbrains.annotations.NotNull()
    java.lang.String selectionId, @org.jetbrains.annotations.NotNull()
    app.subtitle.SubtitleCandidate candidate, @org.jetbrains.annotations.NotNull()
    app.subtitle.SelectionMethod method, @org.jetbrains.annotations.Nullable()
    java.lang.Float confidence, @org.jetbrains.annotations.Nullable()
    java.lang.String aiReason, @org.jetbrains.annotations.Nullable()
    java.lang.String aiModel, long totalDurationMs, @org.jetbrains.annotations.NotNull()
    java.util.List<?> layersAttempted, @org.jetbrains.annotations.NotNull()
    java.util.List<app.subtitle.SubtitleCandidate> otherCandidates, @org.jetbrains.annotations.Nullable()
    java.lang.String mediaId) {
        // Only selectionId goes through the null check; the other non-null fields are assigned as
        // given.
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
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
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Selected)) {
            return false;
        }
        Selected other = (Selected) o;
        if (!Intrinsics.areEqual(selectionId, other.selectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(candidate, other.candidate)) {
            return false;
        }
        // method is compared by identity rather than through equals.
        if (method != other.method) {
            return false;
        }
        if (!Intrinsics.areEqual(confidence, other.confidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(aiReason, other.aiReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(aiModel, other.aiModel)) {
            return false;
        }
        // totalDurationMs is a primitive, so it is compared with !=.
        if (totalDurationMs != other.totalDurationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(layersAttempted, other.layersAttempted)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherCandidates, other.otherCandidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaId, other.mediaId)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // The hash folds all ten fields in declaration order with *31 between steps. Nulls add 0,
        // so results without confidence, aiReason, aiModel or mediaId still hash consistently with
        // equals.
        int result = selectionId.hashCode() * 31;
        int withCandidate = (candidate.hashCode() + result) * 31;
        int withMethod = (method.hashCode() + withCandidate) * 31;
        int withConfidence = (withMethod + (confidence == null ? 0 : confidence.hashCode())) * 31;
        int withReason = (withConfidence + (aiReason == null ? 0 : aiReason.hashCode())) * 31;
        // Adds aiModel and then Long.hashCode(totalDurationMs) in one expression. For example,
        // 1500 ms adds 1500, since non-negative values under 2^32 hash to themselves.
        int withDuration = (((withReason + (aiModel == null ? 0 : aiModel.hashCode())) * 31) + Long.hashCode(totalDurationMs)) * 31;
        int withLayers = (withDuration + layersAttempted.hashCode()) * 31;
        int withOthers = (withLayers + otherCandidates.hashCode()) * 31;
        // mediaId is the last field and is added without a further *31.
        return withOthers + (mediaId != null ? mediaId.hashCode() : 0);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("Selected(selectionId=");
        builder.append(selectionId);
        builder.append(", candidate=");
        builder.append(candidate);
        builder.append(", method=");
        builder.append(method);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", aiReason=");
        builder.append(aiReason).append(", aiModel=").append(aiModel).append(", totalDurationMs=");
        // Null fields print as the text null, and both lists print in full.
        return builder.append(totalDurationMs).append(", layersAttempted=").append(layersAttempted)
                .append(", otherCandidates=").append(otherCandidates).append(", mediaId=").append(mediaId)
                .append(")").toString();
    }
}
