package app.server3;

import kotlin.jvm.internal.Intrinsics;

/** Written from its caller (UserServiceImpl): sign in a known user with the token stored for it. */
public final class AuthenticateUserMethod extends UiDataHelpers {
    public final User user;

    public AuthenticateUserMethod(User user) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AuthenticateUserMethod && Intrinsics.areEqual(this.user, ((AuthenticateUserMethod) other).user));
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "AuthenticateUserMethod(user=" + this.user + ")";
    }
}
