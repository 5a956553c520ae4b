/*
 * Holds four nullable values built from decoded input (an access token, a server id, a server name
 * and an EmbyUser), with value equality over all four, a hash that agrees with it and a printable
 * form.
 */
package app.emby;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyAuthResponse {
    /**
     * Single shared companion instance, created when the class loads.
     */
    @org.jetbrains.annotations.NotNull
    public static final EmbyAuthResponseCompanion Companion = new EmbyAuthResponseCompanion();

    public final String accessToken;
    public final String serverId;
    public final String serverName;
    public final EmbyUser user;

    // Each bit of mask tells whether the matching field was present in the decoded input.
    public EmbyAuthResponse(int mask, String accessToken, String serverId, String serverName, EmbyUser user) {
        // Bit values are 1 accessToken, 2 serverId, 4 serverName and 8 user. A clear bit stores
        // null even if a non-null argument was passed. Example: mask 9 (1|8) keeps accessToken and
        // user and nulls the other two.
        if ((mask & 1) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((mask & 2) == 0) {
            this.serverId = null;
        } else {
            this.serverId = serverId;
        }
        if ((mask & 4) == 0) {
            this.serverName = null;
        } else {
            this.serverName = serverName;
        }
        if ((mask & 8) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbyAuthResponse)) {
            return false;
        }
        EmbyAuthResponse embyAuthResponse = (EmbyAuthResponse)object;
        // Fields are compared in declaration order with null-safe equality, so two instances whose
        // four fields are all null are equal.
        if (!Intrinsics.areEqual(this.accessToken, embyAuthResponse.accessToken)) return false;
        if (!Intrinsics.areEqual(this.serverId, embyAuthResponse.serverId)) return false;
        if (!Intrinsics.areEqual(this.serverName, embyAuthResponse.serverName)) return false;
        if (!Intrinsics.areEqual(this.user, embyAuthResponse.user)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold over the same four fields as equals, with null
        // counted as 0. Equal objects therefore hash alike, and an instance with every field null
        // hashes to 0.
        int n = (this.accessToken == null ? 0 : this.accessToken.hashCode()) * 31;
        n = (n + (this.serverId == null ? 0 : this.serverId.hashCode())) * 31;
        n = (n + (this.serverName == null ? 0 : this.serverName.hashCode())) * 31;
        return n + (this.user != null ? this.user.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels use capitalised names such as AccessToken rather than the Java field names.
        return "EmbyAuthResponse(AccessToken=" + this.accessToken + ", ServerId=" + this.serverId + ", ServerName=" + this.serverName + ", User=" + this.user + ")";
    }
}
