/*
 * Immutable AuthError value holding a non-null reason. Equality and hashing use the reason alone.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState implements AuthError {
    public final String reason;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        FailedState state = (FailedState) other;
        if (!Intrinsics.areEqual(this.reason, state.reason)) {
            return false;
        }
        // Any two FailedState objects with equal reasons are equal, whatever their identity.
        return true;
    }

    @Override
    public final int hashCode() {
        // reason.hashCode() is called directly. The constructor checks reason with Intrinsics.checkNotNullParameter first.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // For example, reason "timeout" prints Failed(reason=timeout).
        return "Failed(reason=" + this.reason + ")";
    }

    public FailedState(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }
}
