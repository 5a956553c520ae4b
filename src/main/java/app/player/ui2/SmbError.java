/*
 * Wraps an SmbOperationException as a LazyProvider value. equals, hashCode and toString defer to
 * the exception, and the text form is labelled Smb rather than with the class name.
 */
package app.player.ui2;

import app.smb2.SmbOperationException;
import kotlin.jvm.internal.Intrinsics;

public final class SmbError extends app.common.LazyProvider {
    public final SmbOperationException error;

    public SmbError(SmbOperationException smbOperationException) {
        this.error = smbOperationException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmbError)) {
            return false;
        }
        SmbError smbError = (SmbError) obj;
        return Intrinsics.areEqual(this.error, smbError.error);
    }

    @Override
    public final int hashCode() {
        // A null error passes the constructor but throws here.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Smb(error=" + this.error + ")";
    }
}
