/*
 * A PlaybackFailure case carrying a Throwable. Causes that are equal under Intrinsics.areEqual
 * make equal Timeouts, and toString prints the cause as error.
 */
package app.player2;


import kotlin.jvm.internal.Intrinsics;

public final class Timeout extends PlaybackFailure {
    public final Throwable cause;

    public Timeout(Throwable th) {
        this.cause = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, ((Timeout) obj).cause)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // cause is dereferenced here, so hashing needs a non-null cause, and the constructor does
        // not check for one.
        return this.cause.hashCode();
    }

    public final String toString() {
        return "Timeout(error=" + this.cause + ")";
    }
}
