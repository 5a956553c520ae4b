/*
 * Singleton connection state printed as "Connecting"; every instance equals every other and
 * returns the same fixed hash, so identity never matters.
 */
package app.socket2;

import connection.ConnectionState;

public final class ConnectingState extends ConnectionState {
    public static final ConnectingState INSTANCE = new ConnectingState();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectingState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 667756399;
    }

    public String toString() {
        return "Connecting";
    }
}
