/*
 * An error value carrying a message; two instances are equal when their messages are equal, and
 * hashing uses the message alone.
 */
package app.emby;


import kotlin.jvm.internal.Intrinsics;

public final class UnknownError extends AuthError {
    public final String message;

    public UnknownError(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownError)) {
            return false;
        }
        UnknownError unknownError = (UnknownError) other;
        if (!Intrinsics.areEqual(this.message, unknownError.message)) {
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
        // Text output starts with Unknown, not the class name.
        return "Unknown(message=" + this.message + ")";
    }
}
