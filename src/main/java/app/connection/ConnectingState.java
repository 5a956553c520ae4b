/*
 * Singleton state printed as "Connecting". Any two ConnectingState instances compare equal and
 * share a constant hash code, so extra instances behave exactly like INSTANCE.
 */
package app.connection;

import app.acra.FutureAtomicHelper;

public final class ConnectingState extends FutureAtomicHelper {
    public static final ConnectingState INSTANCE = new ConnectingState(11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 667756399;
    }

    @Override
    public final String toString() {
        return "Connecting";
    }

    public ConnectingState(int i) {
        super(i);
    }
}
