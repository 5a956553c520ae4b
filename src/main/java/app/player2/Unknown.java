/*
 * A PlaybackFailure case carrying an Exception that is checked non-null at construction, so
 * hashCode can always use the cause's own hash. Equality follows the cause through
 * Intrinsics.areEqual, and toString prints it as error.
 */
package app.player2;


import kotlin.jvm.internal.Intrinsics;

public final class Unknown extends PlaybackFailure {
    public final Throwable cause;

    public Unknown(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "error");
        this.cause = exc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unknown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, ((Unknown) obj).cause)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "Unknown(error=" + this.cause + ")";
    }
}
