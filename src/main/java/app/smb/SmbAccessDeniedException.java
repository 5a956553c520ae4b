/*
 * Raised when a listing is refused for lack of access; the cause may be null.
 */
package app.smb;

public final class SmbAccessDeniedException extends SmbException {
    public SmbAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
