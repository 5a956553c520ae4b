/*
 * Singleton connection state printed as "Connected"; any two instances are equal and share one
 * fixed hash code, so equality never depends on identity.
 */
package app.socket2;

import connection.ConnectionState;

public final class ConnectedState extends ConnectionState {
    public static final ConnectedState INSTANCE = new ConnectedState();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1779574926;
    }

    public String toString() {
        return "Connected";
    }
}
