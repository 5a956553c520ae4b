/*
 * Server-selection state that wraps one non-null Server. Equality and hashing delegate to Server,
 * which compares only id and address. Two such states for the same server with different names or
 * versions are therefore equal.
 */
package app.server3;

import kotlin.jvm.internal.Intrinsics;

public final class ServerVersionNotSupported extends ServerSelectionState {
    public final Server server;

    public ServerVersionNotSupported(Server server) {
        super();
        Intrinsics.checkNotNullParameter(server, "server");
        this.server = server;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerVersionNotSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.server, ((ServerVersionNotSupported) other).server)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.server.hashCode();
    }

    @Override
    public String toString() {
        return "ServerVersionNotSupported(server=" + this.server + ")";
    }
}
