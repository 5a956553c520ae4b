/*
 * Checked exception that carries only a message string.
 */
package app.emby;

public final class EmbyApiException extends Exception {
    public EmbyApiException(String message) {
        super(message);
    }
}
