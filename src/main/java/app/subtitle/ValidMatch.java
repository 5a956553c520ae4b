/*
 * Accepted validation result holding the selectedId, a float confidence and a reason text, with
 * value equality over all three. InvalidRequest is the rejecting alternative of the same base
 * type.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class ValidMatch extends ValidationResult {
    public final String selectedId;
    public final float confidence;
    public final String reason;

    public ValidMatch(String selectedId, float confidence, String reason) {
        this.selectedId = selectedId;
        this.confidence = confidence;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidMatch)) {
            return false;
        }
        ValidMatch validMatch = (ValidMatch) obj;
        // confidence is compared with Float.compare, and the strings are compared null-tolerantly.
        if (!Intrinsics.areEqual(this.selectedId, validMatch.selectedId) || Float.compare(this.confidence, validMatch.confidence) != 0 || !Intrinsics.areEqual(this.reason, validMatch.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a selectedId hash of 1, a confidence of 0.0f (hash 0) and a reason hash of 5
        // give (1*31+0)*31+5 = 966; both strings must be non-null here.
        return this.reason.hashCode() + ((this.selectedId.hashCode() * 31) + Float.hashCode(this.confidence)) * 31;
    }

    public final String toString() {
        return new StringBuilder("Valid(selectedId=").append(this.selectedId).append(", confidence=").append(this.confidence).append(", reason=").append(this.reason).append(")").toString();
    }
}
