/*
 * Immutable pair of user and server UUIDs, with value equality over exactly those two fields.
 * toString prints a fixed access-token text that no field stores.
 */
package app.auth;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * 本地播放器自用 Session 数据，替代 Jellyfin 网络认证 Session。
 */
public final class FakeSession {
    public final UUID userId;
    public final UUID serverId;

    public FakeSession(UUID userId, UUID serverId) {
        this.userId = userId;
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return "Session(userId=" + userId + ", serverId=" + serverId + ", accessToken=fake-local-access-token)";
    }

    @Override
    public int hashCode() {
        // Mixes both UUIDs with factor 31 and then adds a fixed offset. It dereferences both
        // fields, so both must be non-null here, although equals compares them through
        // null-tolerant areEqual.
        return (userId.hashCode() * 31 + serverId.hashCode()) * 31 - 224528150;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FakeSession)) {
            return false;
        }
        FakeSession other = (FakeSession) obj;
        return Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.serverId, other.serverId);
    }
}
