/*
 * Wraps an Exception as a LazyProvider value, comparing, hashing and printing through it. The
 * constructor rejects null, so hashCode cannot fail, and two instances are equal only when they
 * hold the same exception object.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownError extends app.common.LazyProvider {
    public final Throwable error;

    public UnknownError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "error");
        this.error = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownError)) {
            return false;
        }
        UnknownError unknownError = (UnknownError) obj;
        return Intrinsics.areEqual(this.error, unknownError.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Unknown(error=" + this.error + ")";
    }
}
