/*
 * Reports a failed model run as a BackdropController value, keeping the error text and how many
 * models were tried. The constructor rejects a null error. Equality compares both fields, and
 * toString renders Error(...).
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class ModelErrorResult extends BackdropController {
    public final String error;
    public final int modelsAttempted;

    public ModelErrorResult(String error, int modelsAttempted) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.modelsAttempted = modelsAttempted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelErrorResult)) {
            return false;
        }
        ModelErrorResult modelErrorResult = (ModelErrorResult) obj;
        return Intrinsics.areEqual(this.error, modelErrorResult.error) && this.modelsAttempted == modelErrorResult.modelsAttempted;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, an error hash of 10 with 3 models
        // attempted gives 3 + 10 * 31 = 313.
        return Integer.hashCode(this.modelsAttempted) + (this.error.hashCode() * 31);
    }

    public final String toString() {
        return "Error(error=" + this.error + ", modelsAttempted=" + this.modelsAttempted + ")";
    }
}
