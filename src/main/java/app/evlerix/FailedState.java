/*
 * AuthState variant carrying a failure reason; equality and hash depend only on that reason, and
 * toString renders it as Failed(reason=...).
 */
package app.evlerix;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState implements AuthState {
    public final String reason;

    public FailedState(String reason) {
        // A null reason throws here, so hashCode can call reason.hashCode() without a check.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FailedState)) {
            return false;
        }

        FailedState state = (FailedState) other;
        return Intrinsics.areEqual(reason, state.reason);
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Failed(reason=").append(reason).append(")").toString();
    }
}
