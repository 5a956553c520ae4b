/*
 * PlaybackFailure that carries the IOException behind a permission failure, and delegates equality
 * and hashing to that exception.
 */
package app.player2;


import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionError extends PlaybackFailure {
    public final IOException error;

    public PermissionError(IOException iOException) {
        this.error = iOException;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionError)) {
            return false;
        }
        PermissionError permissionError = (PermissionError) other;
        // Throwable does not override equals, so equality holds only for the same exception
        // object.
        return Intrinsics.areEqual(this.error, permissionError.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Permission(error=...), without the Error suffix.
        return "Permission(error=" + this.error + ")";
    }
}
