/*
 * An immutable value describing the signed-in account: the logged-in and relogin flags, whether a
 * recoverable session exists, and the user record, which may be null. Equality and hashing cover
 * all four fields, so two states are equal exactly when each field matches.
 */
package api;

import model.Account2;

import kotlin.jvm.internal.Intrinsics;

public final class GarretecAccountState {

    public final Account2 user;

    public final boolean hasRecoverableSession;

    public final boolean isLoggedIn;

    public final boolean needsRelogin;

    public GarretecAccountState(
            boolean isLoggedIn,
            boolean hasRecoverableSession,
            Account2 user,
            boolean needsRelogin
    ) {
        super();

        this.isLoggedIn = isLoggedIn;
        this.hasRecoverableSession = hasRecoverableSession;
        this.user = user;
        this.needsRelogin = needsRelogin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(
                obj instanceof final GarretecAccountState accountState
        )) {
            return false;
        }

        if (isLoggedIn != accountState.isLoggedIn) {
            return false;
        }

        if (hasRecoverableSession != accountState.hasRecoverableSession) {
            return false;
        }

        // User records are compared with Intrinsics.areEqual, so two null users count as equal.
        if (
                !Intrinsics.areEqual(
                        user,
                        accountState.user
                )
        ) {
            return false;
        }

        return needsRelogin == accountState.needsRelogin;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor-parameter order with multiplier 31, and a null user adds
        // 0. Example: all flags false and a null user give ((1237*31+1237)*31+0)*31+1237 =
        // 38041461.
        int result = Boolean.hashCode(isLoggedIn);

        result = 31 * result + Boolean.hashCode(hasRecoverableSession);

        result = 31 * result + ((user == null)
                ? 0
                : user.hashCode());

        result = 31 * result + Boolean.hashCode(needsRelogin);

        return result;
    }

    @Override
    public String toString() {
        return ("GarretecAccountState("
                + "isLoggedIn="
                + isLoggedIn
                + ", "
                + "hasRecoverableSession="
                + hasRecoverableSession
                + ", "
                + "user="
                + user
                + ", "
                + "needsRelogin="
                +
                needsRelogin
                +
                ")");
    }
}
