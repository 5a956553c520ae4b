/*
 * Error state carrying one message; two ErrorResults are equal when their messages are equal, and
 * hashCode is the message's own hash, so equal values hash alike.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends EnglishTitlesState {
    public final String message;

    public ErrorResult(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorResult) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
