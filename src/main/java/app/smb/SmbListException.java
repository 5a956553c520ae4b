package app.smb;

import app.runtime.Checks;

public final class SmbListException extends SmbException {
    /**
     * Raised for listing failures other than access denied. The cause is kept.
     */
    public SmbListException(Exception cause, String message) {
        super(message, cause);
        Checks.checkNotNullParameter("message", message);
    }
}
