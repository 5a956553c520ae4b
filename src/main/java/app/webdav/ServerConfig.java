/*
 * Immutable holder for a WebDAV server's base URL and Basic-auth credentials, with value equality
 * over all three fields and a copy helper that replaces only the fields a bit mask selects.
 */
package app.webdav;

import kotlin.jvm.internal.Intrinsics;


public final class ServerConfig {
    public final String password;
    public final String url;
    public final String username;

    /**
     * Each argument is checked up front, so a null url, username or password fails at construction
     * with Kotlin's null-parameter exception.
     */
    public ServerConfig(String url, String username, String password) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.url = url;
        this.username = username;
        this.password = password;
    }

    /**
     * Bit 1 keeps url, bit 2 keeps username and bit 4 keeps password from serverConfig; e.g. mask
     * 5 keeps url and password and takes only the passed username.
     */
    public static ServerConfig copy$default(ServerConfig serverConfig, String url, String username, String password, int mask) {
        if ((mask & 1) != 0) {
            url = serverConfig.url;
        }
        if ((mask & 2) != 0) {
            username = serverConfig.username;
        }
        if ((mask & 4) != 0) {
            password = serverConfig.password;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        return new ServerConfig(url, username, password);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerConfig)) {
            return false;
        }
        ServerConfig serverConfig = (ServerConfig) other;
        if (Intrinsics.areEqual(this.url, serverConfig.url) && Intrinsics.areEqual(this.username, serverConfig.username)) {
            return Intrinsics.areEqual(this.password, serverConfig.password);
        }
        return false;
    }

    public final int hashCode() {
        // Combines url, then username, then password with the multiplier 31, the same field order
        // that equals compares.
        return this.password.hashCode() + (this.url.hashCode() * 31 + this.username.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ServerConfig(url=").append(this.url).append(", username=").append(this.username).append(", password=");
        builder.append(this.password);
        builder.append(")");
        return builder.toString();
    }
}
