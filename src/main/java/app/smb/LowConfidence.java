/*
 * AI selection outcome with the same five fields as the high and medium variants: candidate,
 * confidence, reason, model name and duration. Unlike those variants, its hashCode accepts a
 * missing candidate. equals compares candidate, then confidence, then the remaining fields,
 * stopping at the first difference.
 */
package app.smb;

import descriptors.Utils;
import text.TextFormat;
import uj.l_2;

public final class LowConfidence extends AiSelectionOutcome {
    public final float confidence;
    public final long durationMs;
    public final Candidate candidate;
    public final String modelName;
    public final String reason;

    public LowConfidence(Candidate candidate, float confidence, String reason, String modelName, long durationMs) {
        l_2.f("reason", reason);
        l_2.f("modelName", modelName);
        this.candidate = candidate;
        this.confidence = confidence;
        this.reason = reason;
        this.modelName = modelName;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowConfidence)) {
            return false;
        }
        LowConfidence lowConfidence = (LowConfidence) obj;
        if (!l_2.a(this.candidate, lowConfidence.candidate)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, which keeps
        // equals consistent with the float hashing below.
        if (Float.compare(this.confidence, lowConfidence.confidence) != 0) {
            return false;
        }
        return l_2.a(this.reason, lowConfidence.reason) && l_2.a(this.modelName, lowConfidence.modelName) && this.durationMs == lowConfidence.durationMs;
    }

    public final int hashCode() {
        Candidate candidate = this.candidate;
        // A null candidate contributes 0 here instead of throwing, so a LowConfidence without a
        // candidate can still be hashed and prints candidate=null.
        int iHashString = ((((Utils.hashFloatInt(this.confidence, (candidate == null ? 0 : candidate.hashCode()) * 31, 31)) + this.reason.hashCode()) * 31) + this.modelName.hashCode()) * 31;
        long duration = this.durationMs;
        return iHashString + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LowConfidence(candidate=");
        sb.append(this.candidate);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", reason=");
        sb.append(this.reason).append(", modelName=").append(this.modelName).append(", durationMs=");
        // Appends durationMs and the closing parenthesis to the builder that already holds the
        // other fields.
        return TextFormat.closeLong(this.durationMs, ")", sb);
    }
}
