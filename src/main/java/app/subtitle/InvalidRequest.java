package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
/**
 * Rejected request carrying an error text, which must be non-null. It is the other ValidationResult
 * beside ValidMatch.
 */
public final class InvalidRequest extends ValidationResult {
    public final String error;

    public InvalidRequest(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((InvalidRequest) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Invalid(error=" + this.error + ")";
    }
}
