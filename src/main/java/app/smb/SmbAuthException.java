/*
 * Raised when SMB authentication fails; wraps the cause and requires a non-null message.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SmbAuthException extends SmbException {
    public SmbAuthException(Exception cause, String message) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
