/*
 * Holds a failed AI selection attempt: the error text, how many models were tried and the elapsed
 * milliseconds. All three fields take part in equals, hashCode and the log form.
 */
package app.smb;

import text.TextFormat;
import uj.l_2;

public final class AiError extends AiSelectionOutcome {
    public final String error;
    public final long durationMs;
    public final int modelsAttempted;

    /**
     * The constructor takes error, count, duration in that order, which differs from the field
     * declaration order, so positional callers must follow this signature.
     */
    public AiError(String error, int modelsAttempted, long durationMs) {
        l_2.f("error", error);
        this.error = error;
        this.modelsAttempted = modelsAttempted;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiError)) {
            return false;
        }
        AiError aiError = (AiError) obj;
        return l_2.a(this.error, aiError.error) && this.modelsAttempted == aiError.modelsAttempted && this.durationMs == aiError.durationMs;
    }

    public final int hashCode() {
        int iHashInt = (this.error.hashCode() * 31 + this.modelsAttempted) * 31;
        long duration = this.durationMs;
        // Folds durationMs the way Long.hashCode does: for example 5_000_000_000 is 0x12A05F200,
        // and high word 0x1 XOR low word 0x2A05F200 gives 0x2A05F201.
        return iHashInt + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        StringBuilder sbOpenIntFields = TextFormat.openIntFields(this.modelsAttempted, "AiError(error=", this.error, ", modelsAttempted=", ", durationMs=");
        return TextFormat.closeLong(this.durationMs, ")", sbOpenIntFields);
    }
}
