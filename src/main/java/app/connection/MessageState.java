/*
 * Value state wrapping a message string; equality, the hash code and the Message(message=...) text
 * all depend only on that string.
 */
package app.connection;

import kotlin.jvm.internal.Intrinsics;

public final class MessageState extends LoadSeriesRunnable {
    public final String message;

    public MessageState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageState)) {
            return false;
        }
        MessageState messageState = (MessageState) obj;
        // areEqual compares with equals and accepts null on either side.
        if (!Intrinsics.areEqual(this.message, messageState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.work.impl.background.systemjob.c_2.m(new StringBuilder("Message(message="), this.message, ')');
    }
}
