/*
 * Value type that names a connector, with HTTP and HTTPS predefined. Equality and hashCode depend
 * only on name, so new ConnectorType("HTTP") equals HTTP. equals accepts a null name, but hashCode
 * throws NullPointerException for one.
 */
package app.media.support;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectorType {

    public static final ConnectorType HTTP = new ConnectorType("HTTP");

    public static final ConnectorType HTTPS = new ConnectorType("HTTPS");

    public final String name;

    public ConnectorType(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectorType)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((ConnectorType) other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as ConnectorType(name=HTTPS).
        return new StringBuilder("ConnectorType(name=").append(this.name).append(')').toString();
    }
}
