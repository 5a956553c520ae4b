/*
 * Selection outcome holding a reason string and a duration in milliseconds, compared and hashed on
 * both.
 */
package app.smb;

import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;
public final class InvalidOutput extends AiSelectionOutcome {
    public final long durationMs;
    public final String reason;

    /**
     * Takes durationMs before reason, unlike the other outcome classes here, which take the
     * duration last. A null reason makes checkNotNullParameter throw NullPointerException.
     */
    public InvalidOutput(long durationMs, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidOutput)) {
            return false;
        }
        InvalidOutput invalidOutput = (InvalidOutput) obj;
        return Intrinsics.areEqual(this.reason, invalidOutput.reason) && this.durationMs == invalidOutput.durationMs;
    }

    public final int hashCode() {
        int iHashCode = this.reason.hashCode() * 31;
        long duration = this.durationMs;
        // Folds the long like Long.hashCode; a duration of 1 adds 1, so the result is 31 *
        // reason.hashCode() + 1.
        return iHashCode + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        return Utils.appendStringLong("InvalidOutput(reason=", this.reason, ", durationMs=", this.durationMs).append(")").toString();
    }
}
