/*
 * Immutable request key for one non-null item UUID. Two instances are equal only when both are
 * this class and their ids are equal; hashCode returns the UUID's hash, matching equals.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class GetTrailersRequest{

    public final UUID itemId;

    public GetTrailersRequest(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "itemId");
        this.itemId = uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetTrailersRequest)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.itemId, ((GetTrailersRequest) obj).itemId)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.itemId.hashCode();
    }

    public String toString() {
        return "GetTrailersRequest(itemId=" + this.itemId + ")";
    }
}
