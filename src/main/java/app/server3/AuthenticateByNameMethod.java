/*
 * Holds a user name and password for signing in by name, both rejected when null. Equality and
 * hash use both fields, and the string form shows only the name.
 */
package app.server3;

import kotlin.jvm.internal.Intrinsics;

/** Written from its caller (UserServiceImpl): sign in by user name and password. */
public final class AuthenticateByNameMethod extends UiDataHelpers {
    public final String username;
    public final String password;

    public AuthenticateByNameMethod(String username, String password) {
        super();
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticateByNameMethod)) {
            return false;
        }
        AuthenticateByNameMethod method = (AuthenticateByNameMethod) other;
        return Intrinsics.areEqual(this.username, method.username) && Intrinsics.areEqual(this.password, method.password);
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * username hash + password hash, matching the fields equals
        // compares.
        return (this.username.hashCode() * 31) + this.password.hashCode();
    }

    @Override
    public String toString() {
        // The password is left out, so printing or logging this object does not show it.
        return "AuthenticateByNameMethod(username=" + this.username + ")";
    }
}
