package app.smb;

import kotlin.jvm.internal.Intrinsics;


public final class SmbConfig {
    public final String domain;
    public final String host;
    public final String password;
    public final int port;
    public final String shareName;
    public final String username;

    /**
     * Takes the port first, then host, share, user, password and domain. Every string must be
     * non-null, but empty strings are accepted.
     */
    public SmbConfig(int i, String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "host");
        Intrinsics.checkNotNullParameter(str2, "shareName");
        Intrinsics.checkNotNullParameter(str3, "username");
        Intrinsics.checkNotNullParameter(str4, "password");
        Intrinsics.checkNotNullParameter(str5, "domain");
        this.host = str;
        this.port = i;
        this.shareName = str2;
        this.username = str3;
        this.password = str4;
        this.domain = str5;
    }

    /**
     * Two configs that differ only in password or domain produce equal keys.
     */
    public final ConnectionKey toConnectionKey() {
        return new ConnectionKey(this.host, this.port, this.shareName, this.username);
    }

    public final String toUrl() {
        return new StringBuilder("smb://").append(this.host).append(":").append(this.port).append("/").toString() + this.shareName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmbConfig)) {
            return false;
        }
        SmbConfig smbConfig = (SmbConfig) obj;
        return Intrinsics.areEqual(this.host, smbConfig.host) && this.port == smbConfig.port && Intrinsics.areEqual(this.shareName, smbConfig.shareName) && Intrinsics.areEqual(this.username, smbConfig.username) && Intrinsics.areEqual(this.password, smbConfig.password) && Intrinsics.areEqual(this.domain, smbConfig.domain);
    }

    public final int hashCode() {
        // Includes the password and domain, matching equals, so configs that differ only in
        // password normally hash differently.
        return this.domain.hashCode() + ((((this.host.hashCode() * 31 + this.port) * 31 + this.shareName.hashCode()) * 31 + this.username.hashCode()) * 31 + this.password.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SmbConfig(host=").append(this.host).append(", port=").append(this.port).append(", share=");
        builder.append(this.shareName);
        builder.append(", user=");
        builder.append(this.username);
        // The text never includes the password value or the domain.
        builder.append(", password=***)");
        return builder.toString();
    }
}
