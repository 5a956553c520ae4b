/*
 * Socket state carrying one text message; two states are equal when their messages are equal, with
 * the comparison null-tolerant.
 */
package app.socket2;

import text.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MessageState extends SocketState {
    public final String message;

    public MessageState(String str) {
        this.message = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageState) obj).message);
    }

    /**
     * Uses the message's own hash, so states whose messages are equal also hash alike, as equals
     * requires.
     */
    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Message(message=");
        return Strings.appendAndClose(sb, this.message, ')');
    }
}
