package app.smb;

import app.runtime.Checks;

public final class SmbConnectException extends SmbException {
    /**
     * Raised when connecting to host:port fails. The cause keeps the reason.
     */
    public SmbConnectException(Exception cause, String message) {
        super(message, cause);
        Checks.checkNotNullParameter("message", message);
    }
}
