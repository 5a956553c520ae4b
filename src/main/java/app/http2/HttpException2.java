/*
 * Base checked exception of the HTTP errors, holding a message and cause.
 */
package app.http2;

public class HttpException2 extends Exception {
    public HttpException2(String message, Throwable cause) {
        super(message, cause);
    }
}
