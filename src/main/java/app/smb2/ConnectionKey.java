/*
 * Value key for an SMB connection made of host, port, share name and user name. equals and
 * hashCode cover all four fields, so keys with equal fields match as map or set entries.
 */
package app.smb2;

import kotlin.jvm.internal.Intrinsics;

/**
 * SMB 连接的唯一标识键。
 */
public final class ConnectionKey {

    /** SMB 服务器主机名或 IP 地址。 */
    public final String host;

    /** SMB 服务端口。 */
    public final int port;

    /** SMB 共享名称（share name）。 */
    public final String shareName;

    /** SMB 登录用户名。 */
    public final String username;

    /**
     * Arguments come in field order: host, port, share, then user.
     */
    public ConnectionKey(String host, int port, String shareName, String username) {
        this.host = host;
        this.port = port;
        this.shareName = shareName;
        this.username = username;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ConnectionKey(host=");
        sb.append(host);
        sb.append(", port=");
        sb.append(port);
        sb.append(", shareName=");
        sb.append(shareName);
        sb.append(", username=");
        sb.append(username);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // All three strings must be non-null. The hash is ((host*31 + port)*31 + share)*31 + user,
        // computed in wrapping int arithmetic.
        int hash = ((this.host.hashCode() * 31 + Integer.hashCode(this.port)) * 31 + this.shareName.hashCode()) * 31;
        return this.username.hashCode() + hash;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Null or another type fails the instanceof check
        // and returns false.
        if (this != other) {
            if (!(other instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey that = (ConnectionKey) other;
            if (!Intrinsics.areEqual(this.host, that.host) || this.port != that.port || !Intrinsics.areEqual(this.shareName, that.shareName) || !Intrinsics.areEqual(this.username, that.username)) {
                return false;
            }
        }
        return true;
    }
}
