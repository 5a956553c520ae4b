/*
 * Validation result holding the selected id, a float confidence and a reason, compared and hashed
 * on all three.
 */
package app.smb;

import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;
import validation.ValidationResult;

public final class ValidSelection extends ValidationResult {
    public final float confidence;
    public final String reason;
    public final String selectedId;

    /**
     * Nothing is checked here, but hashCode calls hashCode on selectedId and reason directly, so
     * both must be non-null for hashing.
     */
    public ValidSelection(String selectedId, float confidence, String reason) {
        this.selectedId = selectedId;
        this.confidence = confidence;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidSelection)) {
            return false;
        }
        ValidSelection validSelection = (ValidSelection) obj;
        if (!Intrinsics.areEqual(this.selectedId, validSelection.selectedId)) {
            return false;
        }
        // Float.compare counts two NaN confidences as equal and 0.0f and -0.0f as different.
        return Float.compare(this.confidence, validSelection.confidence) == 0 && Intrinsics.areEqual(this.reason, validSelection.reason);
    }

    public final int hashCode() {
        // The id and confidence are folded first and the reason hash is added last without a
        // further multiplier.
        return this.reason.hashCode() + Utils.hashFloatInt(this.confidence, this.selectedId.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Valid(selectedId=");
        sb.append(this.selectedId);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", reason=");
        return sb.append(this.reason).append(")").toString();
    }
}
