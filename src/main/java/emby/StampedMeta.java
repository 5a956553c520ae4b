/*
 * Pairs a MediaEntity with a fingerprint string as an immutable value, compared on both fields.
 */
package emby;

import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.jvm.internal.Intrinsics;

public final class StampedMeta {
    public final String fingerprint;
    public final MediaEntity entity;

    public StampedMeta(String fingerprint, MediaEntity entity) {
        this.fingerprint = fingerprint;
        this.entity = entity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StampedMeta)) {
            return false;
        }
        StampedMeta stampedMeta = (StampedMeta) other;
        if (!Intrinsics.areEqual(fingerprint, stampedMeta.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(entity, stampedMeta.entity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives fingerprint·31 plus the entity's hash. Both fields must be non-null here, or a
        // NullPointerException is thrown.
        int result = fingerprint.hashCode() * 31;
        return entity.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "StampedMeta(fingerprint=" + fingerprint + ", entity=" + entity + ")";
    }
}
