/*
 * Holds a username and password pair with value equality; toString prints a fixed mask in place of
 * the password.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class WebDavCredentialsInfo {
    public final String password;
    public final String username;

    public WebDavCredentialsInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebDavCredentialsInfo)) {
            return false;
        }
        WebDavCredentialsInfo webDavCredentialsInfo = (WebDavCredentialsInfo) obj;
        // Compares the actual password text, so two entries for the same user with different
        // passwords are unequal.
        return Intrinsics.areEqual(this.username, webDavCredentialsInfo.username) && Intrinsics.areEqual(this.password, webDavCredentialsInfo.password);
    }

    public final int hashCode() {
        // Example: username "a" (97) and password "b" (98) give 31 * 97 + 98 = 3105.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    public final String toString() {
        // The password field is never appended; the output shows **** whatever its length.
        return new StringBuilder("WebDavCredentialsInfo(username=").append(this.username).append(", password=").append("****").append(")").toString();
    }
}
