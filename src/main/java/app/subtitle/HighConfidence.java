/*
 * MatchOutcome for a candidate chosen with high confidence. It bundles the candidate, a float
 * score, the reason text, the model name and the run time in ms. All five fields take part in
 * equals and hashCode in the same order, and toString prints them all.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class HighConfidence extends MatchOutcome {
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.SubtitleCandidate candidate;
    public final float confidence;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String modelName;
    public final long durationMs;
    
    public HighConfidence(@org.jetbrains.annotations.NotNull()
    app.subtitle.SubtitleCandidate candidate, float confidence, @org.jetbrains.annotations.NotNull()
    java.lang.String reason, @org.jetbrains.annotations.NotNull()
    java.lang.String modelName, long durationMs) {
        // reason and modelName are checked and throw on null; candidate is assigned without a
        // check.
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        this.candidate = candidate;
        this.confidence = confidence;
        this.reason = reason;
        this.modelName = modelName;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighConfidence)) {
            return false;
        }
        HighConfidence other = (HighConfidence) o;
        if (!Intrinsics.areEqual(candidate, other.candidate)) {
            return false;
        }
        // Float.compare is used instead of ==, which makes NaN equal to NaN and tells 0.0f from
        // -0.0f. This keeps equals consistent with Float.hashCode below.
        if (Float.compare(confidence, other.confidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(modelName, other.modelName)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = candidate.hashCode() * 31;
        // Each step multiplies by 31 and adds the next field in declaration order: candidate,
        // confidence, reason, modelName, then Long.hashCode(durationMs). int overflow just wraps.
        int combined = (((((result + Float.hashCode(confidence)) * 31) + reason.hashCode()) * 31) + modelName.hashCode()) * 31;
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Built with one StringBuilder. The float is appended in Java's default float text, so
        // 0.9f prints as 0.9.
        StringBuilder builder = new StringBuilder("HighConfidence(candidate=");
        builder.append(candidate);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", reason=");
        builder.append(reason).append(", modelName=").append(modelName).append(", durationMs=");
        return builder.append(durationMs).append(")").toString();
    }
}
