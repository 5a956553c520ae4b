package app.subtitle;

import input.BoolHashHelper;
import runtime.Checks;
import runtime.HashCombiner;
import text.StringBuilders;

/**
 * Same shape as MediumConfidence and HighConfidence, except that candidate may be null. durationMs
 * decides equality, so outcomes that differ only in timing are unequal.
 */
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
        Checks.checkParameterNotNull("reason", reason);
        Checks.checkParameterNotNull("modelName", modelName);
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
        if (!Checks.areEqual(candidate, other.candidate)) {
            return false;
        }
        if (Float.compare(confidence, other.confidence) != 0) {
            return false;
        }
        if (!Checks.areEqual(reason, other.reason)) {
            return false;
        }
        if (!Checks.areEqual(modelName, other.modelName)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // A null candidate contributes 0, so the chain starts at 0. This stays consistent with
        // equals, which treats two null candidates as equal.
        app.subtitle.SubtitleCandidate candidate = this.candidate;
        int result = (candidate == null ? 0 : candidate.hashCode()) * 31;
        int combined = HashCombiner.combine(HashCombiner.combine(BoolHashHelper.hashFloat(confidence, result, 31), reason, 31), modelName, 31);
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("LowConfidence(candidate=");
        // A null candidate prints as "null".
        builder.append(candidate);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", reason=");
        StringBuilders.appendAll(builder, reason, ", modelName=", modelName, ", durationMs=");
        return StringBuilders.appendAndBuild(durationMs, ")", builder);
    }
}
