/*
 * Identifies an SMB connection by host, port, share name and username. Equality and hashing cover
 * all four values, so two keys built from the same values are equal and hash alike.
 */
package app.smb;


import kotlin.jvm.internal.Intrinsics;


public final class ConnectionKey {
    public final String host;
    public final int port;
    public final String shareName;
    public final String username;

    /**
     * Host, share name and username must be non-null; the port is stored as given, with no range
     * check.
     */
    public ConnectionKey(String str, int i, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "host");
        Intrinsics.checkNotNullParameter(str2, "shareName");
        Intrinsics.checkNotNullParameter(str3, "username");
        this.host = str;
        this.port = i;
        this.shareName = str2;
        this.username = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey connectionKey = (ConnectionKey) obj;
        return Intrinsics.areEqual(this.host, connectionKey.host) && this.port == connectionKey.port && Intrinsics.areEqual(this.shareName, connectionKey.shareName) && Intrinsics.areEqual(this.username, connectionKey.username);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((host*31 + port)*31 +
        // share)*31 + user. One unit of port therefore moves the hash by 961.
        return this.username.hashCode() + ((this.host.hashCode() * 31 + this.port) * 31 + this.shareName.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ConnectionKey(host=").append(this.host).append(", port=").append(this.port).append(", shareName=");
        return builder.append(this.shareName).append(", username=").append(this.username).append(")").toString();
    }
}
