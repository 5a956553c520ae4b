package app.smb;

import app.runtime.Checks;

public final class SmbAuthException extends SmbException {
    /**
     * Raised when login fails. The cause keeps the underlying SMB error.
     */
    public SmbAuthException(Exception cause, String message) {
        super(message, cause);
        Checks.checkNotNullParameter("message", message);
    }
}
