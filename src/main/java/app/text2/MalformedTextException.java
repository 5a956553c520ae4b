/*
 * A MalformedInputException that requires a non-null message and returns it from getMessage.
 */
package app.text2;

import java.nio.charset.MalformedInputException;

import kotlin.jvm.internal.Intrinsics;
public final class MalformedTextException extends MalformedInputException {
    public final String message;

    public MalformedTextException(String message) {
        // The reported input length is always 0; only the message describes the failure.
        super(0);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
