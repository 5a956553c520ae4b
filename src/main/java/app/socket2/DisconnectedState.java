/*
 * Connection state holding the error, possibly null, that ended the connection; two instances are
 * equal when their errors are equal, with two nulls counting as equal.
 */
package app.socket2;

import connection.ConnectionState;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedState extends ConnectionState {
    public final Throwable error;

    public DisconnectedState(Throwable th) {
        this.error = th;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedState)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((DisconnectedState) obj).error);
    }

    public int hashCode() {
        Throwable th = this.error;
        // A null error hashes to 0, which keeps hashing consistent with equals treating two null
        // errors as equal.
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    public String toString() {
        return "Disconnected(error=" + this.error + ")";
    }
}
