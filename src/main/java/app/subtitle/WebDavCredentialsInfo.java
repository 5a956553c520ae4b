/*
 * Username and password pair for a WebDAV login, with value equality over both strings.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class WebDavCredentialsInfo {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String username;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String password;
    
    public WebDavCredentialsInfo(@org.jetbrains.annotations.NotNull()
    java.lang.String username, @org.jetbrains.annotations.NotNull()
    java.lang.String password) {
        super();
        // Neither string is null-checked; hashCode would throw on a null.
        this.username = username;
        this.password = password;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebDavCredentialsInfo)) {
            return false;
        }
        WebDavCredentialsInfo other = (WebDavCredentialsInfo) o;
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        // The password takes part in equals and hashCode, so changing only the password gives a
        // different value.
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = username.hashCode() * 31;
        return password.hashCode() + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Prints a fixed mask instead of the password, so toString output never holds the password
        // text.
        return "WebDavCredentialsInfo(username=" + username + ", password=****)";
    }
}
