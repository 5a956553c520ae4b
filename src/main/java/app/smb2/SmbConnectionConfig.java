/*
 * Immutable SMB connection settings with three derived forms: a URL of host, port and share; a log
 * string that hides the password; and an app.smb ConnectionKey built from four of the six fields.
 */
package app.smb2;

import kotlin.jvm.internal.Intrinsics;

/**
 * SMB 连接配置。
 *
 * @property host     SMB 服务器地址（IP 或主机名）
 * @property port     SMB 端口
 * @property shareName Share 名称
 * @property username SMB 用户名
 * @property password SMB 密码
 * @property domain   域名
 */
public final class SmbConnectionConfig {

    public final String host;

    public final int port;

    public final String shareName;

    public final String username;

    public final String password;

    public final String domain;

    /**
     * Port comes before host here, unlike the field order. All six values are stored without
     * checks.
     */
    public SmbConnectionConfig(int port, String host, String shareName, String username, String password, String domain) {
        this.host = host;
        this.port = port;
        this.shareName = shareName;
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public final String toSmbUrl() {
        StringBuilder sb = new StringBuilder("smb://").append(this.host).append(":").append(this.port).append("/");
        sb.append(this.shareName);
        return sb.toString();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SmbConfig(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", share=");
        sb.append(this.shareName);
        sb.append(", user=");
        sb.append(this.username);
        // Prints a fixed *** in place of the password and leaves out the domain, so neither value
        // appears in this string.
        sb.append(", password=***)");
        return sb.toString();
    }

    public int hashCode() {
        // Password and domain are part of the hash, so every string field, domain included, must
        // be non-null.
        int hash = ((((this.host.hashCode() * 31 + Integer.hashCode(this.port)) * 31 + this.shareName.hashCode()) * 31 + this.username.hashCode()) * 31 + this.password.hashCode()) * 31;
        return hash + this.domain.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SmbConnectionConfig)) {
                return false;
            }
            SmbConnectionConfig that = (SmbConnectionConfig) other;
            // Configs that differ only in password or domain are unequal, even though
            // toConnectionKey builds their keys from the same four values.
            if (!Intrinsics.areEqual(this.host, that.host) || this.port != that.port || !Intrinsics.areEqual(this.shareName, that.shareName) || !Intrinsics.areEqual(this.username, that.username) || !Intrinsics.areEqual(this.password, that.password) || !Intrinsics.areEqual(this.domain, that.domain)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops password and domain, then passes host, port, share and user in that order to the
     * app.smb ConnectionKey constructor.
     */
    public final app.smb.ConnectionKey toConnectionKey() {
        String str = this.shareName;
        String str2 = this.username;
        String str3 = this.host;
        int i = this.port;
        return new app.smb.ConnectionKey(str3, i, str, str2);
    }
}
