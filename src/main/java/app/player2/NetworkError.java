/*
 * PlaybackFailure that carries the IOException behind a network failure, and delegates equality
 * and hashing to that exception.
 */
package app.player2;


import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkError extends PlaybackFailure {
    public final IOException error;

    public NetworkError(IOException iOException) {
        this.error = iOException;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkError)) {
            return false;
        }
        NetworkError networkError = (NetworkError) other;
        // Throwable does not override equals, so two NetworkErrors are equal only when they wrap
        // the very same exception object.
        return Intrinsics.areEqual(this.error, networkError.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(error=" + this.error + ")";
    }
}
