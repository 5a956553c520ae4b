/*
 * Checked HttpException2 subtype for response failures, with message and cause.
 */
package app.http2;

public final class ResponseException extends app.http2.HttpException2 {
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
