/*
 * One AI selection outcome: the chosen candidate, a float confidence, the model's reason, the
 * model name and the call duration. equals checks the candidate first, then confidence, then the
 * strings and duration. hashCode folds the same fields in the same order, so equal objects hash
 * alike.
 */
package app.smb;

import descriptors.Utils;
import text.TextFormat;
import uj.l_2;

public final class HighConfidence extends AiSelectionOutcome {
    public final float confidence;
    public final long durationMs;
    public final Candidate candidate;
    public final String modelName;
    public final String reason;

    public HighConfidence(Candidate candidate, float confidence, String reason, String modelName, long durationMs) {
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
        if (!(obj instanceof HighConfidence)) {
            return false;
        }
        HighConfidence highConfidence = (HighConfidence) obj;
        if (!l_2.a(this.candidate, highConfidence.candidate)) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f differ; two
        // outcomes with confidences 0.0f and -0.0f are unequal.
        if (Float.compare(this.confidence, highConfidence.confidence) != 0) {
            return false;
        }
        return l_2.a(this.reason, highConfidence.reason) && l_2.a(this.modelName, highConfidence.modelName) && this.durationMs == highConfidence.durationMs;
    }

    public final int hashCode() {
        // Calls candidate.hashCode() directly, so hashing requires a non-null candidate.
        int iHashString = ((Utils.hashFloatInt(this.confidence, this.candidate.hashCode() * 31, 31) + this.reason.hashCode()) * 31 + this.modelName.hashCode()) * 31;
        long duration = this.durationMs;
        return iHashString + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HighConfidence(candidate=");
        sb.append(this.candidate);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", reason=");
        sb.append(this.reason).append(", modelName=").append(this.modelName).append(", durationMs=");
        // Closes the text with durationMs and ")", giving HighConfidence(candidate=..., ...,
        // durationMs=N).
        return TextFormat.closeLong(this.durationMs, ")", sb);
    }
}
