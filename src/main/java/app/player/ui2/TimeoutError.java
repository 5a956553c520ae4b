/*
 * Wraps any Throwable as a LazyProvider value, comparing, hashing and printing through it.
 * Throwable equality is identity, so equal instances share one exception object.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutError extends app.common.LazyProvider {
    public final Throwable error;

    public TimeoutError(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutError)) {
            return false;
        }
        TimeoutError timeoutError = (TimeoutError) obj;
        return Intrinsics.areEqual(this.error, timeoutError.error);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null error; the constructor does not check for one.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Timeout(error=" + this.error + ")";
    }
}
