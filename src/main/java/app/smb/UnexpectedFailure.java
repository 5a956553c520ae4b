/*
 * An AiSelectionOutcome for an unexpected error, holding its text and the elapsed milliseconds,
 * compared and hashed by both fields.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

public final class UnexpectedFailure extends AiSelectionOutcome {
    public final String error;
    public final long durationMs;

    /**
     * durationMs comes first in the parameters. error is not checked for null, yet hashCode calls
     * error.hashCode.
     */
    public UnexpectedFailure(long durationMs, String error) {
        this.error = error;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnexpectedFailure)) {
            return false;
        }
        UnexpectedFailure unexpectedFailure = (UnexpectedFailure) obj;
        if (!Intrinsics.areEqual(this.error, unexpectedFailure.error)) {
            return false;
        }
        if (this.durationMs != unexpectedFailure.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.durationMs) + (this.error.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Its label matches UnexpectedErrorResult's, so in logs only the "error=" field name tells
        // the two types apart.
        StringBuilder builder = Utils.appendStringLong("UnexpectedError(error=", this.error, ", durationMs=", this.durationMs);
        builder.append(")");
        return builder.toString();
    }
}
