/*
 * A checked IOException subtype that carries only a message string.
 */
package app.media.sync;

import java.io.IOException;

public final class ParseFailureException extends IOException {
    public ParseFailureException(String message) {
        super(message);
    }
}
