/*
 * Wraps one SmbException as a PlaybackFailure value whose equality, hash and text form follow the
 * wrapped error.
 */
package app.player2;

import app.smb.SmbException;

import kotlin.jvm.internal.Intrinsics;

public final class SmbErrorResult extends PlaybackFailure {
    public final SmbException error;

    public SmbErrorResult(SmbException smbException) {
        this.error = smbException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmbErrorResult)) {
            return false;
        }
        SmbErrorResult smbErrorResult = (SmbErrorResult) obj;
        return !Intrinsics.areEqual(this.error, smbErrorResult.error) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Smb(error=" + this.error + ")";
    }
}
