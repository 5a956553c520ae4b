/*
 * Immutable description of a saved WebDAV server, split into protocol, address, port and path plus
 * credentials and a display name that may be null. toUrl assembles the parts into one base URL,
 * and withPath copies the server with only the path replaced. Equality and hashing cover all seven
 * fields.
 */
package app.webdav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;


public final class WebDavServer {
    public final String address;
    public final String name;
    public final String password;
    public final String path;
    public final int port;
    public final String protocol;
    public final String username;

    /**
     * Only name may be null; every other string argument is checked and rejects null with Kotlin's
     * null-parameter exception.
     */
    public WebDavServer(String name, String protocol, String address, int port, String path, String username, String password) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.name = name;
        this.protocol = protocol;
        this.address = address;
        this.port = port;
        this.path = path;
        this.username = username;
        this.password = password;
    }

    /**
     * Every field except path is taken from webDavServer, and the same null checks run again
     * before the new instance is built.
     */
    public static WebDavServer withPath(WebDavServer webDavServer, String newPath) {
        String name = webDavServer.name;
        String protocol = webDavServer.protocol;
        String address = webDavServer.address;
        int port = webDavServer.port;
        String username = webDavServer.username;
        String password = webDavServer.password;
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(newPath, "path");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        return new WebDavServer(name, protocol, address, port, newPath, username, password);
    }

    public final String toUrl() {
        String portPart;
        int port = this.port;
        // Port 80 and port 0 are left out of the URL; any other port is written as ":" plus its
        // number, e.g. 8080 gives ":8080".
        if (port == 80 || port == 0) {
            portPart = "";
        } else {
            portPart = ":" + port;
        }
        String path = this.path;
        // A blank path adds nothing, and a path without a leading "/" gets one, so "dav" and
        // "/dav" both give "/dav".
        String pathPart = StringsKt.isBlank(path) ? "" : StringsKt.startsWith(path, "/", false) ? path : "/".concat(path);
        return this.protocol + "://" + this.address + portPart + pathPart;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDavServer)) {
            return false;
        }
        WebDavServer webDavServer = (WebDavServer) other;
        if (Intrinsics.areEqual(this.name, webDavServer.name) && Intrinsics.areEqual(this.protocol, webDavServer.protocol) && Intrinsics.areEqual(this.address, webDavServer.address) && this.port == webDavServer.port && Intrinsics.areEqual(this.path, webDavServer.path) && Intrinsics.areEqual(this.username, webDavServer.username)) {
            return Intrinsics.areEqual(this.password, webDavServer.password);
        }
        return false;
    }

    public final int hashCode() {
        // A null name contributes 0; the other fields are folded with multiplier 31 in constructor
        // order, ending with password.
        return this.password.hashCode() + ((((((((this.name == null ? 0 : this.name.hashCode()) * 31 + this.protocol.hashCode()) * 31 + this.address.hashCode()) * 31) + Integer.hashCode(this.port)) * 31 + this.path.hashCode()) * 31 + this.username.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("WebDavServer(name=").append(this.name).append(", protocol=").append(this.protocol).append(", address=");
        builder.append(this.address);
        builder.append(", port=");
        builder.append(this.port);
        builder.append(", path=");
        builder.append(this.path).append(", username=").append(this.username).append(", password=");
        builder.append(this.password);
        builder.append(")");
        return builder.toString();
    }
}
