/*
 * Checked HttpException2 subtype for connection failures, with message and cause.
 */
package app.http2;

public final class ConnectionException extends app.http2.HttpException2 {
    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
