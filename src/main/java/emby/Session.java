/*
 * Bundles a media source with its API client, user id and fingerprint string as an immutable
 * value. equals compares all four fields and hashCode combines their hashes, so hashCode needs
 * every field to be non-null.
 */
package emby;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final MediaSourceEntity source;
    public final EmbyApi client;
    public final String userId;
    public final String fingerprint;

    public Session(MediaSourceEntity source, EmbyApi client, String userId, String fingerprint) {
        this.source = source;
        this.client = client;
        this.userId = userId;
        this.fingerprint = fingerprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Session)) {
            return false;
        }
        Session session = (Session) other;
        if (!Intrinsics.areEqual(source, session.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(client, session.client)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, session.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fingerprint, session.fingerprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields combine as ((source·31 + client)·31 + userId)·31 + fingerprint, in the same
        // order that equals checks them.
        int result = source.hashCode() * 31;
        result = (userId.hashCode() + (client.hashCode() + result) * 31) * 31;
        return fingerprint.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Session(source=").append(source).append(", client=").append(client).append(", userId=")
                .append(userId).append(", fingerprint=").append(fingerprint).append(")").toString();
    }
}
