/*
 * Error variant holding a message; equality and hash compare only the message, and toString
 * renders it as Error(message=...).
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends x6.c_2 {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ErrorState)) {
            return false;
        }

        ErrorState state = (ErrorState) other;
        return Intrinsics.areEqual(message, state.message);
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.work.impl.background.systemjob.c_2.i("Error(message=", message, ")");
    }
}
