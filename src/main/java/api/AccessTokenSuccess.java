/*
 * Holds the access token from a successful token request, as one case of AccessTokenResult;
 * instances compare and hash by that token alone.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenSuccess implements AccessTokenResult {

    public final String accessToken;

    public AccessTokenSuccess(String accessToken) {
        super();

        this.accessToken = accessToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(
                obj instanceof final AccessTokenSuccess success
        )) {
            return false;
        }

        // Two successes are equal when their tokens match, and Intrinsics.areEqual also counts two
        // null tokens as equal.
        if (!Intrinsics.areEqual(
                accessToken,
                success.accessToken
        )) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return accessToken.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Success(accessToken=").append(accessToken).append(")").toString();
    }
}
