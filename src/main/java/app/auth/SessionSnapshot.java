/*
 * Immutable value describing the stored session: access and refresh tokens, each with its
 * expires-in number, plus the relogin marker. equals compares all five fields and checks the
 * tokens null-safely. toString produces the compact form that the auth log lines print after
 * snapshot=.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class SessionSnapshot {
    public final String accessToken;
    public final int accessExpiresIn;
    public final String refreshToken;
    public final int refreshExpiresIn;
    public final boolean needsRelogin;

    public SessionSnapshot(String accessToken, int accessExpiresIn, String refreshToken, int refreshExpiresIn, boolean needsRelogin) {
        this.accessToken = accessToken;
        this.accessExpiresIn = accessExpiresIn;
        this.refreshToken = refreshToken;
        this.refreshExpiresIn = refreshExpiresIn;
        this.needsRelogin = needsRelogin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionSnapshot)) {
            return false;
        }
        SessionSnapshot that = (SessionSnapshot) other;
        if (!Intrinsics.areEqual(accessToken, that.accessToken)) {
            return false;
        }
        if (accessExpiresIn != that.accessExpiresIn) {
            return false;
        }
        if (!Intrinsics.areEqual(refreshToken, that.refreshToken)) {
            return false;
        }
        if (refreshExpiresIn != that.refreshExpiresIn) {
            return false;
        }
        return needsRelogin == that.needsRelogin;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null token counting as 0;
        // Integer.hashCode returns the int itself.
        int hash = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        int partial = (hash + Integer.hashCode(accessExpiresIn)) * 31;
        int combined = (partial + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        int finalHash = (combined + Integer.hashCode(refreshExpiresIn)) * 31;
        return Boolean.hashCode(this.needsRelogin) + finalHash;
    }

    @Override
    public final String toString() {
        // Produces, for example, access=a1/3600 refresh=r1/86400 needsRelogin=false; a null token
        // prints as null.
        StringBuilder builder = new StringBuilder("access=").append(accessToken).append("/").append(accessExpiresIn).append(" refresh=");
        builder.append(refreshToken).append("/").append(refreshExpiresIn).append(" needsRelogin=");
        return builder.append(needsRelogin).toString();
    }
}
