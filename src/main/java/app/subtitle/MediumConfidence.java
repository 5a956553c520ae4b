/*
 * MatchOutcome for a candidate picked with middling confidence. Its fields and its equals,
 * hashCode and toString behaviour mirror HighConfidence; only the type and the printed prefix
 * differ. Because equals checks the type, a medium and a high result with equal fields are never
 * equal.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class MediumConfidence extends MatchOutcome {
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.SubtitleCandidate candidate;
    public final float confidence;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String modelName;
    public final long durationMs;
    
    public MediumConfidence(@org.jetbrains.annotations.NotNull()
    app.subtitle.SubtitleCandidate candidate, float confidence, @org.jetbrains.annotations.NotNull()
    java.lang.String reason, @org.jetbrains.annotations.NotNull()
    java.lang.String modelName, long durationMs) {
        // reason and modelName throw on null; candidate is stored unchecked.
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
        if (!(o instanceof MediumConfidence)) {
            return false;
        }
        MediumConfidence other = (MediumConfidence) o;
        if (!Intrinsics.areEqual(candidate, other.candidate)) {
            return false;
        }
        // Float.compare gives NaN equal to NaN and 0.0f unequal to -0.0f, consistent with
        // Float.hashCode.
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
        // Folds candidate, confidence, reason and modelName with *31 at each step, then adds
        // Long.hashCode(durationMs). For 5000 ms the last term is 5000, since non-negative values
        // below 2^32 hash to themselves.
        int combined = (((((result + Float.hashCode(confidence)) * 31) + reason.hashCode()) * 31) + modelName.hashCode()) * 31;
        return Long.hashCode(durationMs) + combined;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Output starts with MediumConfidence( and lists the fields in declaration order.
        StringBuilder builder = new StringBuilder("MediumConfidence(candidate=");
        builder.append(candidate);
        builder.append(", confidence=");
        builder.append(confidence);
        builder.append(", reason=");
        builder.append(reason).append(", modelName=").append(modelName).append(", durationMs=");
        return builder.append(durationMs).append(")").toString();
    }
}
