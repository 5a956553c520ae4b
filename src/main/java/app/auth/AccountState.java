/*
 * Immutable value holding a login snapshot: whether the user is logged in, whether a session can
 * be recovered, the user (which may be null), and whether a new login is required. equals and
 * hashCode use all four fields, and user is compared null-safely, so two states with equal fields
 * are equal.
 */
package app.auth;

import account.User;
import kotlin.jvm.internal.Intrinsics;

public final class AccountState {
    public final boolean isLoggedIn;
    public final boolean hasRecoverableSession;
    public final User user;
    public final boolean needsRelogin;

    public AccountState(boolean isLoggedIn, boolean hasRecoverableSession, User user, boolean needsRelogin) {
        this.isLoggedIn = isLoggedIn;
        this.hasRecoverableSession = hasRecoverableSession;
        this.user = user;
        this.needsRelogin = needsRelogin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountState)) {
            return false;
        }
        AccountState other = (AccountState) o;
        if (isLoggedIn != other.isLoggedIn) {
            return false;
        }
        if (hasRecoverableSession != other.hasRecoverableSession) {
            return false;
        }
        if (!Intrinsics.areEqual(user, other.user)) {
            return false;
        }
        return needsRelogin == other.needsRelogin;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Boolean.hashCode gives 1231
        // for true and 1237 for false, so all false with a null user yields
        // ((1237*31+1237)*31+0)*31+1237 = 38041461.
        int hash = (Boolean.hashCode(isLoggedIn) * 31 + Boolean.hashCode(hasRecoverableSession)) * 31;
        User user = this.user;
        int userHash = (hash + (user == null ? 0 : user.hashCode())) * 31;
        return Boolean.hashCode(needsRelogin) + userHash;
    }

    @Override
    public final String toString() {
        return "GarretecAccountState(isLoggedIn=" + isLoggedIn + ", hasRecoverableSession=" + hasRecoverableSession + ", user=" + user + ", needsRelogin="
                + needsRelogin + ")";
    }
}
