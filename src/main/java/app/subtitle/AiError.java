/*
 * Immutable failure outcome of a match attempt. It holds an error text, how many models were tried
 * and the elapsed milliseconds, and its equality, hashing and text cover all three fields.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class AiError extends MatchOutcome {
    public final String error;
    public final int modelsAttempted;
    public final long durationMs;

    public AiError(String error, int modelsAttempted, long durationMs) {
        // Fails fast with an exception naming the parameter when error is null, so hashCode and
        // toString can dereference it without checks.
        Intrinsics.checkNotNullParameter(error, "error");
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
        // Checks the three fields one by one and stops at the first one that differs.
        if (!Intrinsics.areEqual(this.error, aiError.error) || this.modelsAttempted != aiError.modelsAttempted || this.durationMs != aiError.durationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in the order error, modelsAttempted, durationMs. For
        // example, an error hash of 1 with 2 models and 5 ms gives (1*31+2)*31+5 = 1028.
        return Long.hashCode(this.durationMs) + ((this.error.hashCode() * 31 + this.modelsAttempted) * 31);
    }

    public final String toString() {
        StringBuilder startFieldsWithInt = new StringBuilder("AiError(error=").append(this.error).append(", modelsAttempted=").append(this.modelsAttempted).append(", durationMs=");
        return startFieldsWithInt.append(this.durationMs).append(")").toString();
    }
}
