/*
 * MatchOutcome for a weak match: a possibly absent candidate, its confidence, the reason, the
 * model name and the elapsed ms. Unlike the medium and high variants, candidate may be null here,
 * and equals, hashCode and toString each handle that case.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class LowConfidence extends MatchOutcome {
    @org.jetbrains.annotations.Nullable()
    public final app.subtitle.SubtitleCandidate candidate;
    public final float confidence;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String modelName;
    public final long durationMs;
    
    public LowConfidence(@org.jetbrains.annotations.Nullable()
    app.subtitle.SubtitleCandidate candidate, float confidence, @org.jetbrains.annotations.NotNull()
    java.lang.String reason, @org.jetbrains.annotations.NotNull()
    java.lang.String modelName, long durationMs) {
        // reason and modelName throw on null; candidate may be null by design of the annotation.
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
        if (!(o instanceof LowConfidence)) {
            return false;
        }
        LowConfidence other = (LowConfidence) o;
        // The compare is null-safe, so two outcomes without a candidate can be equal.
        if (!Intrinsics.areEqual(candidate, other.candidate)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, in step
        // with Float.hashCode.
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
        app.subtitle.SubtitleCandidate candidate = this.candidate;
        // A null candidate contributes 0 before the *31, matching how equals treats two nulls as
        // equal.
        int result = (candidate == null ? 0 : candidate.hashCode()) * 31;
        int combined = (((((result + Float.hashCode(confidence)) * 31) + reason.hashCode()) * 31) + modelName.hashCode()) * 31;
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("LowConfidence(candidate=");
        // A null candidate is appended as the text null.
        builder.append(candidate);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", reason=");
        builder.append(reason).append(", modelName=").append(modelName).append(", durationMs=");
        return builder.append(durationMs).append(")").toString();
    }
}
