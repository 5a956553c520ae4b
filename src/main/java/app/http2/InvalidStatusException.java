/*
 * Checked exception that keeps the rejected status code and also appends it to its message, with
 * no cause.
 */
package app.http2;

import app.helpers.StringHelpers;

public final class InvalidStatusException extends app.http2.HttpException2 {

    public final int status;

    public InvalidStatusException(int status) {
        super(StringHelpers.appendInt(status, "Invalid HTTP status in response: "), null);
        this.status = status;
    }
}
