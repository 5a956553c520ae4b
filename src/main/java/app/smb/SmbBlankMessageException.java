package app.smb;

import kotlin.jvm.internal.Intrinsics;

public final class SmbBlankMessageException extends SmbException {
    /**
     * Always created without a cause. The message must be non-null.
     */
    public SmbBlankMessageException(String message) {
        super(message, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
