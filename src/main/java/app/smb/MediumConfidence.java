/*
 * Middle-tier AI selection outcome: a candidate, a float confidence, the model's reason and name,
 * and the call duration. Equality checks the candidate, then the confidence with Float.compare,
 * then the two strings and the duration. hashCode folds the fields in that order with a multiplier
 * of 31.
 */
package app.smb;

import descriptors.Utils;
import text.TextFormat;
import uj.l_2;

public final class MediumConfidence extends AiSelectionOutcome {
    public final float confidence;
    public final long durationMs;
    public final Candidate candidate;
    public final String modelName;
    public final String reason;

    public MediumConfidence(Candidate candidate, float confidence, String reason, String modelName, long durationMs) {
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
        if (!(obj instanceof MediumConfidence)) {
            return false;
        }
        MediumConfidence mediumConfidence = (MediumConfidence) obj;
        if (!l_2.a(this.candidate, mediumConfidence.candidate)) {
            return false;
        }
        // With Float.compare, two NaN confidences count as equal and 0.0f versus -0.0f as
        // different, matching how floats are hashed.
        if (Float.compare(this.confidence, mediumConfidence.confidence) != 0) {
            return false;
        }
        return l_2.a(this.reason, mediumConfidence.reason) && l_2.a(this.modelName, mediumConfidence.modelName) && this.durationMs == mediumConfidence.durationMs;
    }

    public final int hashCode() {
        // Calls candidate.hashCode() without a null guard, so this type needs a non-null candidate
        // to be hashed.
        int iHashString = ((Utils.hashFloatInt(this.confidence, this.candidate.hashCode() * 31, 31) + this.reason.hashCode()) * 31 + this.modelName.hashCode()) * 31;
        long duration = this.durationMs;
        return iHashString + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MediumConfidence(candidate=");
        sb.append(this.candidate);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", reason=");
        sb.append(this.reason).append(", modelName=").append(this.modelName).append(", durationMs=");
        // Finishes the text with the duration and ")", giving MediumConfidence(candidate=..., ...,
        // durationMs=N).
        return TextFormat.closeLong(this.durationMs, ")", sb);
    }
}
