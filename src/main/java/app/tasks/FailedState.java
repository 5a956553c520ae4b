/*
 * A SourceState that reports a failure with a non-null message, compared and hashed by that
 * message alone.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState extends SourceState {
    public final String message;

    public FailedState(String message) {
        // A null message throws here, which lets hashCode call message.hashCode without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState) || !Intrinsics.areEqual(this.message, ((FailedState) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Failed(message=...), the same text FailedWithMessage uses.
        return "Failed(message=" + this.message + ")";
    }
}
