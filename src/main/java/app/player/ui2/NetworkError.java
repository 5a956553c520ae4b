/*
 * Wraps an IOException as a LazyProvider value whose equality, hash and text come from that
 * exception. Throwable keeps identity equality, so two instances are equal only when they hold the
 * same exception object.
 */
package app.player.ui2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkError extends app.common.LazyProvider {
    public final IOException error;

    public NetworkError(IOException iOException) {
        this.error = iOException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkError)) {
            return false;
        }
        NetworkError networkError = (NetworkError) obj;
        return Intrinsics.areEqual(this.error, networkError.error);
    }

    @Override
    public final int hashCode() {
        // Throws if the constructor was given a null error.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(error=" + this.error + ")";
    }
}
