package app.metadata2;

import vj.l_2;

/**
 * An exception that always carries both a message and a cause.
 */
public final class MessageCauseException extends Exception {
    public MessageCauseException(String message, Throwable cause) {
        super(message, cause);
        l_2.f("message", message);
    }
}
