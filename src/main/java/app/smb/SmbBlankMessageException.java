package app.smb;

import app.runtime.Checks;

public final class SmbBlankMessageException extends SmbException {
    /**
     * Always created without a cause. The message must be non-null.
     */
    public SmbBlankMessageException(String message) {
        super(message, null);
        Checks.checkNotNullParameter("message", message);
    }
}
