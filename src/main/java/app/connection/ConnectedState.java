/*
 * Singleton state printed as "Connected". Any two ConnectedState instances compare equal and share
 * a constant hash code, so extra instances behave exactly like INSTANCE.
 */
package app.connection;

import app.acra.FutureAtomicHelper;

public final class ConnectedState extends FutureAtomicHelper {
    public static final ConnectedState INSTANCE = new ConnectedState(11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1779574926;
    }

    @Override
    public final String toString() {
        return "Connected";
    }

    public ConnectedState(int i) {
        super(i);
    }
}
