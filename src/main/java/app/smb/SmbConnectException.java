/*
 * Raised when the connection to the SMB host cannot be opened; keeps the cause.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SmbConnectException extends SmbException {
    public SmbConnectException(Exception cause, String message) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
