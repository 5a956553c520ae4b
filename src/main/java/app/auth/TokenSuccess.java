/*
 * A RefreshResult carrying the access token to use, compared by that token alone. The constructor
 * rejects null, so accessToken is never null, though it may be blank.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSuccess implements RefreshResult {
    public final String accessToken;

    public TokenSuccess(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenSuccess)) {
            return false;
        }
        TokenSuccess other = (TokenSuccess) o;
        if (!Intrinsics.areEqual(accessToken, other.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the token's own hash, since it is the only field and is never null.
        return accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(accessToken=" + accessToken + ")";
    }
}
