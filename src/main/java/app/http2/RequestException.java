/*
 * Checked HttpException2 subtype for request failures, with message and cause.
 */
package app.http2;

public final class RequestException extends app.http2.HttpException2 {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
