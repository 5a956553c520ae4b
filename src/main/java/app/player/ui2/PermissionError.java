/*
 * Carries an IOException as a LazyProvider value, comparing and hashing by that exception. Because
 * Throwable equality is identity, only wrappers of the very same exception object are equal.
 */
package app.player.ui2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionError extends app.common.LazyProvider {
    public final IOException error;

    public PermissionError(IOException iOException) {
        this.error = iOException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionError)) {
            return false;
        }
        PermissionError permissionError = (PermissionError) obj;
        return Intrinsics.areEqual(this.error, permissionError.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is Permission rather than the class name, so searching output for
        // PermissionError finds nothing.
        return "Permission(error=" + this.error + ")";
    }
}
