/*
 * Checked exception with a message and cause; a null message is rejected only after super has run.
 */
package app.metadata2;

import kotlin.jvm.internal.Intrinsics;
public final class MessageCauseException extends Exception {
    public MessageCauseException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
