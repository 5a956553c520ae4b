/*
 * Signals a missing share; it carries a non-null message and never a cause.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SmbShareNotFoundException extends SmbException {
    public SmbShareNotFoundException(String message) {
        super(message, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
