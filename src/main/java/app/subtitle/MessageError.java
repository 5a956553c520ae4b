package app.subtitle;

import app.compose.pipeline.Strings;
import vj.l_2;

/**
 * Search failure with a message. The constructor accepts null, but hashCode calls
 * message.hashCode, so pass a non-null text.
 */
public final class MessageError extends SearchResult {
    public final String message;

    public MessageError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageError)) {
            return false;
        }
        return l_2.a(this.message, ((MessageError) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return Strings.concat("Error(message=", this.message, ")");
    }
}
