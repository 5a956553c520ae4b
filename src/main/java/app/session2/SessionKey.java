/*
 * Value that pairs a user UUID with a server UUID. equals and hashCode use both IDs, and toString
 * prints fixed token text instead of any stored token.
 */
package app.session2;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable session value; the access token is a fixed placeholder.
 */
public final class SessionKey {
    public final UUID userId;
    public final UUID serverId;

    public SessionKey(UUID userId, UUID serverId) {
        this.userId = userId;
        this.serverId = serverId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SessionKey)) {
                return false;
            }
            SessionKey sessionKey = (SessionKey) other;
            if (!Intrinsics.areEqual(this.userId, sessionKey.userId) || !Intrinsics.areEqual(this.serverId, sessionKey.serverId)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Unlike equals, this throws NullPointerException for a null ID. The constant offset
        // shifts every hash by the same amount, so equal keys still hash equal.
        return (this.serverId.hashCode() + (this.userId.hashCode() * 31)) * 31 - 224528150;
    }

    public String toString() {
        return "Session(userId=" + userId + ", serverId=" + serverId + ", accessToken=fake-local-access-token)";
    }
}
