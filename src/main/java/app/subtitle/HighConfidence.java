package app.subtitle;

import input.BoolHashHelper;
import runtime.Checks;
import runtime.HashCombiner;
import text.StringBuilders;

/**
 * Match outcome carrying the chosen candidate, its confidence, the reason, the model name and how
 * long matching took. Every field, durationMs included, decides equals and hashCode.
 */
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
        // reason and modelName are checked first, so a null for either fails here before any field
        // is assigned.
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
        if (!(o instanceof HighConfidence)) {
            return false;
        }
        HighConfidence other = (HighConfidence) o;
        if (!Checks.areEqual(candidate, other.candidate)) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0.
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
        // Fields fold in the same order equals compares them, each step times 31. A candidate hash
        // of 2 starts the chain at 62.
        int result = candidate.hashCode() * 31;
        int combined = HashCombiner.combine(HashCombiner.combine(BoolHashHelper.hashFloat(confidence, result, 31), reason, 31), modelName, 31);
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("HighConfidence(candidate=");
        builder.append(candidate);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", reason=");
        StringBuilders.appendAll(builder, reason, ", modelName=", modelName, ", durationMs=");
        return StringBuilders.appendAndBuild(durationMs, ")", builder);
    }
}
