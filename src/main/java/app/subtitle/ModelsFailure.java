/*
 * Match failure after trying models: an error text and how many models were attempted. Equality,
 * hashing and text cover both fields.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class ModelsFailure extends MatchResult {
    public final String error;
    public final int modelsAttempted;

    public ModelsFailure(String error, int modelsAttempted) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.modelsAttempted = modelsAttempted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelsFailure)) {
            return false;
        }
        ModelsFailure modelsFailure = (ModelsFailure) obj;
        if (!Intrinsics.areEqual(this.error, modelsFailure.error) || this.modelsAttempted != modelsFailure.modelsAttempted) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes the error hash times 31 plus the count; Integer.hashCode returns the int
        // itself. Example: an error hash of 3 with 2 models gives 3*31+2 = 95.
        return Integer.hashCode(this.modelsAttempted) + (this.error.hashCode() * 31);
    }

    public final String toString() {
        return "Error(error=" + this.error + ", modelsAttempted=" + this.modelsAttempted + ")";
    }
}
