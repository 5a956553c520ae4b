/*
 * A SyncOutcome carrying a SkipReason. Two instances are equal when they hold the same reason.
 */
package app.progress;

import results.SyncOutcome;

public final class SkipResult extends SyncOutcome {
    public final SkipReason reason;

    public SkipResult(SkipReason skipReason) {
        this.reason = skipReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkipResult)) {
            return false;
        }
        SkipResult skipResult = (SkipResult) obj;
        // Reasons are compared by reference with ==, not with equals.
        return this.reason == skipResult.reason;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null reason, since reason.hashCode is called directly.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Skip(reason=" + this.reason + ")";
    }
}
