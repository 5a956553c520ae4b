/*
 * AuthResult variant holding a required userId and accessToken, an optional serverName and the
 * usedCompatibleMode flag, with equality over all four.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends AuthResult {
    public final String accessToken;
    public final String serverName;
    public final String userId;
    /**
     * A primitive boolean, compared with != in equals and hashed with Boolean.hashCode, which
     * gives 1231 for true and 1237 for false.
     */
    public final boolean usedCompatibleMode;

    public SuccessResult(String userId, String accessToken, String serverName, boolean usedCompatibleMode) {
        super();
        // userId is checked before accessToken, and a null in either throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.userId = userId;
        this.accessToken = accessToken;
        this.serverName = serverName;
        this.usedCompatibleMode = usedCompatibleMode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult)object;
        if (!Intrinsics.areEqual(this.userId, successResult.userId)) return false;
        if (!Intrinsics.areEqual(this.accessToken, successResult.accessToken)) return false;
        if (!Intrinsics.areEqual(this.serverName, successResult.serverName)) return false;
        if (this.usedCompatibleMode != successResult.usedCompatibleMode) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with userId "a" (97), accessToken "b" (98), serverName null and the flag false,
        // ((97*31+98)*31 + 0)*31 + 1237 = 2983905 + 1237 = 2985142.
        return ((this.userId.hashCode() * 31 + this.accessToken.hashCode()) * 31 + (this.serverName == null ? 0 : this.serverName.hashCode())) * 31 + Boolean.hashCode(this.usedCompatibleMode);
    }

    @Override
    public final String toString() {
        return "Success(userId=" + this.userId + ", accessToken=" + this.accessToken + ", serverName=" + this.serverName + ", usedCompatibleMode=" + this.usedCompatibleMode + ")";
    }
}
