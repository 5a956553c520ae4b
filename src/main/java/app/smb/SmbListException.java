/*
 * Raised when a directory listing fails for any reason other than denied access.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SmbListException extends SmbException {
    public SmbListException(Exception cause, String message) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
