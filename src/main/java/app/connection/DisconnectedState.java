/*
 * Connection state for a lost connection, carrying an optional error. Two instances are equal when
 * their errors are equal, with two null errors counting as equal, and the hash code and the
 * Disconnected(error=...) text both follow the error.
 */
package app.connection;

import app.acra.FutureAtomicHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedState extends FutureAtomicHelper {
    public final Throwable error;

    public DisconnectedState(Throwable th2) {
        super(11);
        this.error = th2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedState)) {
            return false;
        }
        DisconnectedState disconnectedState = (DisconnectedState) obj;
        if (!Intrinsics.areEqual(this.error, disconnectedState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable th2 = this.error;
        // A null error hashes to 0, consistent with equals treating two null errors as equal.
        if (th2 == null) {
            return 0;
        }
        return th2.hashCode();
    }

    @Override
    public final String toString() {
        return "Disconnected(error=" + this.error + ")";
    }
}
